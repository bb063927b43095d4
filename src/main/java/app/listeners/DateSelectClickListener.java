/*
 * Runs when OK is pressed in a date dialog. It reads the year, month and day from the dialog's
 * datePick and writes them as yyyy/MM/dd into the etDateTo button of a separate view. It then
 * shows the same text in a short toast on the draw fragment's activity. The dialog view and the
 * button's view are both fixed at construction.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Toast;

import com.lorretia.navigation.R;
import com.lorretia.navigation.draw;

public final class DateSelectClickListener implements DialogInterface.OnClickListener {

	public final View dialogView;
	public final View buttonView;
	public final draw draw;

	@Override
	public final void onClick(DialogInterface dialogInterface, int checkbox) {
		View dialogView = this.dialogView;
        View buttonView = this.buttonView;
        androidx.fragment.app.Fragment mainFragment = this.draw;
        int rowNumber = draw.rowNumber;
        Intrinsics.checkNotNullParameter(mainFragment, "this$0");
        int year = ((DatePicker) dialogView.findViewById(R.id.datePick)).getYear();
        // DatePicker months are zero-based, so one is added. March comes back as 2 and is written
        // as 3.
        int month = ((DatePicker) dialogView.findViewById(R.id.datePick)).getMonth() + 1;
        int day = ((DatePicker) dialogView.findViewById(R.id.datePick)).getDayOfMonth();
        // A single digit gets a leading zero, so day and month always have two digits. For
        // example, day 7 becomes "07" and day 12 stays "12".
        String dayText = day < 10 ? Intrinsics.stringPlus("0", Integer.valueOf(day)) : String.valueOf(day);
        String monthText = month < 10 ? Intrinsics.stringPlus("0", Integer.valueOf(month)) : String.valueOf(month);
        ((Button) buttonView.findViewById(R.id.etDateTo)).setText(year + "/" + monthText + "/" + dayText);
        Toast.makeText(mainFragment.getActivity(), year + "/" + monthText + "/" + dayText, Toast.LENGTH_SHORT).show();
    }

	public DateSelectClickListener(View dialogView, View buttonView, draw draw) {
        this.dialogView = dialogView;
        this.buttonView = buttonView;
        this.draw = draw;
    }
}
