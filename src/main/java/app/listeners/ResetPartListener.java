/*
 * Dialog button handler that resets the part form in NoteDetails, setting the price field to "0"
 * and clearing the name field.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.EditText;

import com.lorretia.navigation.NoteDetails;
import com.lorretia.navigation.R;

public final class ResetPartListener implements DialogInterface.OnClickListener {
    public final NoteDetails details;

    public ResetPartListener(NoteDetails details) {
        this.details = details;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        NoteDetails this0 = details;
        // Both fields come from the fragment's current view, so it must still exist when the
        // button is pressed; the dialog and button index are not used.
        EditText etPartPrice = this0.getView().findViewById(R.id.etNotePartPrice);
        etPartPrice.setText("0");
        EditText etPartName = this0.getView().findViewById(R.id.etNotePartName);
        etPartName.setText("");
    }
}
