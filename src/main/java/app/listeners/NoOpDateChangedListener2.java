/*
 * Shared singleton date picker listener that ignores every date change, for pickers that require a
 * listener but no reaction.
 */
package app.listeners;

import android.widget.DatePicker;

public final class NoOpDateChangedListener2 implements DatePicker.OnDateChangedListener {
    public static final NoOpDateChangedListener2 instance = new NoOpDateChangedListener2();

    @Override
    public final void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Intentionally does nothing.
    }
}
