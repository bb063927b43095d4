/*
 * Forwards a tap to MainCustomers.navigateToCustomersDebit with the key "bitsup".
 * CustomerBillClickListener calls the same method with "bitcus", so the key is the only
 * difference.
 */
package app.customers.ui;

import android.view.View;

import com.lorretia.navigation.CustomersAndSuppliers.MainCustomers;

public final class SupplierBillClickListener implements View.OnClickListener {
    public SupplierBillClickListener(MainCustomers fragment) {
        this.fragment = fragment;
    }
    public final MainCustomers fragment;

    @Override
    public final void onClick(View view) {

        int defaultValue = MainCustomers.DEFAULT_VALUE;
        fragment.navigateToCustomersDebit("bitsup");
    }
}
