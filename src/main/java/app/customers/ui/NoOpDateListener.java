/*
 * Shared date-change listener that ignores every change; the picked date is read only when OK is
 * pressed.
 */
package app.customers.ui;

import android.widget.DatePicker;

public final class NoOpDateListener implements DatePicker.OnDateChangedListener {
    public static final NoOpDateListener instance = new NoOpDateListener();

    @Override
    public final void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
    }
}
