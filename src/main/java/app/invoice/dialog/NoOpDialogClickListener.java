/*
 * Reusable singleton dialog listener with an empty onClick. A button given this listener only
 * closes its AlertDialog and changes no state.
 */
package app.invoice.dialog;

import android.content.DialogInterface;

import com.lorretia.navigation.invoice.MyInvoice;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener INSTANCE = new NoOpDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = MyInvoice.defaultCount;
    }
}
