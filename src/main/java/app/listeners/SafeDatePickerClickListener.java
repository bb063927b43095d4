/*
 * Click handler that shows a date-picker dialog for MySafe, using layout alert_dialog. The
 * datePick picker, found through ViewUtils.formatNowAndFind, starts at today's date and uses the
 * shared NoOpDateChangedListener5, so picking a date does nothing until OK is pressed. On OK,
 * SafeDatePickerConfirmListener receives the inflated layout and the rootView holder and writes
 * the chosen date into that root's date button. Cancel uses NoOpDialogListener3.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import com.lorretia.navigation.MySafe;
import com.lorretia.navigation.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.helpers.ViewUtils;
import kotlin.jvm.internal.Ref;

public final class SafeDatePickerClickListener implements View.OnClickListener {
    public final MySafe mySafe;
    /**
     * Holder of the screen's root view. The confirm listener reads it only when OK is pressed, so
     * the root can still be set after this listener is created.
     */
    public final Ref.ObjectRef rootView;

    public SafeDatePickerClickListener(MySafe mySafe, Ref.ObjectRef ref) {
        this.mySafe = mySafe;
        this.rootView = ref;
    }

    @Override
    public final void onClick(View view) {
        MySafe mySafe = this.mySafe;
        Ref.ObjectRef ref = this.rootView;
        int defaultIndex = MySafe.DEFAULT_INDEX;
        AlertDialog.Builder builder = new AlertDialog.Builder(mySafe.getActivity());
        LayoutInflater layoutInflater = mySafe.getLayoutInflater();
        // The layout is inflated with a null parent, and this exact view goes to the OK listener
        // so that it reads this dialog's picker.
        View inflate = layoutInflater.inflate(R.layout.alert_dialog, null);
        builder.setView(inflate);
        Calendar instance = Calendar.getInstance();
        DatePicker findExactFormattedDatePicker = (DatePicker) ViewUtils.formatNowAndFind(ViewUtils.createDateFormat(new SimpleDateFormat("yyyy/MM/dd", Locale.US), "yyyy/MM/dd", Locale.US), inflate, R.id.datePick);
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is zero-based, which
        // is the form DatePicker.init expects.
        int year = instance.get(1);
        int month = instance.get(2);
        int day = instance.get(5);
        NoOpDateChangedListener5 noOpDateChangedListener5 = NoOpDateChangedListener5.INSTANCE;
        findExactFormattedDatePicker.init(year, month, day, noOpDateChangedListener5);
        builder.setPositiveButton("OK", new SafeDatePickerConfirmListener(inflate, ref, mySafe));
        builder.setNeutralButton("Cancel", NoOpDialogListener3.INSTANCE);
        builder.create().show();
    }
}
