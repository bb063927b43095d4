/*
 * Handles the confirm button of a date-picker dialog. It reads the year, month and day from the
 * datePick widget in the dialog view, pads month and day to two digits and joins them with '/'
 * separators. The result goes into the etDateTo field of the fragment's root view and is shown in
 * a short toast.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.Toast;

import com.lorretia.navigation.MainFragment;
import com.lorretia.navigation.R;

import app.helpers.ViewUtils;
public final class DateSelectDialogListener implements DialogInterface.OnClickListener {
    public final View dateView;
    public final View rootView;
    public final MainFragment fragment;

    public DateSelectDialogListener(View dateView, View rootView, MainFragment fragment) {
        this.dateView = dateView;
        this.rootView = rootView;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i2) {
        View dateView = this.dateView;

        View rootView = this.rootView;
        MainFragment fragment = this.fragment;
        int i3 = MainFragment.initialIndex;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        int year = ((DatePicker) dateView.findViewById(R.id.datePick)).getYear();
        // DatePicker months count from 0, so 1 is added: January arrives as 0 and becomes 1,
        // December arrives as 11 and becomes 12.
        int monthValue = ((DatePicker) dateView.findViewById(R.id.datePick)).getMonth() + 1;
        int dayOfMonth = ((DatePicker) dateView.findViewById(R.id.datePick)).getDayOfMonth();

        String day;
        // Single-digit values get a leading zero, so day 7 becomes "07" while day 12 stays "12".
        // The month is padded the same way below.
        if (dayOfMonth < 10) {

            day = Intrinsics.stringPlus("0", dayOfMonth);
        } else {
            day = String.valueOf(dayOfMonth);
        }
        String month;
        if (monthValue < 10) {

            month = Intrinsics.stringPlus("0", monthValue);
        } else {
            month = String.valueOf(monthValue);
        }

        // Year, month and day are passed in that order with '/' between them. With month 3 and day
        // 7, the text after the year is "/03/07".
        String formattedDate = ViewUtils.concatIntAndChars(year, '/', month, '/', day) ;

        ((AutoCompleteTextView) rootView.findViewById(R.id.etDateTo)).setText(formattedDate);
        Toast.makeText(fragment.getActivity(), formattedDate, Toast.LENGTH_SHORT).show();
    }
}
