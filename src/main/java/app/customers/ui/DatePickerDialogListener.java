/*
 * Copies the date chosen in a date picker dialog into the butcadate text of the CustBalance entry
 * layout as yyyy/MM/dd, and shows the same text in a short toast. When rootView is
 * BalanceSaveListener's dialog layout, that text is what it stores as the entry date.
 */
package app.customers.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretia.navigation.CustomersAndSuppliers.CustBalance;
import com.lorretia.navigation.R;

// Listener for date picker OK button in CustBalance fragment
public final class DatePickerDialogListener implements DialogInterface.OnClickListener {

    public final View datePickerView;
    public final View rootView;
    public final CustBalance balance;

    public DatePickerDialogListener(View datePickerView, View rootView, CustBalance instance) {
        this.datePickerView = datePickerView;
        this.rootView = rootView;
        this.balance = instance;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int unused = CustBalance.ZERO;
        CustBalance fragment = balance;

        // Read selected date components
        int year = ((DatePicker) datePickerView.findViewById(R.id.datePick)).getYear();
        // DatePicker months run from 0 to 11, so one is added to get the calendar month.
        int month = ((DatePicker) datePickerView.findViewById(R.id.datePick)).getMonth() + 1;
        int day = ((DatePicker) datePickerView.findViewById(R.id.datePick)).getDayOfMonth();

        // Build formatted date components
        String dayStr = (day < 10) ? "0" + day : String.valueOf(day);
        // Single digits get a leading zero, so month index 2 and day 5 become "03" and "05"; the
        // year is written as it is.
        String monthStr = (month < 10) ? "0" + month : String.valueOf(month);

        // Update date button text
        ((TextView) rootView.findViewById(R.id.butcadate))
                .setText(year + "/" + monthStr + "/" + dayStr);

        // Show toast with formatted date
        Toast.makeText(
                fragment.getActivity(),
                year + "/" + monthStr + "/" + dayStr,
                Toast.LENGTH_SHORT
        ).show();
    }
}
