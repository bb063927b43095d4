/*
 * Supplies one shared dialog-button listener with an empty callback, for note-details dialogs
 * whose button should do nothing beyond dismissing.
 */
package app.listeners;

import android.content.DialogInterface;

public final class NoteDetailsZeroDialogListener implements DialogInterface.OnClickListener {
    public static final NoteDetailsZeroDialogListener instance;

    static {
        instance = new NoteDetailsZeroDialogListener();
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
