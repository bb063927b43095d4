/*
 * Shared dialog button handler with an empty body, so its button only closes the dialog, as
 * Android does after any button click.
 */
package app.listeners;

import android.content.DialogInterface;

public final class NoteDetailsNoOpDialogListener implements DialogInterface.OnClickListener {
    public NoteDetailsNoOpDialogListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }

    public static final NoteDetailsNoOpDialogListener instance = new NoteDetailsNoOpDialogListener();
}
