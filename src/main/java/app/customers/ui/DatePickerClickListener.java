/*
 * Shows a date picker dialog over the CustCredit payment dialog, starting at the current date. OK
 * hands the picker to DatePickerOkListener, which writes the chosen date into the butcadate button
 * of rootView; Cancel uses CustCreditDismissClickListener.
 */
package app.customers.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.DatePicker;

import app.helpers.ViewUtils;

import com.lorretia.navigation.CustomersAndSuppliers.CustCredit;
import com.lorretia.navigation.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

// Opens a date picker dialog for the payment date in CustCredit
public final class DatePickerClickListener implements View.OnClickListener {

    public final CustCredit custCredit;
    /**
     * Layout whose butcadate button receives the picked date; CreditPaymentDialogListener passes
     * its own dialog view here.
     */
    public final View rootView;

    public DatePickerClickListener(CustCredit instance, View rootView) {
        this.custCredit = instance;
        this.rootView = rootView;
    }

    @Override
    public void onClick(View v) {
        CustCredit fragment = custCredit;
        View parentView = rootView;

        // Build dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        View dialogView = fragment.getLayoutInflater().inflate(R.layout.alert_dialog, null);
        builder.setView(dialogView);

        // Prepare date formatting (yyyy/MM/dd)
        java.util.Calendar cal = java.util.Calendar.getInstance();
        // The Calendar is taken at click time, so each opening starts on the current date. The
        // pattern matches the yyyy/MM/dd text that DatePickerOkListener writes back.
        String datePattern = "yyyy/MM/dd";
        Locale locale = Locale.US;
        SimpleDateFormat df = ViewUtils.createDateFormat(
                new SimpleDateFormat(datePattern, locale),
                datePattern,
                locale
        );

        // Initialize DatePicker
        DatePicker datePicker = (DatePicker) ViewUtils.formatNowAndFind(
                df,
                dialogView,
                R.id.datePick
        );

        // Calendar.MONTH is zero-based, as DatePicker.init expects, which is why the OK listener
        // adds one when it reads the month back. The change listener passed here does nothing.
        datePicker.init(
                cal.get(java.util.Calendar.YEAR),
                cal.get(java.util.Calendar.MONTH),
                cal.get(java.util.Calendar.DATE),
                NoOpDateChangedListener3.INSTANCE
        );

        // OK button
        builder.setPositiveButton(
                "OK",
                new DatePickerOkListener(dialogView, parentView, fragment)
        );

        // Cancel button
        builder.setNeutralButton(
                "Cancel",
                CustCreditDismissClickListener.INSTANCE
        );

        builder.create().show();
    }
}
