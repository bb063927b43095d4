/*
 * Handles the OK button of a date dialog for MainFragment. It reads the date from the dialog's
 * datePick picker and zero-pads the month and day. It then writes year, month and day joined by
 * slashes into the root view's etDateFrom field and shows the same text in a short toast.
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

public final class DateFromPickListener implements DialogInterface.OnClickListener {
    public final View dialogView;
    public final View rootView;
    public final MainFragment mainFragment;

    public DateFromPickListener(View dialogView, View rootView, MainFragment mainFragment) {
        this.dialogView = dialogView;
        this.rootView = rootView;
        this.mainFragment = mainFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        View dialogView = this.dialogView;
        View rootView = this.rootView;
        MainFragment fragment = this.mainFragment;
        int initialIndex = MainFragment.initialIndex;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        int year = ((DatePicker) dialogView.findViewById(R.id.datePick)).getYear();
        // DatePicker months run from 0 to 11, so 1 is added to get calendar numbering; a picked
        // index of 2 becomes month 3.
        int month = ((DatePicker) dialogView.findViewById(R.id.datePick)).getMonth() + 1;
        int dayOfMonth = ((DatePicker) dialogView.findViewById(R.id.datePick)).getDayOfMonth();
        // Values below 10 get a leading zero, so day 5 becomes "05" while day 12 stays "12"; the
        // month is padded the same way.
        String dayText = dayOfMonth < 10 ? Intrinsics.stringPlus("0", dayOfMonth) : String.valueOf(dayOfMonth);
        String monthText = month < 10 ? Intrinsics.stringPlus("0", month) : String.valueOf(month);
        ((AutoCompleteTextView) rootView.findViewById(R.id.etDateFrom)).setText(ViewUtils.concatIntAndChars(year, '/', monthText, '/', dayText));
        Toast.makeText(fragment.getActivity(), ViewUtils.concatIntAndChars(year, '/', monthText, '/', dayText), Toast.LENGTH_SHORT).show();
    }
}
