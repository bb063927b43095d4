/*
 * Holds one shared date-change listener; its callback only reads draw.rowNumber into a local and
 * leaves the picked date and all views untouched.
 */
package app.listeners;

import android.widget.DatePicker;

import com.lorretia.navigation.draw;

public final class DrawDateChangedListener implements DatePicker.OnDateChangedListener {
    public static final DrawDateChangedListener INSTANCE = new DrawDateChangedListener();

    @Override // android.widget.DatePicker.OnDateChangedListener
    public final void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        int rowNumber = draw.rowNumber;
    }
}
