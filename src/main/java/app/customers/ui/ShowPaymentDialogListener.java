package app.customers.ui;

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

/**
 * Click handler that opens the payment dialog for one supplier invoice. The confirm button pays it
 * through PaymentConfirmListener.
 */
public final class ShowPaymentDialogListener implements View.OnClickListener {

    public final SuppCredit owner;
    public final h.q.c.p invoiceText;
    public final h.q.c.p supplier;
    public final h.q.c.o supplierDebitId;
    public final h.q.c.p customerId;

    public ShowPaymentDialogListener(SuppCredit owner, h.q.c.p invoiceText, h.q.c.p supplier, h.q.c.o supplierDebitId, h.q.c.p customerId) {
        this.owner = owner;
        this.invoiceText = invoiceText;
        this.supplier = supplier;
        this.supplierDebitId = supplierDebitId;
        this.customerId = customerId;
    }

    @Override
    public final void onClick(View view) {
        SuppCredit suppCredit = this.owner;
        h.q.c.p invoiceText = this.invoiceText;
        h.q.c.p supplier = this.supplier;
        h.q.c.o supplierDebitId = this.supplierDebitId;
        h.q.c.p customerId = this.customerId;
        h.q.c.i.e(suppCredit, "this$0");
        h.q.c.i.e(invoiceText, "$textinsertinvoice");
        h.q.c.i.e(supplier, "$mysupplier_debit");
        h.q.c.i.e(supplierDebitId, "$supplier_debitId");
        h.q.c.i.e(customerId, "$customerid");
        AlertDialog.Builder builder = new AlertDialog.Builder(suppCredit.k());
        LayoutInflater layoutInflater = suppCredit.v();
        h.q.c.i.d(layoutInflater, "layoutInflater");
        View dialogView = layoutInflater.inflate(R.layout.alert_dialog_cust_credit, null);
        builder.setView(dialogView);
        // The title is the fixed label, then the invoice text from invoiceText.m, then three
        // spaces.
        StringBuilder sb = ViewUtils.newStringBuilder(" تسديد فاتورة رقم ");
        sb.append((String) invoiceText.m);
        sb.append("   ");
        builder.setTitle(sb.toString());
        Button button = (Button) dialogView.findViewById(R.id.butcadate);
        ((Button) ViewUtils.setButtonTextAndFind(suppCredit.dateText, button, dialogView, R.id.butcadate)).setOnClickListener(new CreditDateClickListener(suppCredit, dialogView));
        ((EditText) dialogView.findViewById(R.id.txtpay)).getText();
        ((TextView) dialogView.findViewById(R.id.txttotal)).setText(((SupplierDebit) supplier.m).invoiceAmount);
        // creditAmount is parsed before the dialog is shown. A null or non-numeric value throws
        // here and no dialog appears.
        BigDecimal bigDecimal = new BigDecimal(((SupplierDebit) supplier.m).creditAmount.toString());
        builder.setPositiveButton("تسديد", new PaymentConfirmListener(dialogView, bigDecimal, suppCredit, supplierDebitId, customerId, invoiceText));
        Bundle arguments = suppCredit.s_2;
        String creditCustomerId = arguments == null ? null : arguments.getString("creditCustomerid");
        View rootView = suppCredit.S;
        ((ListView) (rootView == null ? null : rootView.findViewById(R.id.lvsuppCredit))).setAdapter(suppCredit.new SupplierDebitAdapter(suppCredit.loadDebits(String.valueOf(creditCustomerId))));
        // Cancel uses a shared no-op listener.
        builder.setNeutralButton("الغاء", NoOpSupplierDialogListener.instance);
        builder.create().show();
    }
}
