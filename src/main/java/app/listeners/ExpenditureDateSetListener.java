/*
 * Confirm handler for the expenditure date dialog. It takes the date from the datePick widget in
 * the dialog view and pads month and day to two digits. It joins them with the year using slashes,
 * sets the result as the text of the butexdate button on the view held in the Ref.ObjectRef, and
 * shows it in a short toast.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Toast;

import com.lorretia.navigation.MyExpenditure;
import com.lorretia.navigation.R;

import app.helpers.ViewUtils;
public final class ExpenditureDateSetListener implements DialogInterface.OnClickListener {
    public final View dateView;
    public final Ref.ObjectRef rootView;
    public final MyExpenditure expenditure;

    public ExpenditureDateSetListener(View dateView, Ref.ObjectRef rootView, MyExpenditure expenditure) {
        this.dateView = dateView;
        this.rootView = rootView;
        this.expenditure = expenditure;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i2) {
        View dateView = this.dateView;
        // The holder is read now, at click time, so the date lands on whatever view it refers to
        // when OK is pressed.
        Ref.ObjectRef rootView = this.rootView;
        MyExpenditure expenditure = this.expenditure;
        int i3 = MyExpenditure.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(rootView, "$rootView");
        Intrinsics.checkNotNullParameter(expenditure, "this$0");

        int year = ((DatePicker) dateView.findViewById(R.id.datePick)).getYear();
        // getMonth is zero-based, so 1 is added; December's 11 becomes 12.
        int monthValue = ((DatePicker) dateView.findViewById(R.id.datePick)).getMonth() + 1;
        int dayOfMonth = ((DatePicker) dateView.findViewById(R.id.datePick)).getDayOfMonth();

        String day;
        // Values under 10 get a leading "0", so day 4 becomes "04". Values of 10 and up are used
        // as they are.
        if (dayOfMonth < 10) {
            day = Intrinsics.stringPlus("0", dayOfMonth);
        } else {
            day = String.valueOf(dayOfMonth);
        }
        String month;
        if (monthValue < 10) {
            month = Intrinsics.stringPlus("0", monthValue);
        } else {
            month = String.valueOf(monthValue);
        }

        // Month 9 and day 4 give text ending in "/09/04" after the year, so month and day always
        // take two digits each.
        String dateString = ViewUtils.concatIntAndChars(year, '/', month, '/', day);
        ((Button) ((View) rootView.element).findViewById(R.id.butexdate)).setText(dateString);
        Toast.makeText(expenditure.getActivity(), dateString, Toast.LENGTH_SHORT).show();
    }
}
