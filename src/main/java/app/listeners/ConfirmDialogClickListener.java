/*
 * On click, builds a yes/no confirmation dialog about the part held in the shared ObjectRef,
 * showing its id and name in the message. Yes hands the id and both refs to
 * PartQuantityDialogListener. No uses a shared listener from NoteDetailsNoOpDialogListener2.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import app.purchases.Part;

import com.lorretia.navigation.NoteDetails;
import com.lorretia.navigation.R;

import kotlin.jvm.internal.Ref;

public final class ConfirmDialogClickListener implements View.OnClickListener {
    public final NoteDetails noteDetails;
    public final Ref.ObjectRef part;
    public final Ref.ObjectRef view;

    public ConfirmDialogClickListener(NoteDetails noteDetails, Ref.ObjectRef part, Ref.ObjectRef view) {
        this.noteDetails = noteDetails;
        this.part = part;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        NoteDetails details = this.noteDetails;
        Ref.ObjectRef partRef = this.part;
        Ref.ObjectRef viewRef = this.view;

        AlertDialog.Builder builder = new AlertDialog.Builder(details.getActivity());
        // The part is read from the ref at click time, so the dialog describes whatever part the
        // ref holds when the button is pressed.
        Part part = (Part) partRef.element;
        int partId = part.partId;
        String partName = part.partName;

        builder.setTitle(details.getString(R.string.co_no_de_text13));
        builder.setMessage(details.getString(R.string.co_no_de_text14) + partId + "  ؟\n " + partName + " ");
        // The view and part refs are passed as holders rather than their values, so the yes
        // handler sees any later change to them.
        builder.setPositiveButton("نعم", new PartQuantityDialogListener(details, partId, viewRef, partRef));
        builder.setNegativeButton("لا", NoteDetailsNoOpDialogListener2.instance);
        builder.show();
    }
}
