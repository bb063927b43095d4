/*
 * Positive-button handler for a date dialog. It reads the chosen date from the dialog's
 * DatePicker, formats it as year/month/day with two-digit month and day, writes it to the
 * etDateFrom button in the outer view and shows it in a short toast on the MyNotes activity.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Toast;

import com.lorretia.navigation.MyNotes;
import com.lorretia.navigation.R;

public final class DatePickConfirmListener implements DialogInterface.OnClickListener {
    public final View dialogView;
    public final View view;
    public final MyNotes notes;

    public DatePickConfirmListener(View dialogView, View view, MyNotes notes) {
        this.dialogView = dialogView;
        this.view = view;
        this.notes = notes;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        View dialogView2 = this.dialogView;
        View view2 = this.view;
        MyNotes this$0 = notes;
        DatePicker datePicker = dialogView2.findViewById(R.id.datePick);
        int year = datePicker.getYear();
        // DatePicker months are zero-based, so January comes back as 0 and is shifted to 1 here.
        int month = datePicker.getMonth() + 1;
        int day = datePicker.getDayOfMonth();

        // Zero-padding to two digits: day 5 becomes "05" and day 12 stays "12", so month 3, day 5
        // ends as "/03/05".
        String dayStr = (day < 10) ? "0" + day : String.valueOf(day);
        String monthStr = (month < 10) ? "0" + month : String.valueOf(month);

        String dateString = year + "/" + monthStr + "/" + dayStr;

        Button buttonFrom = view2.findViewById(R.id.etDateFrom);
        buttonFrom.setText(dateString);

        Toast.makeText(this$0.getActivity(), dateString, Toast.LENGTH_SHORT).show();
    }
}
