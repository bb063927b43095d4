/*
 * Forwards a tap to MainCustomers.navigateToCustomersDebit with the key "bitcus".
 * SupplierBillClickListener calls the same method with "bitsup", so the key is the only
 * difference.
 */
package app.customers.ui;

import android.view.View;

import com.lorretia.navigation.CustomersAndSuppliers.MainCustomers;

public final class CustomerBillClickListener implements View.OnClickListener {
    public CustomerBillClickListener(MainCustomers fragment) {
        this.fragment = fragment;
    }

    public final MainCustomers fragment;

    @Override
    public final void onClick(View view) {
        int code = MainCustomers.DEFAULT_VALUE;
        this.fragment.navigateToCustomersDebit("bitcus");
    }
}
