/*
 * Click handler that builds and shows a date dialog for NoteDetails. It inflates alert_dialog,
 * starts its DatePicker on today's date, and sets OK to a DatePickDialogListener given the dialog
 * layout, the captured view and the fragment. Cancel is set to
 * NoteDetailsConfirmListener.instance.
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
import java.util.Date;
import java.util.Locale;

public final class DatePickerDialogListener3 implements View.OnClickListener {
    public final NoteDetails details;
    public final View view;

    public DatePickerDialogListener3(NoteDetails details, View view) {
        this.details = details;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        NoteDetails this$0 = details;
        View view = this.view;
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this$0.getActivity());
        LayoutInflater layoutInflater = this$0.getLayoutInflater();
        // The parent is null because AlertDialog supplies its own container through setView.
        View dialogLayout = layoutInflater.inflate(R.layout.alert_dialog, null);
        dialogBuilder.setView(dialogLayout);
        Calendar calendar = Calendar.getInstance();
        new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new Date());
        String currentDate = new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new Date());
        DatePicker datePicker = dialogLayout.findViewById(R.id.datePick);
        // Calendar fields 1, 2 and 5 are YEAR, the zero-based MONTH and DAY_OF_MONTH, matching
        // what DatePicker.init expects, so the picker opens on today. Changes are not acted on
        // while the dialog is open.
        datePicker.init(
                calendar.get(1),
                calendar.get(2),
                calendar.get(5),
                DateChangeNoOpListener.INSTANCE
        );
        dialogBuilder.setPositiveButton("OK", new DatePickDialogListener(dialogLayout, view, this$0));
        // Cancel is a neutral button, so it appears apart from OK and not in the negative slot.
        dialogBuilder.setNeutralButton("Cancel", NoteDetailsConfirmListener.instance);
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }
}
