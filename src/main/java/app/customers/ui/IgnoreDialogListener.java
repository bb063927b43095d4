/*
 * Dialog button listener that does nothing. One shared instance, built in the static initializer,
 * serves as the Cancel action of ShowDatePickerListener2's date dialog.
 */
package app.customers.ui;

import android.content.DialogInterface;

import com.lorretia.navigation.CustomersAndSuppliers.SuppCredit;

public final class IgnoreDialogListener implements DialogInterface.OnClickListener {
    public static final IgnoreDialogListener instance;

    @Override
    public final void onClick(DialogInterface dialog, int which) {

    }

    static {
        IgnoreDialogListener object = new IgnoreDialogListener();
        instance = object;
    }
}
