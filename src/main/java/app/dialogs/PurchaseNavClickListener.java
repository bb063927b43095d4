/*
 * Copies one invoice's fields into a Bundle and navigates with R.id.gotTomyPurchases. part.element
 * must hold a PurchasesExtra when the click happens. The bundle also carries the fragment's
 * incoming name argument and the current tvPartDescrip text.
 */
package app.dialogs;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.helpers.ViewUtils;
import app.purchases.PurchasesExtra;

import com.lorretia.navigation.R;
import com.lorretia.navigation.purchases.MyPurchasesExtra;

/**
 * Click handler that opens the purchases screen for the PurchasesExtra held in part.element. It passes
 * the invoice fields in a Bundle.
 */
public final class PurchaseNavClickListener implements View.OnClickListener {

    public final MyPurchasesExtra owner;
    public final Ref.ObjectRef part;

    public PurchaseNavClickListener(MyPurchasesExtra owner, Ref.ObjectRef part) {
        this.owner = owner;
        this.part = part;
    }

    @Override
    public final void onClick(View view) {
        androidx.fragment.app.Fragment fragment = this.owner;
        Ref.ObjectRef partRef = this.part;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(partRef, "$myPart");
        PurchasesExtra purchasesextra = (PurchasesExtra) partRef.element;
        // Throws here when part.element is null, before anything is read from the fragment.
        Intrinsics.checkNotNullParameter(purchasesextra, "PurchasesExtra");
        Bundle arguments = fragment.getArguments();
        String name = arguments == null ? null : arguments.getString("name");
        Bundle bundle = new Bundle();
        // The incoming name is stored under both name2 and name, and it is null when the fragment
        // has no arguments.
        bundle.putString("name2", name);
        bundle.putString("name", name);
        // ID is the only int entry; every other key holds a String.
        bundle.putInt("ID", purchasesextra.invoiceSeq);
        bundle.putString("invoice_no", purchasesextra.invoiceNo);
        bundle.putString("supplierid", purchasesextra.supplierId);
        bundle.putString("invoice_date", purchasesextra.invoiceDate);
        bundle.putString("invoice_time", purchasesextra.invoiceTime);
        bundle.putString("invoice_type", purchasesextra.invoiceType);
        bundle.putString("paid_amount", purchasesextra.paidAmount);
        // The remaining_amount key carries the invoiceStatus field.
        bundle.putString("remaining_amount", purchasesextra.invoiceStatus);
        bundle.putString("discount", purchasesextra.discount);
        bundle.putString("invoice_note", purchasesextra.invoiceNote);
        bundle.putString("supoldbln", purchasesextra.supOldBln);
        View view2 = fragment.getView();
        // The supplier name passed on is whatever tvPartDescrip currently shows on this screen.
        bundle.putString("getSuppliersname", ((TextView) (view2 == null ? null : view2.findViewById(R.id.tvPartDescrip))).getText().toString());
        View view3 = fragment.getView();
        // No navigation happens when the fragment has no view.
        if (view3 != null) {
            ViewUtils.navigateTo(view3, "$this$findNavController", view3, "Navigation.findNavController(this)", R.id.gotTomyPurchases, bundle);
        }
    }
}
