/*
 * On click, builds an AlertDialog with a date picker set to today. Its OK button hands the dialog
 * view to DatePickListener, which writes the chosen date onto rootView. Its Cancel button uses the
 * shared no-op listener, so it only closes the dialog.
 */
package app.customers.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import com.lorretia.navigation.CustomersAndSuppliers.SuppCredit;
import com.lorretia.navigation.R;

import app.helpers.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class DateDialogOpener implements View.OnClickListener {
    public final SuppCredit fragment;
    /**
     * Fragment view holding the date button that DatePickListener updates; it is only passed on,
     * never read here.
     */
    public final View rootView;

    @Override
    public final void onClick(View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        LayoutInflater layoutInflater = fragment.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        View dialogView = layoutInflater.inflate(R.layout.alert_dialog, null);
        builder.setView(dialogView);
        // Current date and time in the default time zone; below, fields 1, 2 and 5 are YEAR, MONTH
        // (zero-based) and DAY_OF_MONTH.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = ViewUtils.createDateFormat(new SimpleDateFormat("yyyy/MM/dd", Locale.US), "yyyy/MM/dd", Locale.US);
        // The view returned for R.id.datePick is cast to DatePicker, so that id must be a
        // DatePicker in alert_dialog.
        View formatted = (ViewUtils.formatNowAndFind(simpleDateFormat, dialogView, R.id.datePick));

        ((DatePicker)formatted).init(c.get(1), c.get(2), c.get(5), NoOpDateListener.instance);
        // The same dialogView is passed, so the listener reads the picker the user just changed.
        builder.setPositiveButton("OK", new DatePickListener(dialogView, rootView, fragment));
        builder.setNeutralButton("Cancel", CreditDismissListener.instance);
        builder.create().show();
    }

    public DateDialogOpener(SuppCredit fragment, View rootView) {
        this.fragment = fragment;
        this.rootView = rootView;
    }
}
