/*
 * Opens a date dialog from the MyNotes screen. It inflates the alert_dialog layout and starts its
 * picker on today's date. It wires OK to DateToPickListener, so the confirmed date is written into
 * the root view's etDateTo button.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import com.lorretia.navigation.MyNotes;
import com.lorretia.navigation.R;

import app.helpers.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class DatePickerDialogListener implements View.OnClickListener {
    public final MyNotes myNotes;
    public final View rootView;

    public DatePickerDialogListener(MyNotes myNotes, View rootView) {
        this.myNotes = myNotes;
        this.rootView = rootView;
    }

    @Override
    public final void onClick(View view) {
        MyNotes myNotes = this.myNotes;
        View rootView = this.rootView;
        int noteIndex = MyNotes.noteIndex;
        Intrinsics.checkNotNullParameter(myNotes, "this$0");
        AlertDialog.Builder builder = new AlertDialog.Builder(myNotes.getActivity());
        LayoutInflater inflater = myNotes.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(inflater, "layoutInflater");
        View dialogView = inflater.inflate(R.layout.alert_dialog, null);
        builder.setView(dialogView);
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so the picker opens on the
        // current date. MONTH is zero-based like the picker's own month, so no adjustment is made
        // here.
        Calendar instance = Calendar.getInstance();
        ((DatePicker) ViewUtils.formatNowAndFind(ViewUtils.createDateFormat(new SimpleDateFormat("yyyy/MM/dd", Locale.US), "yyyy/MM/dd", Locale.US), dialogView, R.id.datePick)).init(instance.get(1), instance.get(2), instance.get(5), NoteDatePickerListener.instance);
        // OK receives this same dialog view, so it reads the picker initialised above, together
        // with the root view whose button gets the text.
        builder.setPositiveButton("OK", new DateToPickListener(dialogView, rootView, myNotes));
        builder.setNeutralButton("Cancel", NoteDialogListener.INSTANCE);
        builder.create().show();
    }
}
