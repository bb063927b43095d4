/*
 * Handles the OK button of a date dialog. It copies the picker's date into the root view's
 * etDateTo button as year, month and day joined by slashes, with month and day zero-padded, and
 * shows the same text in a toast. It takes any Fragment, so both the notes and draw screens'
 * dialogs build it.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.lorretia.navigation.R;

import app.helpers.ViewUtils;

public final class DateToPickListener implements DialogInterface.OnClickListener {
    public final View dialogView;
    public final View rootView;
    public final Fragment myNotes;

    public DateToPickListener(View dialogView, View rootView, Fragment myNotes) {
        this.dialogView = dialogView;
        this.rootView = rootView;
        this.myNotes = myNotes;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        View dialogView = this.dialogView;
        View rootView = this.rootView;
        androidx.fragment.app.Fragment fragment = this.myNotes;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        int year = ((DatePicker) dialogView.findViewById(R.id.datePick)).getYear();
        // getMonth is zero-based, hence the +1: index 0 becomes month 1 and index 11 becomes 12.
        int month = ((DatePicker) dialogView.findViewById(R.id.datePick)).getMonth() + 1;
        int dayOfMonth = ((DatePicker) dialogView.findViewById(R.id.datePick)).getDayOfMonth();
        // Padding keeps the text fixed-width: day 7 becomes "07" and day 23 is unchanged.
        String dayText = dayOfMonth < 10 ? Intrinsics.stringPlus("0", dayOfMonth) : String.valueOf(dayOfMonth);
        String monthText = month < 10 ? Intrinsics.stringPlus("0", month) : String.valueOf(month);
        ((Button) rootView.findViewById(R.id.etDateTo)).setText(ViewUtils.concatIntAndChars(year, '/', monthText, '/', dayText));
        Toast.makeText(fragment.getActivity(), ViewUtils.concatIntAndChars(year, '/', monthText, '/', dayText), Toast.LENGTH_SHORT).show();
    }
}
