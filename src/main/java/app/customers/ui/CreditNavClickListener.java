/*
 * Turns a click on a supplier debit row into navigation to the supplier credit screen. The
 * constructor captures three things: a shared Ref.ObjectRef whose element must hold a
 * SupplierDebit at click time, the CustDebit fragment whose arguments and view are used, and a
 * total string forwarded unchanged.
 */
package app.customers.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import android.os.Bundle;
import android.view.View;

import app.helpers.ViewUtils;
import app.purchases.SupplierDebit;

import com.lorretia.navigation.CustomersAndSuppliers.CustDebit;
import com.lorretia.navigation.R;

/**
 * Click handler that opens the supplier credit screen for the SupplierDebit held in part.element.
 */
public final class CreditNavClickListener implements View.OnClickListener {

    public final Ref.ObjectRef part;
    public final CustDebit customer;
    public final String total;

    public CreditNavClickListener(Ref.ObjectRef part, CustDebit customer, String total) {
        this.part = part;
        this.customer = customer;
        this.total = total;
    }

    @Override
    public final void onClick(View view) {
        Ref.ObjectRef debitRef = this.part;
        androidx.fragment.app.Fragment fragment = this.customer;
        String total = this.total;
        Intrinsics.checkNotNullParameter(debitRef, "$mycustomers_debit");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The element is cast to SupplierDebit, so any other type throws ClassCastException, and a
        // null supplierId throws NullPointerException here.
        String supplierId = ((SupplierDebit) debitRef.element).supplierId.toString();
        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            arguments.getString("name");
        }
        Bundle bundle = new Bundle();
        // The name key is always set to "credit" rather than copied from the fragment's own
        // arguments.
        bundle.putString("name", "credit");
        bundle.putString("creditCustomerid", supplierId);
        bundle.putString("SUMcustomers_debit", total);
        View rootView = fragment.getView();
        // getView() is null when the fragment has no view, and in that case the click does
        // nothing.
        if (rootView != null) {
            ViewUtils.navigateTo(rootView, "$this$findNavController", rootView, "Navigation.findNavController(this)", R.id.goTosuppCredit, bundle);
        }
    }
}
