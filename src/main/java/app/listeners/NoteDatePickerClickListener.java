/*
 * Click handler that shows a date-picker dialog for NoteDetails, using layout alert_dialog. The
 * datePick picker, found through ViewUtils.formatNowAndFind, is set to today's date with the
 * shared NoOpDateChangedListener, so dragging the picker triggers nothing by itself. On OK,
 * ReceiptDateConfirmListener receives the inflated layout, the target view stored at construction
 * and NoteDetails. Cancel uses the shared NoteDetailsNoopListener.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import com.lorretia.navigation.NoteDetails;
import com.lorretia.navigation.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.helpers.ViewUtils;

public final class NoteDatePickerClickListener implements View.OnClickListener {
    public final NoteDetails noteDetails;
    public final View view;

    public NoteDatePickerClickListener(NoteDetails noteDetails, View view) {
        this.noteDetails = noteDetails;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        NoteDetails noteDetails = this.noteDetails;
        View view2 = this.view;
        int defaultFlag = NoteDetails.DEFAULT_FLAG;
        AlertDialog.Builder builder = new AlertDialog.Builder(noteDetails.getActivity());
        LayoutInflater layoutInflater = noteDetails.getLayoutInflater();
        // The layout is inflated with a null parent because the dialog supplies the container.
        // This same view must go to the OK listener so that it works on this dialog's picker.
        View inflate = layoutInflater.inflate(R.layout.alert_dialog, null);
        builder.setView(inflate);
        Calendar instance = Calendar.getInstance();
        DatePicker findExactFormattedDatePicker = (DatePicker) ViewUtils.formatNowAndFind(ViewUtils.createDateFormat(new SimpleDateFormat("yyyy/MM/dd", Locale.US), "yyyy/MM/dd", Locale.US), inflate, R.id.datePick);
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is zero-based, which
        // is the form DatePicker.init expects, so no adjustment is needed here.
        int year = instance.get(1);
        int month = instance.get(2);
        int day = instance.get(5);
        NoOpDateChangedListener noOpDateChangedListener = NoOpDateChangedListener.instance;
        findExactFormattedDatePicker.init(year, month, day, noOpDateChangedListener);
        builder.setPositiveButton("OK", new ReceiptDateConfirmListener(inflate, view2, noteDetails));
        builder.setNeutralButton("Cancel", NoteDetailsNoopListener.instance);
        builder.create().show();
    }
}
