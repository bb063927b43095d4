/*
 * Opens an AlertDialog holding the alert_dialog layout, with its DatePicker set to today's year,
 * month and day from Calendar. OK is wired to DatePickConfirmListener, which receives the inflated
 * view, the anchor view and the notes fragment. Cancel uses the shared NoteDialogListener.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.DatePicker;

import com.lorretia.navigation.MyNotes;
import com.lorretia.navigation.R;

import java.util.Calendar;

public final class DatePickerDialogListener2 implements View.OnClickListener {
    public final MyNotes notes;
    public final View anchorView;

    public DatePickerDialogListener2(MyNotes notes, View anchorView) {
        this.notes = notes;
        this.anchorView = anchorView;
    }

    @Override
    public final void onClick(View v) {
        AlertDialog.Builder myDialog = new AlertDialog.Builder(this.notes.getActivity());
        android.view.View myCustomView = this.notes.getLayoutInflater().inflate(R.layout.alert_dialog, null);
        myDialog.setView(myCustomView);
        java.util.Calendar cal = Calendar.getInstance();
        DatePicker myDatapickernote = (DatePicker) myCustomView.findViewById(R.id.datePick);
        myDatapickernote.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), NoOpDateChangedListener4.instance);
        // The inflated view is passed along so the OK listener can read the picker's chosen date
        // from it.
        myDialog.setPositiveButton("OK", new DatePickConfirmListener(myCustomView, this.anchorView, this.notes));
        myDialog.setNeutralButton("Cancel", NoteDialogListener.INSTANCE);
        myDialog.create().show();
    }
}
