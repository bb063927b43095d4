/*
 * Opens a dialog holding a date picker preset to today; DateSearchClickListener attaches it to the
 * from-date field of its search dialog. The stored view is that outer dialog's layout. The OK
 * button gets it, together with the picker layout and the fragment, through DateFromPickListener.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import app.helpers.ViewUtils;

import com.lorretia.navigation.MainFragment;
import com.lorretia.navigation.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class DatePickerClickListener implements View.OnClickListener {

    // Declaring MainFragment and View class variables

    public final MainFragment fragment;
    public final View view;

    public DatePickerClickListener(MainFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onClick(View ignore) {
        MainFragment mainFragment = this.fragment;
        View view = this.view;
        Intrinsics.checkNotNullParameter(mainFragment, "this$0");
        AlertDialog.Builder builder = new AlertDialog.Builder(mainFragment.getActivity());
        LayoutInflater inflater = mainFragment.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(inflater, "layoutInflater");
        View inflate = inflater.inflate(R.layout.alert_dialog, null);
        builder.setView(inflate);
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is zero-based, which
        // is also what DatePicker.init expects, so no adjustment is needed.
        Calendar instance = Calendar.getInstance();
        ((DatePicker) ViewUtils.formatNowAndFind(
            ViewUtils.createDateFormat(
            new SimpleDateFormat("yyyy/MM/dd", Locale.US), "yyyy/MM/dd",Locale.US),
            inflate, R.id.datePick))
            .init(
            instance.get(1),
            instance.get(2),
            instance.get(5),
            NoOpDateChangedListener7.instance
            );
        builder.setPositiveButton("OK", new DateFromPickListener(inflate, view, mainFragment));
        builder.setNeutralButton("Cancel", MainFragmentNoOpDialogListener.INSTANCE);
        builder.create().show();
    }
}
