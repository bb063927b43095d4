/*
 * Runs when the date dialog is confirmed for CustBalance. It reads the picked year, month and day
 * from the DatePicker inside dialogView and formats them as year/month/day with a two-digit month
 * and day. It writes that text into the butcadate view of parentView and echoes it in a short
 * toast.
 */
package app.customers.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretia.navigation.CustomersAndSuppliers.CustBalance;
import com.lorretia.navigation.R;

import app.helpers.ViewUtils;

public final class DatePickedListener implements DialogInterface.OnClickListener {
    public DatePickedListener(View view, View view2, CustBalance fragment) {
        this.dialogView = view;
        this.parentView = view2;
        this.fragment = fragment;
    }
    public final View dialogView;
    public final View parentView;
    public final CustBalance fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        int year = ((DatePicker)dialogView.findViewById(R.id.datePick)).getYear();
        int month =  ((DatePicker)dialogView.findViewById(R.id.datePick)).getMonth();
        // DatePicker months are zero-based
        month++;
        int day =  ((DatePicker)dialogView.findViewById(R.id.datePick)).getDayOfMonth();

        String dayStr;
        String monthStr;
        // Pads to two digits so every date has the same width. Day 5 becomes "05" and day 12 stays
        // "12"; a month index of 0 becomes 1 and then "01".
        if(day < 10) dayStr = "0" + day; else dayStr = String.valueOf(day);
        if(month < 10) monthStr = "0" + month; else monthStr = String.valueOf(month);

        // The year, monthStr and dayStr are joined with '/' separators. The result goes to
        // parentView, the screen that opened the dialog, not to dialogView, which only holds the
        // picker.
        String dateStr = ViewUtils.concatIntAndChars(year, '/', monthStr, '/', dayStr);

        ((TextView)parentView.findViewById(R.id.butcadate)).setText(dateStr);
        Toast                        .makeText(fragment.getActivity(), dateStr, Toast.LENGTH_SHORT)
                .show();
    }
}
