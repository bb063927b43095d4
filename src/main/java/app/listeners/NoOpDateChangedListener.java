/*
 * Shared date-change handler with an empty body, so a picker can be initialised without reacting
 * to date changes.
 */
package app.listeners;

import android.widget.DatePicker;

public final class NoOpDateChangedListener implements DatePicker.OnDateChangedListener {
    public NoOpDateChangedListener() {
    }

    @Override
    public final void onDateChanged(DatePicker picker, int year, int month, int day) {
    }

    public static final NoOpDateChangedListener instance = new NoOpDateChangedListener();
}
