/*
 * Do-nothing dialog button listener used as the Cancel button of EditBalanceClickListener's edit
 * dialog. It holds no state, so one instance is built statically and shared.
 */
package app.customers.ui;

import android.content.DialogInterface;

import com.lorretia.navigation.CustomersAndSuppliers.CustBalance;

public final class NoOpCustomerBalanceDialogListener implements DialogInterface.OnClickListener {
    public static final NoOpCustomerBalanceDialogListener instance;

    @Override
    public final void onClick(DialogInterface dialog, int which) {

    }

    static {
        NoOpCustomerBalanceDialogListener object = new NoOpCustomerBalanceDialogListener();
        instance = object;
    }
}
