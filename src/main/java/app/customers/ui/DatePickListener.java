/*
 * Handles OK on the date dialog: it reads the picker's date, formats it as year/month/day with
 * two-digit month and day, puts it on the fragment's date button and shows it in a short toast.
 */
package app.customers.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Toast;

import com.lorretia.navigation.CustomersAndSuppliers.SuppCredit;
import com.lorretia.navigation.R;

import kotlin.jvm.internal.Intrinsics;

public final class DatePickListener implements DialogInterface.OnClickListener {
    public final View dialogView;
    public final View rootView;
    public final SuppCredit suppCredit;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(suppCredit, "this$0");
        int year = ((DatePicker)dialogView.findViewById(R.id.datePick)).getYear();
        // DatePicker months are zero-based, so March comes back as 2 and becomes 3 here.
        int month = ((DatePicker)dialogView.findViewById(R.id.datePick)).getMonth() + 1;
        int day = ((DatePicker)dialogView.findViewById(R.id.datePick)).getDayOfMonth();
        // Day 7 becomes "07" while 12 stays "12"; the year is not padded, so 2024, 3, 7 gives
        // "2024/03/07".
        String sday = day < 10 ? "0" + day : String.valueOf(day);
        String smonth = month < 10 ? "0" + month : String.valueOf(month);
        ((Button)rootView.findViewById(R.id.butcadate)).setText(year + "/" + smonth + "/" + sday);
        Toast.makeText(suppCredit.getActivity(), year + "/" + smonth + "/" + sday, Toast.LENGTH_SHORT).show();
    }

    public DatePickListener(View dialogView, View rootView, SuppCredit suppCredit) {
        this.dialogView = dialogView;
        this.rootView = rootView;
        this.suppCredit = suppCredit;
    }
}
