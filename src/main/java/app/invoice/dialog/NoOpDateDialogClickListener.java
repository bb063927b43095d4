/*
 * Stateless singleton dialog button listener whose click does nothing, so pressing that button
 * only closes the AlertDialog through its default dismissal.
 */
package app.invoice.dialog;

import android.content.DialogInterface;

import com.lorretia.navigation.invoice.MyInvoice;

public final class NoOpDateDialogClickListener implements DialogInterface.OnClickListener {
    public static final NoOpDateDialogClickListener INSTANCE = new NoOpDateDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = MyInvoice.defaultCount;
    }
}
