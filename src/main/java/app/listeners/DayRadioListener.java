/*
 * Click handler for the rb_day check box. When it is checked, it sets both the etDateFrom and
 * etDateTo buttons to today's date as yyyy/MM/dd and unchecks rb_month, so the day and month
 * filters are not on together. Unchecking rb_day leaves the dates as they are.
 */
package app.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.lorretia.navigation.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DayRadioListener implements View.OnClickListener {
    public final View view;

    public DayRadioListener(View view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.view;
        CheckBox checkBox2 = (CheckBox)view2.findViewById(R.id.rb_day);
        // A check box toggles before its click listener runs, so isChecked already gives the new
        // state; every lookup uses the captured view, not the clicked one.
        if (checkBox2.isChecked()) {
            new SimpleDateFormat("yyyy/MM/01", Locale.US).format(new Date());
            String dateNow = new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new Date());
            Button buttonFrom = (Button)view2.findViewById(R.id.etDateFrom);
            buttonFrom.setText((CharSequence)dateNow);
            Button buttonTo = (Button)view2.findViewById(R.id.etDateTo);
            buttonTo.setText((CharSequence)dateNow);
            CheckBox checkBox3 = (CheckBox)view2.findViewById(R.id.rb_month);
            checkBox3.setChecked(false);
        }
        CheckBox checkBox = (CheckBox)view2.findViewById(R.id.rb_day);
        checkBox.isChecked();
    }
}
