/*
 * Click handler for a CustBalance date button. It inflates R.layout.alert_dialog into an
 * AlertDialog and sets the dialog's DatePicker to today's date. OK is wired to DatePickedListener,
 * which receives the dialog view, the view captured at construction and the fragment. Cancel is
 * wired to the shared NoOpDialogListener.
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

public final class ShowDateDialogListener implements View.OnClickListener {

    public ShowDateDialogListener(CustBalance owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    public final CustBalance owner;
    public final View view;

    @Override
    public final void onClick(View view) {
        CustBalance custBalance = this.owner;
        View targetView = this.view;
        // Throws if the captured fragment is null, before any dialog is built.
        Intrinsics.checkNotNullParameter(custBalance, "this$0");
        AlertDialog.Builder builder = new AlertDialog.Builder(custBalance.getActivity());
        LayoutInflater layoutInflater = custBalance.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        View dialogView = layoutInflater.inflate(R.layout.alert_dialog, null);
        builder.setView(dialogView);
        Calendar calendar = Calendar.getInstance();
        ((DatePicker) ViewUtils.formatNowAndFind(ViewUtils.createDateFormat(new SimpleDateFormat("yyyy/MM/dd", Locale.US), "yyyy/MM/dd", Locale.US), dialogView, R.id.datePick)).init(calendar.get(1), calendar.get(2), calendar.get(5), NoOpDateChangedListener2.instance);
        builder.setPositiveButton("OK", new DatePickedListener(dialogView, targetView, custBalance));
        builder.setNeutralButton("Cancel", NoOpDialogListener.instance);
        builder.create().show();
    }
}
