/*
 * Singleton listener for the product entry dialog's neutral button. It does nothing, so the dialog
 * closes and invoiceItems stays as it was.
 */
package app.invoice.dialog;

import android.content.DialogInterface;

import com.lorretia.navigation.invoice.MyInvoice;

public final class NoOpInvoiceDialogClickListener implements DialogInterface.OnClickListener {
    public static final NoOpInvoiceDialogClickListener INSTANCE = new NoOpInvoiceDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = MyInvoice.defaultCount;
    }
}
