/*
 * Shared stateless dialog click listener with an empty handler; pressing its button only dismisses
 * the dialog.
 */
package app.dialogs;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();
    public final void onClick(DialogInterface dialog, int which) {
    }
}
