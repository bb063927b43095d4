/*
 * Opens the customer-balance screen for one customer. On click it puts the customer's id and name,
 * plus "butcusbalnc" under "name", into a Bundle and navigates with R.id.goTocustomersBalance.
 */
package app.customers.ui;

import kotlin.jvm.internal.Ref;
import android.os.Bundle;
import android.view.View;

import app.helpers.ViewUtils;
import app.purchases.Customer;
import com.lorretia.navigation.CustomersAndSuppliers.MyCustomers;
import com.lorretia.navigation.R;

public final class CustomerBalanceClickListener2 implements View.OnClickListener {
    public final MyCustomers customers;
    public final Ref.ObjectRef customersRef;

    public CustomerBalanceClickListener2(MyCustomers customers, Ref.ObjectRef customersRef) {
        this.customers = customers;
        this.customersRef = customersRef;
    }

    @Override
    public final void onClick(View it) {
        MyCustomers fragment = this.customers;
        Ref.ObjectRef myCustomers = this.customersRef;
        // The customer is taken from the Ref at click time, so the click acts on whatever the
        // holder points to then; a null element throws NullPointerException on the next line.
        Customer customer = (Customer) myCustomers.element;
        Bundle bundle = new Bundle();
        // The numeric id is stored as text through String.valueOf.
        bundle.putString("creditCustomerid", String.valueOf(customer.customerId));
        bundle.putString("nameCustmer", customer.customerName);
        bundle.putString("name", "butcusbalnc");
        View fragmentView = fragment.getView();
        // Navigation only happens when fragment.getView() is non-null; otherwise the click has no effect.
        if (fragmentView != null) {
            ViewUtils.navigateTo(fragmentView, "$this$findNavController", fragmentView,
                    "Navigation.findNavController(this)", R.id.goTocustomersBalance, bundle);
        }
    }
}
