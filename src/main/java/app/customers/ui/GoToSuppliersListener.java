/*
 * Navigates from MainCustomers to the goToSuppliers destination, passing "sup" under the "name"
 * key.
 */
package app.customers.ui;

import android.os.Bundle;
import android.view.View;

import app.helpers.ViewUtils;

import com.lorretia.navigation.CustomersAndSuppliers.MainCustomers;
import com.lorretia.navigation.R;

// Listener for "Go to Suppliers" button (MainCustomers fragment)
public final class GoToSuppliersListener implements View.OnClickListener {

    public final MainCustomers mainCustomers;

    public GoToSuppliersListener(MainCustomers instance) {
        this.mainCustomers = instance;
    }

    @Override
    public void onClick(View v) {
        int unused = MainCustomers.DEFAULT_VALUE;
        String fragment = "sup";
        Bundle bundle = new Bundle();
        // The "name" key is the same one GoToCustomerListener fills with "customer"; here it
        // carries "sup".
        bundle.putString("name", fragment);
        View root = mainCustomers.getView();
        // Skipped when the fragment has no view, so a click after the view is gone does nothing.
        if (root != null) {
            ViewUtils.navigateTo(root, "$this$findNavController", root, "Navigation.findNavController(this)",
                    R.id.goToSuppliers, bundle);
        }
    }
}
