package app.customers.ui;

import android.content.DialogInterface;

import com.lorretia.navigation.CustomersAndSuppliers.CustCredit;

/**
 * Stateless dialog button listener. onClick does no work, so pressing the button only closes the
 * dialog.
 */
public final class CustCreditNoOpClickListener implements DialogInterface.OnClickListener {
    /**
     * There is one shared instance because the class holds no state.
     */
    public static final CustCreditNoOpClickListener INSTANCE = new CustCreditNoOpClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only reads the adapter's static position; nothing else happens.
    }
}
