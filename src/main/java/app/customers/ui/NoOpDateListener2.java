package app.customers.ui;

import android.widget.DatePicker;

/**
 * Shared stateless listener. Date changes are ignored, and the picker value is read only when OK
 * is pressed.
 */
public final class NoOpDateListener2 implements DatePicker.OnDateChangedListener {
    public static final NoOpDateListener2 instance = new NoOpDateListener2();

    @Override
    public final void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
    }
}
