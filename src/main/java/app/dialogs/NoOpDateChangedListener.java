/*
 * Shared stateless DatePicker listener that ignores each date change, so the chosen date is read
 * from the widget later.
 */
package app.dialogs;

import android.widget.DatePicker;

public final class NoOpDateChangedListener implements DatePicker.OnDateChangedListener {
    public static final NoOpDateChangedListener INSTANCE = new NoOpDateChangedListener();
    public final void onDateChanged(DatePicker datePicker, int year, int month, int day) {
    }
}
