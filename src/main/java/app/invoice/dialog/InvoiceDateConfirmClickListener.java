/*
 * Positive-button handler for the invoice date dialog. It reads year, month and day from the
 * dialog's DatePicker and pads month and day to two digits. It writes the joined text onto the
 * butinvdate button of the root view held in the shared Ref.ObjectRef, then shows the same text in
 * a short toast.
 */
package app.invoice.dialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Toast;

import app.helpers.ViewUtils;

import com.lorretia.navigation.R;
import com.lorretia.navigation.invoice.MyInvoice;

public final class InvoiceDateConfirmClickListener implements DialogInterface.OnClickListener {
    public final View dialogView;
    public final Ref.ObjectRef rootViewRef;
    public final MyInvoice invoice;

    public InvoiceDateConfirmClickListener(View dialogView, Ref.ObjectRef rootViewRef, MyInvoice invoice) {
        this.dialogView = dialogView;
        this.rootViewRef = rootViewRef;
        this.invoice = invoice;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        View view = this.dialogView;
        // The root view is read through .element at click time, so the view most recently stored
        // there by the invoice code is the one updated.
        Ref.ObjectRef ref = this.rootViewRef;
        MyInvoice this$0 = this.invoice;
        int i2 = MyInvoice.defaultCount;

        Intrinsics.checkNotNullParameter(ref, "$rootView");
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        int currentYear = ((DatePicker) view.findViewById(R.id.datePick)).getYear();
        // DatePicker months are zero-based, so one is added; for example, a picker month of 0
        // becomes 1.
        int currentMonth = ((DatePicker) view.findViewById(R.id.datePick)).getMonth() + 1;
        int currentDay = ((DatePicker) view.findViewById(R.id.datePick)).getDayOfMonth();

        String formattedCurrentDay;
        String formattedCurrentMonth;

        // Values below 10 get a leading zero, so day 7 becomes "07" while 12 stays "12", which
        // keeps both parts two characters wide.
        if (currentDay < 10) {
            formattedCurrentDay = Intrinsics.stringPlus("0", currentDay);
        } else {
            formattedCurrentDay = String.valueOf(currentDay);
        }

        if (currentMonth < 10) {
            formattedCurrentMonth = Intrinsics.stringPlus("0", currentMonth);
        } else {
            formattedCurrentMonth = String.valueOf(currentMonth);
        }
        ((Button) ((View) ref.element).findViewById(R.id.butinvdate))
                .setText(ViewUtils.concatIntAndChars(currentYear, '/', formattedCurrentMonth, '/', formattedCurrentDay));

        Toast.makeText(this$0.requireContext(),
                ViewUtils.concatIntAndChars(currentYear, '/', formattedCurrentMonth, '/', formattedCurrentDay), Toast.LENGTH_SHORT)
                .show();
    }
}
