/*
 * Date-change listener with no state that ignores every change, so its single shared INSTANCE can
 * be passed wherever one is required.
 */
package app.listeners;

import android.widget.DatePicker;

public final class NoOpDateChangedListener5 implements DatePicker.OnDateChangedListener {
    public static final NoOpDateChangedListener5 INSTANCE = new NoOpDateChangedListener5();

    @Override
    public final void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // No operation
    }
}
