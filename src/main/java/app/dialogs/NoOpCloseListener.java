/*
 * Shared stateless dialog click listener that does nothing; the button press just dismisses the
 * dialog.
 */
package app.dialogs;

import android.content.DialogInterface;

public final class NoOpCloseListener implements DialogInterface.OnClickListener {
    public static final NoOpCloseListener INSTANCE = new NoOpCloseListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
