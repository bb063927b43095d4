/*
 * Dialog button handler that reloads the invoice report. It does not read filters from the screen;
 * it passes generatePdf on the held MyInvoice a fixed customer id and fixed start and end bounds,
 * so every click makes the same request.
 */
package app.invoice.dialog;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;

import com.lorretia.navigation.invoice.MyInvoice;

/**
 * Reload action: generates the PDF with customer "0" over every date (none picked is "").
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
        String startDate = "";
        String endDate = "9999/12/31";
        this$0.generatePdf(customerId, startDate, endDate);
    }
}
