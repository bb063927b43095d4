package app.customers.ui;

import android.content.DialogInterface;

import com.lorretia.navigation.CustomersAndSuppliers.CustBalance;

// No-op dialog listener (Customers UI)
public final class NoopDialogListener implements DialogInterface.OnClickListener {

    // Singleton instance
    public static final NoopDialogListener instance = new NoopDialogListener();

    /**
     * Only the dialog's own dismissal happens on press. Nothing is saved or changed.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Reads a CustBalance static; the value is not used
        int unused = CustBalance.ZERO;
    }
}
