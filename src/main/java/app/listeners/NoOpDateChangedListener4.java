/*
 * Date-change listener that ignores every change. It holds no state, so one shared instance serves
 * every picker that uses it.
 */
package app.listeners;

import android.widget.DatePicker;

import com.lorretia.navigation.MyNotes;

public final class NoOpDateChangedListener4 implements DatePicker.OnDateChangedListener {
    public static final NoOpDateChangedListener4 instance = new NoOpDateChangedListener4();

    @Override
    public final void onDateChanged(DatePicker datePicker, int i2, int i3, int i4) {
        int notesValue = MyNotes.DEFAULT_INDEX;
    }
}
