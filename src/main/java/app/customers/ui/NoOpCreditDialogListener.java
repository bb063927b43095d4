/*
 * Do-nothing dialog button listener used as the Cancel button of CustomerCreditClickListener's
 * payment dialog. It holds no state, so one instance is built statically and shared.
 */
package app.customers.ui;

import android.content.DialogInterface;

import com.lorretia.navigation.CustomersAndSuppliers.SuppCredit;

public final class NoOpCreditDialogListener implements DialogInterface.OnClickListener {
    public static final NoOpCreditDialogListener instance;

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        int code = SuppCredit.DEFAULT_VALUE;
    }

    static {
        NoOpCreditDialogListener object = new NoOpCreditDialogListener();
        instance = object;
    }
}
