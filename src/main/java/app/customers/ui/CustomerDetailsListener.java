/*
 * Opens the customer details screen for the customer held in a shared Ref. It passes the
 * fragment's own "name" argument along with every field of that customer in a Bundle.
 */
package app.customers.ui;

import kotlin.jvm.internal.Ref;
import android.os.Bundle;
import android.view.View;

import app.helpers.ViewUtils;
import app.purchases.Customer;

import com.lorretia.navigation.CustomersAndSuppliers.MyCustomers;
import com.lorretia.navigation.R;


// Opens the customer details screen from the MyCustomers list
public final class CustomerDetailsListener implements View.OnClickListener {

    public final MyCustomers myCustomers;
    /**
     * Read on click, so the customer passed is whichever one the Ref holds at that moment; a value
     * that is not a Customer makes the cast throw.
     */
    public final Ref.ObjectRef customersRef;

    public CustomerDetailsListener(MyCustomers instance, Ref.ObjectRef ref) {
        this.myCustomers = instance;
        this.customersRef = ref;
    }

    @Override
    public void onClick(View v) {
        MyCustomers fragment = myCustomers;
        Ref.ObjectRef ref = customersRef;
        Customer customers = (Customer) ref.element;

        // Read "name" argument passed to the fragment
        String str = fragment.getArguments() != null
                ? fragment.getArguments().getString("name")
                : null;

        // Build bundle with all customer fields
        Bundle bundle = ViewUtils.makeBundle("name", str);
        // These keys are what the details screen receives. ID is the only int, every other field
        // is a string, and a null field is stored as null.
        bundle.putInt("ID", customers.customerId);
        bundle.putString("nameCustmer", customers.customerName);
        bundle.putString("companyname", customers.companyName);
        bundle.putString("customeraddress", customers.customerAddress);
        bundle.putString("customermobile", customers.customerMobile);
        bundle.putString("notes", customers.notes);
        bundle.putString("customerstatus", customers.customerStatus);
        bundle.putString("debt_balance", customers.debtBalance);
        bundle.putString("credit_balance", customers.creditBalance);
        bundle.putString("credit_days", customers.creditDays);
        bundle.putString("customerbr", customers.customerBr);

        // Navigate to customer details screen
        View root = fragment.getView();
        // With no fragment view, nothing navigates and the bundle is dropped. GoToCustomerListener
        // reaches the same destination with only a name.
        if (root != null) {
            ViewUtils.navigateTo(root, "$this$findNavController", root, "Navigation.findNavController(this)",
                    R.id.goTocustomersDetails, bundle);
        }
    }
}
