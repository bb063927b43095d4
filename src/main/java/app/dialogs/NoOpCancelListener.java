/*
 * Shared stateless dialog click listener that does nothing; the button press just dismisses the
 * dialog.
 */
package app.dialogs;

import android.content.DialogInterface;

public final class NoOpCancelListener implements DialogInterface.OnClickListener {
    public static final NoOpCancelListener INSTANCE = new NoOpCancelListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
