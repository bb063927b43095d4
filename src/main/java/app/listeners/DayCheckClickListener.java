/*
 * Click handler for the rb_day check box. When the box is checked, it writes one date string from
 * ViewUtils into both etDateFrom and etDateTo, so the range covers a single day. It then unchecks
 * rb_month so the day and month modes are never both ticked. When the box is unchecked, nothing
 * changes.
 */
package app.listeners;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;

import com.lorretia.navigation.MainFragment;
import com.lorretia.navigation.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.helpers.ViewUtils;

public final class DayCheckClickListener implements View.OnClickListener {
    public final View cView;

    public DayCheckClickListener(View view) {
        this.cView = view;
    }

    @Override
    public final void onClick(View view) {
        View nView = this.cView;
        int value = MainFragment.initialIndex;
        if (((CheckBox) nView.findViewById(R.id.rb_day)).isChecked()) {
            // Both patterns use Locale.US, which keeps the digits and separators the same whatever
            // the device locale. In the first pattern the characters 01 are literal text, not a
            // pattern field.
            String currentDate = ViewUtils.formatNow(ViewUtils.createDateFormat(new SimpleDateFormat("yyyy/MM/01", Locale.US), "yyyy/MM/dd", Locale.US));
            ((AutoCompleteTextView) nView.findViewById(R.id.etDateFrom)).setText(String.valueOf(currentDate));
            ((AutoCompleteTextView) nView.findViewById(R.id.etDateTo)).setText(String.valueOf(currentDate));
            ((CheckBox) nView.findViewById(R.id.rb_month)).setChecked(false);
        }
        ((CheckBox) nView.findViewById(R.id.rb_day)).isChecked();
    }
}
