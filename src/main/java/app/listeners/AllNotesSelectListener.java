/*
 * Click handler that passes the rb_alll radio button from its NoteDetails fragment's current view
 * to onRadioButtonClicked, as if that button had been clicked; the fragment must still have a
 * view, or getView() returns null.
 */
package app.listeners;

import android.view.View;

import com.lorretia.navigation.NoteDetails;
import com.lorretia.navigation.R;

public final class AllNotesSelectListener implements View.OnClickListener {
    public final NoteDetails details;

    public AllNotesSelectListener(NoteDetails details) {
        this.details = details;
    }

    @Override
    public final void onClick(View view) {
        NoteDetails this$0 = details;
        View rbAlll = this$0.getView().findViewById(R.id.rb_alll);
        this$0.onRadioButtonClicked(rbAlll);
    }
}
