package app.invoice.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Toast;

import app.helpers.ViewUtils;

import com.lorretia.navigation.R;
import com.lorretia.navigation.invoice.MyInvoice;

/**
 * Handles OK in the date dialog: writes the chosen date to the date button on the invoice root
 * view and shows it in a toast.
 */
public final class InvoiceDateConfirmClickListener implements DialogInterface.OnClickListener {
    public final View dialogView;
    /**
     * The holder's m must contain the view that includes R.id.butinvdate.
     */
    public final h.q.c.p rootViewRef;
    public final MyInvoice invoice;

    public InvoiceDateConfirmClickListener(View dialogView, h.q.c.p rootViewRef, MyInvoice invoice) {
        this.dialogView = dialogView;
        this.rootViewRef = rootViewRef;
        this.invoice = invoice;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        View view = this.dialogView;
        h.q.c.p ref = this.rootViewRef;
        MyInvoice this$0 = this.invoice;
        int i2 = MyInvoice.defaultCount;

        h.q.c.i.e(ref, "$rootView");
        h.q.c.i.e(this$0, "this$0");

        int currentYear = ((DatePicker) view.findViewById(R.id.datePick)).getYear();
        // DatePicker months start at 0, so 1 is added. For example, 0 becomes 1.
        int currentMonth = ((DatePicker) view.findViewById(R.id.datePick)).getMonth() + 1;
        int currentDay = ((DatePicker) view.findViewById(R.id.datePick)).getDayOfMonth();

        String formattedCurrentDay;
        String formattedCurrentMonth;

        // Pads the day to two digits, so day 7 becomes "07".
        if (currentDay < 10) {
            formattedCurrentDay = h.q.c.i.i("0", currentDay);
        } else {
            formattedCurrentDay = String.valueOf(currentDay);
        }

        // Pads the month to two digits, so month 3 becomes "03" and the text reads year/03/07.
        if (currentMonth < 10) {
            formattedCurrentMonth = h.q.c.i.i("0", currentMonth);
        } else {
            formattedCurrentMonth = String.valueOf(currentMonth);
        }
        ((Button) ((View) ref.m).findViewById(R.id.butinvdate))
                .setText(ViewUtils.concatMixed(currentYear, '/', formattedCurrentMonth, '/', formattedCurrentDay));

        Toast.makeText(this$0.requireContext(),
                ViewUtils.concatMixed(currentYear, '/', formattedCurrentMonth, '/', formattedCurrentDay), Toast.LENGTH_SHORT)
                .show();
    }
}
