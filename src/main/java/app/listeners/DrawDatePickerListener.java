package app.listeners;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import com.lorretia.navigation.R;
import com.lorretia.navigation.draw;

import app.helpers.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Builds and shows a date dialog for the draw screen. Its OK button passes the dialog and the root
 * view to DrawDatePickedListener.
 */
public final class DrawDatePickerListener implements View.OnClickListener {
    public final draw drawFragment;
    public final View rootView;

    public DrawDatePickerListener(draw drawFragment, View rootView) {
        this.drawFragment = drawFragment;
        this.rootView = rootView;
    }

    @Override
    public final void onClick(View view) {
        draw drawFragment = this.drawFragment;
        View rootView = this.rootView;
        int rowNumber = draw.rowNumber;
        h.q.c.i.e(drawFragment, "this$0");
        AlertDialog.Builder builder = new AlertDialog.Builder(drawFragment.k());
        LayoutInflater inflater = drawFragment.v();
        h.q.c.i.d(inflater, "layoutInflater");
        final View dialogView = inflater.inflate(R.layout.alert_dialog, null);
        builder.setView(dialogView);
        // The picker starts on today's date.
        Calendar instance = Calendar.getInstance();
        ((DatePicker) ViewUtils.formatNowAndFind(ViewUtils.createDateFormat(new SimpleDateFormat("yyyy/MM/dd", Locale.US), "yyyy/MM/dd", Locale.US), dialogView, R.id.datePick)).init(instance.get(1), instance.get(2), instance.get(5), DrawDateChangeListener.INSTANCE);
        builder.setPositiveButton("OK", new DrawDatePickedListener(dialogView, rootView, drawFragment));
        builder.setNeutralButton("Cancel", DrawCancelListener.INSTANCE);
        builder.create().show();
    }
}
