/*
 * Shared dialog button listener whose onClick does nothing, so the button only closes the dialog.
 */
package app.customers.ui;

import android.content.DialogInterface;

public final class DebitDismissListener implements DialogInterface.OnClickListener {
    public static final DebitDismissListener instance = new DebitDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
