/*
 * Holds one shared date-change listener; its callback only reads MainFragment.initialIndex into a
 * local and does not store the chosen year, month or day.
 */
package app.listeners;

import android.widget.DatePicker;

import com.lorretia.navigation.MainFragment;

public final class NoOpDateChangedListener6 implements DatePicker.OnDateChangedListener {
    public static final NoOpDateChangedListener6 INSTANCE = new NoOpDateChangedListener6();

    @Override // android.widget.DatePicker.OnDateChangedListener
    public final void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        int initialIndex = MainFragment.initialIndex;
    }
}
