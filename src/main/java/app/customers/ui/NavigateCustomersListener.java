/*
 * Moves from the MainCustomers screen through the navigation action goToCustomers, passing a
 * bundle whose "name" entry is "customer".
 */
package app.customers.ui;

import android.os.Bundle;
import android.view.View;

import com.lorretia.navigation.CustomersAndSuppliers.MainCustomers;
import com.lorretia.navigation.R;

import app.helpers.ViewUtils;

public final class NavigateCustomersListener implements View.OnClickListener {
    public NavigateCustomersListener(MainCustomers fragment) {
        this.fragment = fragment;
    }

    public final MainCustomers fragment;

    @Override
    public final void onClick(View view) {

        int defaultValue = MainCustomers.DEFAULT_VALUE;
        String str = "customer";
        Bundle bundle = new Bundle();
        // NavigateSuppliersListener uses the same key with the value "sup". The bundle is passed
        // to ViewUtils.navigateTo together with the action id.
        bundle.putString("name", str);
        View fragmentView = fragment.getView();
        // When getView() is null the click does nothing. NavigateSuppliersListener follows the same rule.
        if (fragmentView != null) {
            ViewUtils.navigateTo(fragmentView, "$this$findNavController", fragmentView, "Navigation.findNavController(this)", R.id.goToCustomers, bundle);
        }
    }
}
