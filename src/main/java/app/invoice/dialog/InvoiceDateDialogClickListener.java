/*
 * Click handler that opens the invoice date dialog. It inflates alert_dialog and sets the
 * DatePicker to today's date from Calendar. OK is wired to InvoiceDateConfirmClickListener, which
 * writes the chosen date back into the root view, and Cancel to a listener that does nothing.
 */
package app.invoice.dialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import app.helpers.ViewUtils;

import com.lorretia.navigation.R;
import com.lorretia.navigation.invoice.MyInvoice;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class InvoiceDateDialogClickListener implements View.OnClickListener {
    public final MyInvoice invoice;
    public final Ref.ObjectRef rootViewRef;

    public InvoiceDateDialogClickListener(MyInvoice invoice, Ref.ObjectRef rootViewRef) {
        this.invoice = invoice;
        this.rootViewRef = rootViewRef;
    }
    @Override
    public final void onClick(View view) {
        MyInvoice this$0 = this.invoice;
        int defaultCount = MyInvoice.defaultCount;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this.rootViewRef, "$rootView");

        AlertDialog.Builder builder = new AlertDialog.Builder(this$0.requireContext());
        LayoutInflater layoutInflater = this$0.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        View view2 = layoutInflater.inflate(R.layout.alert_dialog, null);
        builder.setView(view2);
        // Calendar.MONTH is zero-based like DatePicker's month argument, so it is passed
        // unchanged; the confirm listener adds one when it formats the month.
        Calendar calendar = Calendar.getInstance();
        ((DatePicker) ViewUtils.formatNowAndFind(ViewUtils.createDateFormat(new SimpleDateFormat("yyyy/MM/dd", Locale.US), "yyyy/MM/dd", Locale.US), view2, R.id.datePick))
                .init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), NoOpDateChangedListener.INSTANCE);
        // The same inflated view2 and the shared rootViewRef are passed on, so the confirm step
        // reads this very picker and updates the caller's view.
        builder.setPositiveButton("OK", new InvoiceDateConfirmClickListener(view2, this.rootViewRef, this$0));
        builder.setNeutralButton("Cancel", NoOpDatePickerDialogClickListener.INSTANCE);
        builder.create().show();
    }
}
