/*
 * Supplies one shared dialog-button listener with an empty callback, so the pressed button has no
 * action beyond the dialog's own dismissal.
 */
package app.listeners;

import android.content.DialogInterface;

public final class NoOpDialogListener2 implements DialogInterface.OnClickListener {
    public static final NoOpDialogListener2 instance;

    static {
        instance = new NoOpDialogListener2();
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
