/*
 * On click, navigates from the CustDebit fragment to the customer-credit destination, passing a
 * Bundle with "name" set to "credit", the current customer's id and the debit sum.
 */
package app.customers.ui;

import android.os.Bundle;
import android.view.View;

import com.lorretia.navigation.CustomersAndSuppliers.CustDebit;
import com.lorretia.navigation.R;

import app.helpers.ViewUtils;
import app.purchases.CustomerDebit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class CreditNavListener implements View.OnClickListener {
    /**
     * Shared reference whose element must be a CustomerDebit; it is read on each click, so a later
     * reassignment of element is picked up.
     */
    public final Ref.ObjectRef customer;
    public final CustDebit debitFragment;
    public final String debitSum;

    @Override
    public final void onClick(View it) {
        Intrinsics.checkNotNullParameter(customer, "$mycustomers_debit");
        Intrinsics.checkNotNullParameter(debitFragment, "this$0");
        // The cast throws if element is not a CustomerDebit, and a null customerId fails on
        // toString before any navigation starts.
        String customers_debit = ((CustomerDebit)customer.element).customerId.toString();
        Bundle arguments = debitFragment.getArguments();
        String myname = arguments != null ? arguments.getString("name") : null;
        Bundle bundle = new Bundle();
        bundle.putString("name", "credit");
        bundle.putString("creditCustomerid", customers_debit);
        // The sum is the string captured at construction and is passed through unchanged.
        bundle.putString("SUMcustomers_debit", debitSum);
        // When debitFragment.getView() is null, no navigation happens and the click is ignored.
        View view = debitFragment.getView();
        if (view != null) {
            ViewUtils.navigateTo(view, "$this$findNavController", view, "Navigation.findNavController(this)",
                    R.id.goTocustCredit, bundle);
        }
    }

    public CreditNavListener(Ref.ObjectRef customer, CustDebit debitFragment, String debitSum) {
        this.customer = customer;
        this.debitFragment = debitFragment;
        this.debitSum = debitSum;
    }
}
