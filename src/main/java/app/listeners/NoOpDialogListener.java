/*
 * Shared stateless dialog listener whose onClick only reads MyNotes.initialIndex and takes no
 * other action.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorretia.navigation.MyNotes;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogListener INSTANCE = new NoOpDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i2) {
        int i3 = MyNotes.initialIndex;
    }
}
