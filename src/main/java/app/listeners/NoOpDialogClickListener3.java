/*
 * Holds one shared dialog button listener; a click only reads MyNotes.State.index into a local and
 * does not look at the dialog or the pressed button.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorretia.navigation.MyNotes;

public final class NoOpDialogClickListener3 implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener3 INSTANCE = new NoOpDialogClickListener3();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int index = MyNotes.State.index;
    }
}
