/*
 * Opens the payment dialog for one supplier invoice on the SuppCredit screen. The Ref holders are
 * shared with the code that created this listener, so their elements are read at click time:
 * invoiceText must hold a String and supplier a SupplierDebit. PaymentConfirmListener on the pay
 * button receives the dialog view, the invoice's credit amount as a BigDecimal, the fragment,
 * supplierDebitId, customerId and invoiceText. While building the dialog, the handler also rebinds
 * the fragment's lvsuppCredit list with loadDebits for the creditCustomerid argument.
 */
package app.customers.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.helpers.ViewUtils;
import app.purchases.SupplierDebit;

import com.lorretia.navigation.CustomersAndSuppliers.SuppCredit;
import com.lorretia.navigation.R;

import java.math.BigDecimal;

public final class ShowPaymentDialogListener implements View.OnClickListener {

    public final SuppCredit owner;
    public final Ref.ObjectRef invoiceText;
    public final Ref.ObjectRef supplier;
    public final Ref.IntRef supplierDebitId;
    public final Ref.ObjectRef customerId;

    public ShowPaymentDialogListener(SuppCredit owner, Ref.ObjectRef invoiceText, Ref.ObjectRef supplier, Ref.IntRef supplierDebitId, Ref.ObjectRef customerId) {
        this.owner = owner;
        this.invoiceText = invoiceText;
        this.supplier = supplier;
        this.supplierDebitId = supplierDebitId;
        this.customerId = customerId;
    }

    @Override
    public final void onClick(View view) {
        SuppCredit suppCredit = this.owner;
        Ref.ObjectRef invoiceText = this.invoiceText;
        Ref.ObjectRef supplier = this.supplier;
        Ref.IntRef supplierDebitId = this.supplierDebitId;
        Ref.ObjectRef customerId = this.customerId;
        Intrinsics.checkNotNullParameter(suppCredit, "this$0");
        Intrinsics.checkNotNullParameter(invoiceText, "$textinsertinvoice");
        Intrinsics.checkNotNullParameter(supplier, "$mysupplier_debit");
        Intrinsics.checkNotNullParameter(supplierDebitId, "$supplier_debitId");
        Intrinsics.checkNotNullParameter(customerId, "$customerid");
        AlertDialog.Builder builder = new AlertDialog.Builder(suppCredit.getActivity());
        LayoutInflater layoutInflater = suppCredit.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        View dialogView = layoutInflater.inflate(R.layout.alert_dialog_cust_credit, null);
        builder.setView(dialogView);
        // The title is the fixed label, then the invoice text from invoiceText.element, then three
        // spaces.
        StringBuilder sb = ViewUtils.startBuilder(" تسديد فاتورة رقم ");
        sb.append((String) invoiceText.element);
        sb.append("   ");
        builder.setTitle(sb.toString());
        Button button = (Button) dialogView.findViewById(R.id.butcadate);
        ((Button) ViewUtils.setButtonTextAndFind(suppCredit.dateFormat, button, dialogView, R.id.butcadate)).setOnClickListener(new ShowDatePickerListener2(suppCredit, dialogView));
        ((EditText) dialogView.findViewById(R.id.txtpay)).getText();
        ((TextView) dialogView.findViewById(R.id.txttotal)).setText(((SupplierDebit) supplier.element).invoiceAmount);
        // creditAmount must be decimal text: "150.50" parses, while "" or letters throw
        // NumberFormatException, and then no dialog is shown.
        BigDecimal bigDecimal = new BigDecimal(((SupplierDebit) supplier.element).creditAmount.toString());
        builder.setPositiveButton("تسديد", new PaymentConfirmListener(dialogView, bigDecimal, suppCredit, supplierDebitId, customerId, invoiceText));
        Bundle arguments = suppCredit.getArguments();
        // With no arguments the id is null, and String.valueOf turns it into the text "null"
        // passed to loadDebits.
        String creditCustomerId = arguments == null ? null : arguments.getString("creditCustomerid");
        View rootView = suppCredit.getView();
        ((ListView) (rootView == null ? null : rootView.findViewById(R.id.lvsuppCredit))).setAdapter(suppCredit.new SupplierDebitAdapter(suppCredit.loadDebits(String.valueOf(creditCustomerId))));
        // The neutral button only closes the dialog.
        builder.setNeutralButton("الغاء", NoOpSupplierDialogListener.instance);
        builder.create().show();
    }
}
