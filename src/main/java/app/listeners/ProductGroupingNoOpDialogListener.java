/*
 * Shared, stateless dialog button handler with an empty body, so its button only closes the
 * dialog.
 */
package app.listeners;

import android.content.DialogInterface;

public final class ProductGroupingNoOpDialogListener implements DialogInterface.OnClickListener {
    public ProductGroupingNoOpDialogListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }

    public static final ProductGroupingNoOpDialogListener instance = new ProductGroupingNoOpDialogListener();
}
