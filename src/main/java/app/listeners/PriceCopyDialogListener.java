/*
 * Dialog button listener that copies the current etPrice text into etBefore and then sets the
 * price_before field to "0". Both lookups go through the NoteDetails view at click time, so they
 * act on whatever the fragment shows when the button is pressed. The copy must come first because
 * etPrice is read here and nowhere else.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;
import com.lorretia.navigation.NoteDetails;
import com.lorretia.navigation.R;

public final class PriceCopyDialogListener implements DialogInterface.OnClickListener {
    public final NoteDetails noteDetails;

    public PriceCopyDialogListener(NoteDetails noteDetails) {
        this.noteDetails = noteDetails;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        NoteDetails noteDetails = this.noteDetails;
        int defaultFlag = NoteDetails.DEFAULT_FLAG;
        View view = noteDetails.getView();
        ((EditText) (view == null ? null : view.findViewById(R.id.etBefore))).setText(((EditText) (view == null ? null : view.findViewById(R.id.etPrice))).getText());
        View view2 = noteDetails.getView();
        ((TextInputEditText) (view2 == null ? null : view2.findViewById(R.id.price_before))).setText("0");
    }
}
