/*
 * Fills the dialog's date range when the month checkbox is ticked and unticks the day checkbox, so
 * the two are not both selected. Unticking the month box leaves the dates as they were.
 */
package app.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import app.helpers.ViewUtils;

import com.lorretia.navigation.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class MonthCheckClickListener implements View.OnClickListener {

    // Declaring View class variable

    public final View view;

    public MonthCheckClickListener(View view) {
        this.view = view;
    }

    @Override
    public final void onClick(View it) {
        View dialogView = this.view;
        // In the pattern yyyy/MM/01 the digits are not pattern letters, so SimpleDateFormat copies
        // them literally and the start always reads as day 01 of the current month.
        if (((CheckBox) dialogView.findViewById(R.id.rb_month)).isChecked()) {
            // Range from the first day of the current month to today, and uncheck the day option
            String monthStart = ViewUtils.formatNow(new SimpleDateFormat("yyyy/MM/01", Locale.US));
            ((CheckBox)
                ViewUtils.setButtonTextAndFind (
                ViewUtils.formatNow(new SimpleDateFormat("yyyy/MM/dd", Locale.US)),
                    (Button) ViewUtils.setButtonTextAndFind (
                    monthStart,
                    (Button) dialogView.findViewById(R.id.etDateFrom), dialogView, R.id.etDateTo), dialogView, R.id.rb_day))
                .setChecked(false);
        }
        if (((CheckBox) dialogView.findViewById(R.id.rb_month)).isChecked()) {
        }
    }
}
