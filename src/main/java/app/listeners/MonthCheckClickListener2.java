/*
 * Click handler for the rb_month check box. When the box is checked, it builds two date strings in
 * Locale.US: one from yyyy/MM/01, where the literal 01 gives the first of the current month, and
 * one from yyyy/MM/dd. It hands both to ViewUtils together with the date fields and ends by
 * unchecking rb_day. When the box is unchecked, nothing changes.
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

public final class MonthCheckClickListener2 implements View.OnClickListener {
    public final View cView;

    public MonthCheckClickListener2(View view) {
        this.cView = view;
    }

    @Override
    public final void onClick(View view) {
        View nView = this.cView;
        int value = draw.rowNumber;
        if (((CheckBox) nView.findViewById(R.id.rb_month)).isChecked()) {
            String monthDate = ViewUtils.formatNow(new SimpleDateFormat("yyyy/MM/01", Locale.US));
            ((CheckBox) ViewUtils.setButtonTextAndFind(ViewUtils.formatNow(new SimpleDateFormat("yyyy/MM/dd", Locale.US)), (Button) ViewUtils.setButtonTextAndFind(monthDate, (Button) nView.findViewById(R.id.etDateFrom), nView, R.id.etDateTo), nView, R.id.rb_day)).setChecked(false);
        }
        ((CheckBox) nView.findViewById(R.id.rb_month)).isChecked();
    }
}
