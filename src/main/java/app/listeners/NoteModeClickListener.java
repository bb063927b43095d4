/*
 * Click handler that forwards the rb_mode view of NoteDetails to onRadioButtonClicked. If
 * isRbAllll4Checked then returns true, it asks NoteDetails to show its delete confirmation. The
 * check runs after the radio handler, so it sees any state that call changed.
 */
package app.listeners;

import android.view.View;

import com.lorretia.navigation.NoteDetails;
import com.lorretia.navigation.R;

public final class NoteModeClickListener implements View.OnClickListener {
    public final NoteDetails noteDetails;

    public NoteModeClickListener(NoteDetails noteDetails) {
        this.noteDetails = noteDetails;
    }

    @Override
    public final void onClick(View view) {
        NoteDetails noteDetails = this.noteDetails;
        int defaultFlag = NoteDetails.DEFAULT_FLAG;
        View view2 = noteDetails.getView();
        // A fragment with no view passes null to onRadioButtonClicked instead of a button.
        View modeButton = view2 == null ? null : view2.findViewById(R.id.rb_mode);
        noteDetails.onRadioButtonClicked(modeButton);
        if (noteDetails.isRbAllll4Checked()) {
            noteDetails.showDeleteConfirm();
        }
    }
}
