/*
 * Single shared dialog button handler; its click only reads MyNotes.initialIndex, so pressing the
 * button triggers nothing further here.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorretia.navigation.MyNotes;

public final class NoteDialogListener implements DialogInterface.OnClickListener {
    public static final NoteDialogListener INSTANCE = new NoteDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i2) {
        int i3 = MyNotes.initialIndex;
    }
}
