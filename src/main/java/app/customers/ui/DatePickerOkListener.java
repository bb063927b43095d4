package app.customers.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Toast;

import com.lorretia.navigation.CustomersAndSuppliers.CustCredit;
import com.lorretia.navigation.R;

// Listener class for DatePicker dialog OK button
public final class DatePickerOkListener implements DialogInterface.OnClickListener {

    public final View datePickerView;
    public final View rootView;
    public final CustCredit custCredit;

    public DatePickerOkListener(View datePickerView, View rootView, CustCredit instance) {
        this.datePickerView = datePickerView;
        this.rootView = rootView;
        this.custCredit = instance;
    }

    /**
     * The date goes into rootView's butcadate, which is the payment dialog's button, so the picker
     * dialog itself keeps no result.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        View dp = datePickerView;
        View bView = rootView;
        CustCredit fragment = custCredit;

        // Extract year, month, day from DatePicker
        int year = ((DatePicker) dp.findViewById(R.id.datePick)).getYear();
        // getMonth() is 0-based, so December comes back as 11 and becomes 12 here.
        int month = ((DatePicker) dp.findViewById(R.id.datePick)).getMonth() + 1;
        int day = ((DatePicker) dp.findViewById(R.id.datePick)).getDayOfMonth();

        // Format day and month with leading zero if needed
        String formattedDay = (day < 10) ? "0" + day : String.valueOf(day);
        // Single digits get a leading zero, so month 3 and day 7 become "03" and "07". The text
        // then matches the yyyy/MM/dd format used when the picker opens.
        String formattedMonth = (month < 10) ? "0" + month : String.valueOf(month);

        // Update button text with formatted date
        ((Button) bView.findViewById(R.id.butcadate))
                .setText(year + "/" + formattedMonth + "/" + formattedDay);

        // Show toast with the selected date
        Toast.makeText(
                fragment.getActivity(),
                year + "/" + formattedMonth + "/" + formattedDay,
                Toast.LENGTH_SHORT
        ).show();
    }
}
