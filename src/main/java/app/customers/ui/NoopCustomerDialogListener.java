package app.customers.ui;

import android.content.DialogInterface;

import com.lorretia.navigation.CustomersAndSuppliers.MyCustomers;

// No-op dialog listener for the MyCustomers fragment
public final class NoopCustomerDialogListener implements DialogInterface.OnClickListener {

    // Singleton instance
    public static final NoopCustomerDialogListener instance = new NoopCustomerDialogListener();

    /**
     * Only the dialog's own dismissal happens on press. The customer list is left unchanged.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Reads a CustomerAdapter static; the value is not used
    }
}
