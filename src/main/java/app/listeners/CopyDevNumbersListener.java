/*
 * Dialog button handler that copies the text of etNumDevIn into etNumDevOut on the NoteDetails
 * screen, then sets devIn_devOut to "0".
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;
import com.lorretia.navigation.NoteDetails;
import com.lorretia.navigation.R;

import kotlin.jvm.internal.Intrinsics;

public final class CopyDevNumbersListener implements DialogInterface.OnClickListener {
    public final NoteDetails noteDetails;

    public CopyDevNumbersListener(NoteDetails noteDetails) {
        this.noteDetails = noteDetails;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        NoteDetails noteDetails = this.noteDetails;
        int i2 = NoteDetails.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(noteDetails, "this$0");
        // getView is fetched again before each lookup; if the fragment has no view, the cast
        // yields null and the following setText call throws a NullPointerException.
        View view = noteDetails.getView();
        // Both fields are cast to EditText, so these ids must refer to EditText views or a
        // ClassCastException follows.
        EditText devOutText = (EditText) (view == null ? null : view.findViewById(R.id.etNumDevOut));
        View view1 = noteDetails.getView();
        devOutText.setText(((EditText) (view1 == null ? null : view1.findViewById(R.id.etNumDevIn))).getText());
        View view2 = noteDetails.getView();
        ((TextInputEditText) (view2 != null ? view2.findViewById(R.id.devIn_devOut) : null)).setText("0");
    }
}
