/*
 * Shared stateless dialog click listener that does nothing; the button press just dismisses the
 * dialog.
 */
package app.dialogs;

import android.content.DialogInterface;

public final class NoOpDismissListener implements DialogInterface.OnClickListener {
    public static final NoOpDismissListener INSTANCE = new NoOpDismissListener();

    public final void onClick(DialogInterface dialog, int which) {
    }
}
