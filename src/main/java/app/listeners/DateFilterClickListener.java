/*
 * When clicked with the rb_day checkbox ticked, fills the date range fields on the captured root
 * view with a formatted current date and unticks rb_month; with rb_day unticked nothing changes.
 */
package app.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.lorretia.navigation.R;
import com.lorretia.navigation.draw;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.helpers.ViewUtils;

public final class DateFilterClickListener implements View.OnClickListener {
    public final View rootView;

    public DateFilterClickListener(View view) {
        this.rootView = view;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.rootView;
        int i2 = draw.rowNumber;
        if (((CheckBox) view2.findViewById(R.id.rb_day)).isChecked()) {
            // ViewUtils.createDateFormat builds the format from a SimpleDateFormat with fixed day
            // 01 and the pattern yyyy/MM/dd, both in Locale.US; the one string feeds both nested
            // calls, which start from etDateFrom and then take etDateTo and rb_month.
            String formatNow = ViewUtils.formatNow(ViewUtils.createDateFormat(new SimpleDateFormat("yyyy/MM/01", Locale.US), "yyyy/MM/dd", Locale.US));
            ((CheckBox) ViewUtils.setButtonTextAndFind(formatNow, (Button) ViewUtils.setButtonTextAndFind(formatNow, (Button) view2.findViewById(R.id.etDateFrom), view2, R.id.etDateTo), view2, R.id.rb_month)).setChecked(false);
        }
        ((CheckBox) view2.findViewById(R.id.rb_day)).isChecked();
    }
}
