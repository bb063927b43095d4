/*
 * Click handler that opens a date-picking AlertDialog for the CustBalance fragment. The DatePicker
 * in R.layout.alert_dialog starts on today and ignores scrolling through NoopDateListener. OK
 * hands the dialog view, the captured target view and the fragment to DatePickerDialogListener,
 * which applies the choice. Cancel uses CancelClickListener.INSTANCE.
 */
package app.customers.ui;

import kotlin.jvm.internal.Intrinsics;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import app.helpers.ViewUtils;

import com.lorretia.navigation.CustomersAndSuppliers.CustBalance;
import com.lorretia.navigation.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class ShowDatePickerListener implements View.OnClickListener {

    public final CustBalance owner;
    public final View view;

    public ShowDatePickerListener(CustBalance owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        CustBalance custBalance = this.owner;
        View targetView = this.view;
        // The CustBalance.ZERO value is only read into a local and plays no part in the dialog.
        int zero = CustBalance.ZERO;
        Intrinsics.checkNotNullParameter(custBalance, "this$0");
        AlertDialog.Builder builder = new AlertDialog.Builder(custBalance.getActivity());
        LayoutInflater layoutInflater = custBalance.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        View dialogView = layoutInflater.inflate(R.layout.alert_dialog, null);
        builder.setView(dialogView);
        Calendar calendar = Calendar.getInstance();
        ((DatePicker) ViewUtils.formatNowAndFind(ViewUtils.createDateFormat(new SimpleDateFormat("yyyy/MM/dd", Locale.US), "yyyy/MM/dd", Locale.US), dialogView, R.id.datePick)).init(calendar.get(1), calendar.get(2), calendar.get(5), NoopDateListener.instance);
        builder.setPositiveButton("OK", new DatePickerDialogListener(dialogView, targetView, custBalance));
        // AlertDialog closes itself on a button press, so Cancel needs no action of its own.
        builder.setNeutralButton("Cancel", CancelClickListener.INSTANCE);
        builder.create().show();
    }
}
