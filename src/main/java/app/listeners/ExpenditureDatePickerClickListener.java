/*
 * Opens a date dialog for the expenditure screen. It inflates the alert_dialog layout and starts
 * its datePick widget on today's date. OK goes to ExpenditureDateSetListener, which writes the
 * chosen date back to the screen; Cancel uses a listener that does nothing. The root view arrives
 * wrapped in a Ref.ObjectRef, so the OK handler reads whatever view the holder refers to when OK
 * is pressed.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import com.lorretia.navigation.MyExpenditure;
import com.lorretia.navigation.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.helpers.ViewUtils;
public final class ExpenditureDatePickerClickListener implements View.OnClickListener {
    public final MyExpenditure expenditure;
    public final Ref.ObjectRef rootView;

    public ExpenditureDatePickerClickListener(MyExpenditure expenditure, Ref.ObjectRef rootView) {
        this.expenditure = expenditure;
        this.rootView = rootView;
    }

    @Override
    public final void onClick(View view) {
        MyExpenditure expenditure = this.expenditure;
        Ref.ObjectRef rootView = this.rootView;
        int i2 = MyExpenditure.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(expenditure, "this$0");
        Intrinsics.checkNotNullParameter(rootView, "$rootView");

        AlertDialog.Builder builder = new AlertDialog.Builder(expenditure.getActivity());

        LayoutInflater layoutInflater = expenditure.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");

        // The layout is inflated without a parent; the dialog provides the container through
        // setView.
        View inflate = layoutInflater.inflate(R.layout.alert_dialog, null);
        builder.setView(inflate);
        Calendar instance = Calendar.getInstance();
        // The helper receives a US-locale yyyy/MM/dd format, the inflated view and the datePick
        // id. Its result is cast straight to DatePicker.
        DatePicker datePicker = (DatePicker) ViewUtils.formatNowAndFind(
                ViewUtils.createDateFormat(new SimpleDateFormat("yyyy/MM/dd", Locale.US), "yyyy/MM/dd",
                        Locale.US), inflate, R.id.datePick);

        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so the picker opens on the
        // current date. Its change listener ignores changes, so only the OK handler reads the
        // choice.
        datePicker.init(instance.get(1), instance.get(2), instance.get(5), NoOpDateChangedListener3.instance);
        // The same inflated view is handed on, so the OK handler reads the picker the user
        // actually saw.
        builder.setPositiveButton("OK", new ExpenditureDateSetListener(inflate, rootView, expenditure));
        builder.setNeutralButton("Cancel", NoteDetailsNoOpDialogListener3.INSTANCE);
        builder.create().show();
    }
}
