package app.customers.ui;

import android.app.AlertDialog;
import android.view.View;

import app.purchases.Customer;
import com.lorretia.navigation.CustomersAndSuppliers.MyCustomers;
import com.lorretia.navigation.R;

/**
 * Asks for confirmation before deleting the customer in customersRef. The delete itself runs only
 * in DeleteCustomerListener, when the positive button is pressed.
 */
public final class CustomerDeleteClickListener implements View.OnClickListener {
    public final MyCustomers customers;
    public final h.q.c.p customersRef;

    public CustomerDeleteClickListener(MyCustomers customers, h.q.c.p customersRef) {
        this.customers = customers;
        this.customersRef = customersRef;
    }

    @Override
    public final void onClick(View it) {
        MyCustomers fragment = this.customers;
        h.q.c.p myCustomers = this.customersRef;
        // The shown name is read from customersRef at click time. Cancelling goes to the shared
        // no-op listener and changes nothing.
        new AlertDialog.Builder(fragment.k())
                .setTitle("خيارات الحذف والتعديل")
                .setMessage(" هل تريد حذف العميل  رقم " + ((Customer) myCustomers.m).customerName + "  ؟")
                .setPositiveButton(fragment.H(R.string.delete), new DeleteCustomerListener(fragment, myCustomers))
                .setNegativeButton("تراجع", NoopCustomerDialogListener.instance)
                .show();
    }
}
