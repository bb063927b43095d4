/*
 * When the rb_month box is ticked, fills the date range fields with the first day of the current
 * month through today, and unticks rb_day.
 */
package app.listeners;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;

import com.lorretia.navigation.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class MonthFilterClickListener implements View.OnClickListener {
    public final View view;

    public MonthFilterClickListener(View view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        View localView = this.view;

        // If rb_month is not ticked, neither the two date fields nor rb_day change.
        if (((CheckBox) localView.findViewById(R.id.rb_month)).isChecked()) {
            // Both ends use yyyy/MM with Locale.US, so the digits stay ASCII. The start always has
            // day 01 and the end has today's day in the same month.
            String startMonthStr = new SimpleDateFormat("yyyy/MM/01", Locale.US).format(new Date());
            String endMonthStr = new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new Date());

            ((AutoCompleteTextView) localView.findViewById(R.id.etDateFrom)).setText(String.valueOf(startMonthStr));
            ((AutoCompleteTextView) localView.findViewById(R.id.etDateTo)).setText(String.valueOf(endMonthStr));
            ((CheckBox) localView.findViewById(R.id.rb_day)).setChecked(false);
        }
        ((CheckBox) localView.findViewById(R.id.rb_month)).isChecked();
    }
}
