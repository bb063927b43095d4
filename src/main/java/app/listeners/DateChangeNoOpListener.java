package app.listeners;

import android.widget.DatePicker;

import com.lorretia.navigation.NoteDetails;

/**
 * Stateless, so one shared INSTANCE can serve every picker that uses it.
 */
public final class DateChangeNoOpListener implements DatePicker.OnDateChangedListener {
    public static final DateChangeNoOpListener INSTANCE = new DateChangeNoOpListener();

    // Date changes are ignored; only the static value is read.
    @Override
    public final void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        int defaultFlag = NoteDetails.DEFAULT_FLAG;
    }
}
