package app.customers.ui;

import android.content.DialogInterface;

import com.lorretia.navigation.CustomersAndSuppliers.MySuppliers;

/**
 * Negative button of the supplier delete dialog. Nothing happens here, so cancelling only closes
 * the dialog and keeps the supplier.
 */
public final class SupplierNoOpDialogListener implements DialogInterface.OnClickListener {

    /**
     * There is one shared instance because the class holds no state.
     */
    public static final SupplierNoOpDialogListener INSTANCE = new SupplierNoOpDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // Only reads the adapter's static position; nothing else happens.

    }

}
