/*
 * Dialog button handler whose onClick is empty, so the button only closes the dialog.
 * ShowDateDialogListener passes its shared instance as Cancel.
 */
package app.customers.ui;

import android.content.DialogInterface;

import com.lorretia.navigation.CustomersAndSuppliers.CustBalance;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {

    public static final NoOpDialogListener instance = new NoOpDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
