/*
 * Asks for confirmation before a customer is deleted. The click shows an AlertDialog that names
 * the customer held in the Ref. Its positive button passes the fragment and the same Ref to
 * DeleteCustomerListener, and its negative button uses the shared NoopCustomerDialogListener.
 */
package app.customers.ui;

import kotlin.jvm.internal.Ref;
import android.app.AlertDialog;
import android.view.View;

import app.purchases.Customer;
import com.lorretia.navigation.CustomersAndSuppliers.MyCustomers;
import com.lorretia.navigation.R;

public final class CustomerDeleteClickListener implements View.OnClickListener {
    public final MyCustomers customers;
    public final Ref.ObjectRef customersRef;

    public CustomerDeleteClickListener(MyCustomers customers, Ref.ObjectRef customersRef) {
        this.customers = customers;
        this.customersRef = customersRef;
    }

    @Override
    public final void onClick(View it) {
        MyCustomers fragment = this.customers;
        Ref.ObjectRef myCustomers = this.customersRef;
        // getActivity() is the dialog's context, so the fragment must be attached to an activity
        // when clicked.
        new AlertDialog.Builder(fragment.getActivity())
                .setTitle("خيارات الحذف والتعديل")
                .setMessage(" هل تريد حذف العميل  رقم " + ((Customer) myCustomers.element).customerName + "  ؟")
                .setPositiveButton(fragment.getString(R.string.delete), new DeleteCustomerListener(fragment, myCustomers))
                .setNegativeButton("تراجع", NoopCustomerDialogListener.instance)
                .show();
    }
}
