/*
 * Singleton listener for the date dialog's Cancel button. It does nothing, so the dialog just
 * closes and the root view keeps its previous date text.
 */
package app.invoice.dialog;

import android.content.DialogInterface;

import com.lorretia.navigation.invoice.MyInvoice;

public final class NoOpDatePickerDialogClickListener implements DialogInterface.OnClickListener {
    public static final NoOpDatePickerDialogClickListener INSTANCE = new NoOpDatePickerDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = MyInvoice.defaultCount;
    }
}
