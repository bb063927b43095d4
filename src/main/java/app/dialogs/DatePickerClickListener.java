/*
 * Opens a date dialog over the purchases screen with its DatePicker set to the current date and
 * date-change events ignored. OK goes to DatePickConfirmListener with the dialog view, the shared
 * root-view Ref and the screen; Cancel does nothing. The Ref is passed on unread, so the button
 * that receives the date is whatever the Ref holds when OK is clicked.
 */
package app.dialogs;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import com.lorretia.navigation.R;
import com.lorretia.navigation.purchases.MyPurchases;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.helpers.ViewUtils;

public final class DatePickerClickListener implements View.OnClickListener {
    public final MyPurchases purchases;
    public final Ref.ObjectRef rootViewRef;
    public DatePickerClickListener(MyPurchases myPurchases, Ref.ObjectRef ref) {
        this.purchases = myPurchases;
        this.rootViewRef = ref;
    }

    @Override
    public final void onClick(View view) {
        MyPurchases myPurchases = this.purchases;
        Ref.ObjectRef ref = this.rootViewRef;
        Intrinsics.checkNotNullParameter(myPurchases, "this$0");
        Intrinsics.checkNotNullParameter(ref, "$rootView");
        AlertDialog.Builder builder = new AlertDialog.Builder(myPurchases.getActivity());
        LayoutInflater inflater = myPurchases.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(inflater, "layoutInflater");
        // Inflated fresh on each click, so every dialog gets its own picker.
        View dialogView = inflater.inflate(R.layout.alert_dialog, null);
        builder.setView(dialogView);
        // Calendar fields 1, 2 and 5 read below are YEAR, MONTH and DAY_OF_MONTH; MONTH is
        // zero-based, the same form DatePicker.init expects, so no adjustment is made here.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
        Locale locale = Locale.US;
        // start the picker on today's date
        ((DatePicker)ViewUtils.formatNowAndFind(ViewUtils.createDateFormat(dateFormat, "yyyy/MM/dd", locale), dialogView, R.id.datePick)).init(calendar.get(1), calendar.get(2), calendar.get(5), NoOpDateChangedListener.INSTANCE);
        builder.setPositiveButton("OK", new DatePickConfirmListener(dialogView, ref, myPurchases)).setNeutralButton("Cancel", NoOpCancelListener.INSTANCE).create().show();
    }

}
