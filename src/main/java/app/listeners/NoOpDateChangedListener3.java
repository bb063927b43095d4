/*
 * Supplies one shared DatePicker date-change listener whose callback does nothing, for pickers
 * that need a listener but react to no change.
 */
package app.listeners;

import android.widget.DatePicker;

public final class NoOpDateChangedListener3 implements android.widget.DatePicker.OnDateChangedListener {
    public static final NoOpDateChangedListener3 instance;

    static {
        instance = new NoOpDateChangedListener3();
    }


    @Override
    public final void onDateChanged(DatePicker datePicker, int i, int i2, int i3) {
    }
}
