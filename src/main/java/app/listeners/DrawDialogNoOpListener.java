/*
 * Shared dialog button handler with an empty body, so its button only closes the dialog.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DrawDialogNoOpListener implements DialogInterface.OnClickListener {
    public DrawDialogNoOpListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }

    public static final DrawDialogNoOpListener instance = new DrawDialogNoOpListener();
}
