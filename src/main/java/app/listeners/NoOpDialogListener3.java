/*
 * Dialog button listener with no state that does nothing, so pressing the button only lets the
 * dialog close.
 */
package app.listeners;

import android.content.DialogInterface;

public final class NoOpDialogListener3 implements DialogInterface.OnClickListener {
    public static final NoOpDialogListener3 INSTANCE = new NoOpDialogListener3();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // No operation
    }
}
