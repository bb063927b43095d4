/*
 * Forwards a click in MainCustomers to navigateToCustomersBalance with the "butsupbalnc" key.
 */
package app.customers.ui;

import android.view.View;

import com.lorretia.navigation.CustomersAndSuppliers.MainCustomers;

// Click listener in MainCustomers that passes "butsupbalnc" on
public final class SupplierBalanceListener implements View.OnClickListener {
    public final MainCustomers mainCustomers;

    public SupplierBalanceListener(MainCustomers mainCustomers) {
        this.mainCustomers = mainCustomers;
    }

    @Override
    public void onClick(View v) {
        int id = MainCustomers.DEFAULT_VALUE;
        MainCustomers m = mainCustomers;
        // The text is passed on as given; what it selects is decided inside
        // navigateToCustomersBalance.
        m.navigateToCustomersBalance("butsupbalnc");
    }
}
