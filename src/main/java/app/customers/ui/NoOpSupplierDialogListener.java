/*
 * Dialog button listener whose onClick does nothing, so its button only closes the dialog. A
 * single stateless instance is created statically and shared.
 */
package app.customers.ui;

import android.content.DialogInterface;

import com.lorretia.navigation.CustomersAndSuppliers.SuppCredit;

public final class NoOpSupplierDialogListener implements DialogInterface.OnClickListener {
    public static final NoOpSupplierDialogListener instance;

    @Override
    public final void onClick(DialogInterface dialog, int which) {

    }

    static {
        NoOpSupplierDialogListener object = new NoOpSupplierDialogListener();
        instance = object;
    }
}
