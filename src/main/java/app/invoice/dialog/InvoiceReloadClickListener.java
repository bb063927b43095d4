package app.invoice.dialog;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;

import com.lorretia.navigation.invoice.MyInvoice;

/**
 * Reload action: generates the PDF with customer "0" and a fixed date range.
 */
public final class InvoiceReloadClickListener implements DialogInterface.OnClickListener {
    public final MyInvoice invoice;

    public InvoiceReloadClickListener(MyInvoice invoice) {
        this.invoice = invoice;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

        MyInvoice this$0 = this.invoice;
        int i2 = MyInvoice.defaultCount;
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        String customerId = "0";
        String startDate = "2021/01/01";
        String endDate = "2021/09/01";
        this$0.generatePdf(customerId, startDate, endDate);
    }
}
