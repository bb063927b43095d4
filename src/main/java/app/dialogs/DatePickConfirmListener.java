/*
 * Handles OK in the date dialog. It reads year, month and day from the dialog's DatePicker and
 * zero-pads month and day to two digits. It then writes the built date text onto the invoice-date
 * button in the root view held by the shared Ref, and shows the same text in a toast. The root
 * view is read from the Ref at click time, so it must be set before OK is pressed.
 */
package app.dialogs;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Toast;

import com.lorretia.navigation.R;
import com.lorretia.navigation.purchases.MyPurchases;

import app.helpers.ViewUtils;

public final class DatePickConfirmListener implements DialogInterface.OnClickListener {
    public final View dialogView;
    public final Ref.ObjectRef rootViewRef;
    public final MyPurchases purchases;

    public DatePickConfirmListener(View view, Ref.ObjectRef ref, MyPurchases purchases) {
        this.dialogView = view;
        this.rootViewRef = ref;
        this.purchases = purchases;
    }

    public final void onClick(DialogInterface dialog, int which) {
        View dialogView = this.dialogView;
        Ref.ObjectRef rootViewRef = this.rootViewRef;
        MyPurchases purchases = this.purchases;
        int year;
        int month;
        int dayOfMonth;
        String dayText;
        String monthText;

        Intrinsics.checkNotNullParameter(rootViewRef, "$rootView");
        Intrinsics.checkNotNullParameter(purchases, "this$0");
        year = ((DatePicker)dialogView.findViewById(R.id.datePick)).getYear();
        // DatePicker months run 0 to 11, so one is added; picking March gives getMonth() 2, month
        // 3, padded to "03" below.
        month = ((DatePicker)dialogView.findViewById(R.id.datePick)).getMonth() + 1;
        dayOfMonth = ((DatePicker)dialogView.findViewById(R.id.datePick)).getDayOfMonth();

        // zero-pad day and month
        if(dayOfMonth < 10) {
            // Only single digits get the leading zero: day 7 becomes "07", day 17 stays "17".
            dayText = Intrinsics.stringPlus("0", dayOfMonth);
        } else {
            dayText = String.valueOf(dayOfMonth);
        }

        if(month < 10) {
            monthText = Intrinsics.stringPlus("0", month);
        } else {
            monthText = String.valueOf(month);
        }

        ((Button)((View) rootViewRef.element).findViewById(R.id.butinvdate)).setText((CharSequence) ViewUtils.concatIntAndChars(year, '/', monthText, '/', dayText));
        Toast.makeText(purchases.getActivity(), (CharSequence)ViewUtils.concatIntAndChars(year, '/', monthText, '/', dayText), Toast.LENGTH_SHORT).show();
    }
}
