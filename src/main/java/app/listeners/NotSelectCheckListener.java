/*
 * Click handler that passes the fragment's rb_not button to NoteDetails.onRadioButtonClicked and
 * then asks it to show its delete confirmation, only if isRbAllll4Checked returns true.
 */
package app.listeners;

import android.view.View;

import com.lorretia.navigation.NoteDetails;
import com.lorretia.navigation.R;

public final class NotSelectCheckListener implements View.OnClickListener {
    public final NoteDetails details;

    public NotSelectCheckListener(NoteDetails details) {
        this.details = details;
    }

    @Override
    public final void onClick(View view) {
        NoteDetails this1 = details;
        View rbNot = this1.getView().findViewById(R.id.rb_not);
        this1.onRadioButtonClicked(rbNot);
        // The check runs after onRadioButtonClicked, so it sees whatever state that call left.
        if (this1.isRbAllll4Checked()) {
            this1.showDeleteConfirm();
        }
    }
}
