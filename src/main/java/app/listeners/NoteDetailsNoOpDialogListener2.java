/*
 * Supplies one shared dialog-button listener with an empty callback, for note-details dialogs
 * whose button should do nothing beyond dismissing.
 */
package app.listeners;

import android.content.DialogInterface;

public final class NoteDetailsNoOpDialogListener2 implements DialogInterface.OnClickListener {
    public static final NoteDetailsNoOpDialogListener2 instance;

    static {
        instance = new NoteDetailsNoOpDialogListener2();
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
