/*
 * Handles the confirm button of a date dialog. It reads the date from the datePick picker inside
 * one view, formats it as year/month/day with the month and day padded to two digits, and writes
 * the result into the etDateReceipt field of a second view. It then shows a short toast with the
 * same date. Both views and the NoteDetails fragment are captured at construction and read only
 * when the button is pressed.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.Toast;

import app.helpers.ViewUtils;

import com.lorretia.navigation.NoteDetails;
import com.lorretia.navigation.R;

public final class ReceiptDateConfirmListener implements DialogInterface.OnClickListener {
    public final View datePickerView;
    public final View receiptView;
    public final NoteDetails noteDetails;

    public ReceiptDateConfirmListener(View view, View view2, NoteDetails noteDetails) {
        this.datePickerView = view;
        this.receiptView = view2;
        this.noteDetails = noteDetails;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        View datePickerView = this.datePickerView;
        View receiptView = this.receiptView;
        androidx.fragment.app.Fragment fragment = this.noteDetails;
        int defaultFlag = NoteDetails.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        int year = ((DatePicker) datePickerView.findViewById(R.id.datePick)).getYear();
        // DatePicker months start at 0 for January, so 1 is added here. For example, getMonth()
        // returning 2 becomes 3 and is shown as "03".
        int month = ((DatePicker) datePickerView.findViewById(R.id.datePick)).getMonth() + 1;
        int dayOfMonth = ((DatePicker) datePickerView.findViewById(R.id.datePick)).getDayOfMonth();
        // Padding example: day 7 becomes "07" and day 15 stays "15". The year is written without
        // padding.
        String dayText = dayOfMonth < 10 ? Intrinsics.stringPlus("0", Integer.valueOf(dayOfMonth)) : String.valueOf(dayOfMonth);
        String monthText = month < 10 ? Intrinsics.stringPlus("0", Integer.valueOf(month)) : String.valueOf(month);
        ((AutoCompleteTextView) receiptView.findViewById(R.id.etDateReceipt)).setText(ViewUtils.concatIntAndChars(year, '/', monthText, '/', dayText));
        Toast.makeText(fragment.getActivity(), "موعد استلام الجهاز   /  " + year + "/" + monthText + "/" + dayText, Toast.LENGTH_SHORT).show();
    }
}
