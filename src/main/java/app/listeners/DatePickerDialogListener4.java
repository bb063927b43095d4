/*
 * Opens a date-picker dialog each time the bound view is clicked. A fresh alert_dialog layout is
 * inflated per click and its DatePicker is set to today. Confirming passes the dialog view, the
 * anchor view and the draw fragment to DrawDateFromPickListener, while Cancel uses a listener that
 * does nothing.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import com.lorretia.navigation.R;
import com.lorretia.navigation.draw;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.helpers.ViewUtils;

public final /* synthetic */ class DatePickerDialogListener4 implements View.OnClickListener {
    public final /* synthetic */ draw drawFragment;
    public final /* synthetic */ View anchorView;

    public DatePickerDialogListener4(draw drawFragment, View view) {
        this.drawFragment = drawFragment;
        this.anchorView = view;
    }

    @Override
    public final void onClick(View view) {
        draw fragment = this.drawFragment;
        View anchor = this.anchorView;
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        LayoutInflater inflater = fragment.getLayoutInflater();
        // Inflating with a null parent means the layout root's own layout parameters are not
        // applied; the dialog supplies the container.
        View dialogView = inflater.inflate(R.layout.alert_dialog, null);
        builder.setView(dialogView);
        // Start the picker on today's date
        Calendar instance = Calendar.getInstance();
        ((DatePicker) ViewUtils.formatNowAndFind(ViewUtils.createDateFormat(new SimpleDateFormat("yyyy/MM/dd", Locale.US), "yyyy/MM/dd", Locale.US), dialogView, R.id.datePick)).init(instance.get(1), instance.get(2), instance.get(5), DrawDateChangedListener.INSTANCE);
        // The picker above is set from Calendar fields 1, 2 and 5, which are YEAR, MONTH and
        // DAY_OF_MONTH. MONTH is zero-based, so a January date passes 0, which DatePicker.init
        // also expects.
        builder.setPositiveButton("OK", new DrawDateFromPickListener(dialogView, anchor, fragment));
        builder.setNeutralButton("Cancel", NoOpDialogClickListener.instance);
        builder.create().show();
    }
}
