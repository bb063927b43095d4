/*
 * Opens a date dialog from the draw screen using the alert_dialog layout, with its picker starting
 * on the current date. The date the user confirms ends up as text in the root view's etDateTo
 * button. Cancel is wired to DrawDialogNoOpListener.instance.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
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
 * view to DateToPickListener.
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
        Intrinsics.checkNotNullParameter(drawFragment, "this$0");
        AlertDialog.Builder builder = new AlertDialog.Builder(drawFragment.getActivity());
        LayoutInflater inflater = drawFragment.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(inflater, "layoutInflater");
        // The layout is inflated fresh on each click, so every dialog gets its own picker, and the
        // OK listener reads that same instance.
        final View dialogView = inflater.inflate(R.layout.alert_dialog, null);
        builder.setView(dialogView);
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is zero-based,
        // matching the picker's init argument, so the dialog opens on today.
        Calendar instance = Calendar.getInstance();
        ((DatePicker) ViewUtils.formatNowAndFind(ViewUtils.createDateFormat(new SimpleDateFormat("yyyy/MM/dd", Locale.US), "yyyy/MM/dd", Locale.US), dialogView, R.id.datePick)).init(instance.get(1), instance.get(2), instance.get(5), DrawDateChangedListener.INSTANCE);
        // DateToPickListener accepts any Fragment, which lets the draw fragment share the handler
        // used by the notes screen.
        builder.setPositiveButton("OK", new DateToPickListener(dialogView, rootView, drawFragment));
        builder.setNeutralButton("Cancel", DrawDialogNoOpListener.instance);
        builder.create().show();
    }
}
