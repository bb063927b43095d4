/*
 * Sends a tap to MainCustomers.navigateToCustomersBalance with the fixed key "butcusbalnc"; all
 * navigation work happens in that fragment method.
 */
package app.customers.ui;

import android.view.View;

import com.lorretia.navigation.CustomersAndSuppliers.MainCustomers;

public final class CustomerBalanceClickListener implements View.OnClickListener {
    public CustomerBalanceClickListener(MainCustomers fragment) {
        this.fragment = fragment;
    }

    public final MainCustomers fragment;

    @Override
    public final void onClick(View view) {

        int defaultValue = MainCustomers.DEFAULT_VALUE;
        fragment.navigateToCustomersBalance("butcusbalnc");
    }
}
