/*
 * Click handler that opens the invoice screen for a saved record. It takes the InvoiceExtra held
 * in partRef and copies its fields into a Bundle, along with the fragment's "name" argument and
 * the text of tvPartDescrip. It then navigates to the gotTomyInvoice destination through
 * ViewUtils.navigateTo.
 */
package app.invoice.dialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.helpers.ViewUtils;
import app.purchases.InvoiceExtra;

import com.lorretia.navigation.R;
import com.lorretia.navigation.invoice.MyInvoiceExtra;

public final class InvoiceExtraNavigationClickListener implements View.OnClickListener {

    public final MyInvoiceExtra invoiceExtra;

    public final Ref.ObjectRef partRef;

    public InvoiceExtraNavigationClickListener(MyInvoiceExtra invoiceExtra, Ref.ObjectRef partRef) {
        this.invoiceExtra = invoiceExtra;
        this.partRef = partRef;
    }

    @Override
    public final void onClick(View view) {

        MyInvoiceExtra this$0 = this.invoiceExtra;
        Ref.ObjectRef ref = this.partRef;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(ref, "$myPart");

        // The record is read from the shared reference at click time. The null check throws before
        // any bundle is built if nothing was stored there.
        InvoiceExtra invoiceExtra = (InvoiceExtra) ref.element;
        Intrinsics.checkNotNullParameter(invoiceExtra, "InvoiceExtra");


        // When the fragment has no arguments bundle, the name is null, and that null is stored
        // under both "name" and "name2".
        String arguments = this$0.getArguments() == null ? null :
                this$0.getArguments().getString("name");

        Bundle bundle = new Bundle();
        bundle.putString("name2", arguments);
        bundle.putString("name", arguments);
        // invoiceSeq is the only value put as an int; every other field goes in as a String under
        // its own key.
        bundle.putInt("ID", invoiceExtra.invoiceSeq);
        bundle.putString("invoice_no", invoiceExtra.invoiceNo);
        bundle.putString("customerid", invoiceExtra.customerId);
        bundle.putString("invoice_date", invoiceExtra.invoiceDate);
        bundle.putString("invoice_time", invoiceExtra.invoiceTime);
        bundle.putString("invoice_type", invoiceExtra.invoiceType);
        bundle.putString("paid_amount", invoiceExtra.paidAmount);
        bundle.putString("remaining_amount", invoiceExtra.remainingAmount);
        bundle.putString("discount", invoiceExtra.discount);
        bundle.putString("invoice_note", invoiceExtra.invoiceNote);
        bundle.putString("supoldbln", invoiceExtra.supOldBln);
        bundle.putString("getSuppliersname", ((TextView) this$0.getView()
                .findViewById(R.id.tvPartDescrip)).getText().toString());
        if (this$0.getView() != null)
            ViewUtils.navigateTo(this$0.getView(), "$this$findNavController", this$0.getView(),
            "Navigation.findNavController(this)", R.id.gotTomyInvoice, bundle);
    }
}
