/*
 * Opens a date picker dialog for the SuppCredit screen when a date control is tapped. The picker
 * starts at today's date. OK hands the dialog view and the target view given at construction to
 * DatePickerConfirmListener, and Cancel uses IgnoreDialogListener, so it only closes the dialog.
 */
package app.customers.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import com.lorretia.navigation.CustomersAndSuppliers.SuppCredit;
import com.lorretia.navigation.R;

import app.helpers.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class ShowDatePickerListener2 implements View.OnClickListener {
    public ShowDatePickerListener2(SuppCredit fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }
    public final View view;
    public final SuppCredit fragment;

    @Override
    public final void onClick(View clicked) {

        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        LayoutInflater inflater = fragment.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.alert_dialog, null);
        builder.setView(dialogView);
        // Holds the current date and time in the default time zone; only its year, month and day
        // are used below.
        Calendar pickedDate = Calendar.getInstance();
        DatePicker datePicker =
                (DatePicker) ViewUtils.formatNowAndFind
                        (ViewUtils.createDateFormat(new SimpleDateFormat("yyyy/MM/dd", Locale.US), "yyyy/MM/dd", Locale.US), dialogView, R.id.datePick);
        // Calendar.MONTH is zero-based like DatePicker's month, so it passes through unchanged.
        // Date changes while the dialog is open go to a listener that ignores them.
        datePicker.init(pickedDate.get(Calendar.YEAR), pickedDate.get(Calendar.MONTH), pickedDate.get(Calendar.DAY_OF_MONTH), NoOpDateChangedListener.instance);
        builder.setPositiveButton("OK", new DatePickerConfirmListener(dialogView, view, fragment));
        builder.setNeutralButton("Cancel", IgnoreDialogListener.instance);
        AlertDialog dateDialog = builder.create();
        dateDialog.show();
    }
}
