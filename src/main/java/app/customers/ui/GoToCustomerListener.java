/*
 * Navigates from MainCustomers to the customers details destination with "customer" as the name
 * argument, but only while the fragment still has a view.
 */
package app.customers.ui;

import android.os.Bundle;
import android.view.View;

import app.helpers.ViewUtils;

import com.lorretia.navigation.CustomersAndSuppliers.MainCustomers;
import com.lorretia.navigation.R;

// Listener for "Go to Customers" button (MainCustomers fragment)
public final class GoToCustomerListener implements View.OnClickListener {

    public final MainCustomers mainCustomers;

    public GoToCustomerListener(MainCustomers instance) {
        this.mainCustomers = instance;
    }

    @Override
    public void onClick(View v) {
        int unused = MainCustomers.DEFAULT_VALUE;
        String customer = "customer";

        // Prepare bundle for navigation
        Bundle bundle = new Bundle();
        // Only "name" is set, with no ID. CustomerDetailsListener reaches the same destination
        // with the full set of customer fields.
        bundle.putString("name", customer);

        // Navigate to customers details screen
        View root = mainCustomers.getView();
        if (root != null) {
            ViewUtils.navigateTo(root, "$this$findNavController", root, "Navigation.findNavController(this)",
                    R.id.goTocustomersDetails, bundle);
        }
    }
}
