/*
 * Dialog confirm handler that reads the date chosen in the picker view and writes it to etDate on
 * the root view as year, month and day joined by slashes, then shows the same text in a short
 * toast.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.Toast;

import com.lorretia.navigation.NoteDetails;
import com.lorretia.navigation.R;

import app.helpers.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DatePickDialogListener implements DialogInterface.OnClickListener {
    public final View pickerView;
    public final NoteDetails noteDetails;
    public final View rootView;

    public DatePickDialogListener(View view, View view2, NoteDetails noteDetails) {
        this.pickerView = view;
        this.rootView = view2;
        this.noteDetails = noteDetails;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i2) {
        View view = this.pickerView;
        View view2 = this.rootView;
        NoteDetails noteDetails = this.noteDetails;
        int i3 = NoteDetails.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(noteDetails, "this$0");
        int year = ((DatePicker) view.findViewById(R.id.datePick)).getYear();
        // DatePicker months are zero-based, so one is added; for example index 8 becomes 9.
        int month = ((DatePicker) view.findViewById(R.id.datePick)).getMonth() + 1;
        int dayOfMonth = ((DatePicker) view.findViewById(R.id.datePick)).getDayOfMonth();
        // Zero-pad day and month to two digits
        String valueOf = dayOfMonth < 10 ? Intrinsics.stringPlus("0", dayOfMonth) : String.valueOf(dayOfMonth);
        // Values below 10 get a leading zero, so month 9 becomes "09" while 12 stays "12"; the day
        // follows the same rule.
        String valueOf2 = month < 10 ? Intrinsics.stringPlus("0", month) : String.valueOf(month);
        ((AutoCompleteTextView) view2.findViewById(R.id.etDate)).setText(ViewUtils.concatIntAndChars(year, '/', valueOf2, '/', valueOf));
        // The toast text is rebuilt from the same parts rather than read back from etDate.
        Toast.makeText(noteDetails.getActivity(), ViewUtils.concatIntAndChars(year, '/', valueOf2, '/', valueOf), Toast.LENGTH_SHORT).show();
    }
}
