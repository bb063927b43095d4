/*
 * Shared, stateless singleton date-change listener that ignores every change. It lets a DatePicker
 * be initialised without reacting to the user's edits.
 */
package app.invoice.dialog;

import android.widget.DatePicker;

import com.lorretia.navigation.invoice.MyInvoice;

public final class NoOpDateChangedListener implements DatePicker.OnDateChangedListener {
    public static final NoOpDateChangedListener INSTANCE = new NoOpDateChangedListener();

    @Override
    public final void onDateChanged(DatePicker datePicker, int i, int i2, int i3) {
        int i4 = MyInvoice.defaultCount;
    }
}
