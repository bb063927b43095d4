/*
 * Dialog button handler shared through the INSTANCE singleton. Its onClick only reads
 * CustBalance.ZERO into a local, so pressing the button does nothing more.
 */
package app.customers.ui;

import android.content.DialogInterface;

import com.lorretia.navigation.CustomersAndSuppliers.CustBalance;

public final class CancelClickListener implements DialogInterface.OnClickListener {

    public static final app.customers.ui.CancelClickListener INSTANCE = new app.customers.ui.CancelClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int zero = CustBalance.ZERO;
    }
}
