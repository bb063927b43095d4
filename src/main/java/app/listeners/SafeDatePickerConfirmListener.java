/*
 * OK-button listener for the MySafe date dialog. It reads year, month and day from the datePick
 * picker in the dialog layout and pads month and day to two digits. It then sets the text of
 * butsafedate1 under the root view held in the Ref to year/MM/dd, and shows the same text in a
 * short toast.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Toast;

import com.lorretia.navigation.MySafe;
import com.lorretia.navigation.R;

import app.helpers.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SafeDatePickerConfirmListener implements DialogInterface.OnClickListener {
    /**
     * element must already hold a View when OK is pressed, because it is cast and searched at
     * click time.
     */
    public final Ref.ObjectRef rootView;
    public final MySafe mySafe;
    public final View view;

    public SafeDatePickerConfirmListener(View view, Ref.ObjectRef ref, MySafe mySafe) {
        this.view = view;
        this.rootView = ref;
        this.mySafe = mySafe;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        View nView = this.view;
        Ref.ObjectRef ref = this.rootView;
        MySafe mySafe = this.mySafe;
        int defaultIndex = MySafe.DEFAULT_INDEX;
        int year = ((DatePicker) nView.findViewById(R.id.datePick)).getYear();
        // DatePicker months are zero-based, so 1 is added. A picked March reads as 2 and becomes
        // 3.
        int month = ((DatePicker) nView.findViewById(R.id.datePick)).getMonth() + 1;
        int dayOfMonth = ((DatePicker) nView.findViewById(R.id.datePick)).getDayOfMonth();
        // Values below 10 get a leading zero, so day 7 becomes "07" while day 12 stays "12". This
        // keeps month and day at two digits each.
        String str = dayOfMonth < 10 ? Intrinsics.stringPlus("0", Integer.valueOf(dayOfMonth)) : String.valueOf(dayOfMonth);
        String str2 = month < 10 ? Intrinsics.stringPlus("0", Integer.valueOf(month)) : String.valueOf(month);
        ((Button) ((View) ref.element).findViewById(R.id.butsafedate1)).setText(ViewUtils.concatIntAndChars(year, '/', str2, '/', str));
        // The toast repeats the same string set on the button.
        Toast.makeText(mySafe.getActivity(), ViewUtils.concatIntAndChars(year, '/', str2, '/', str), Toast.LENGTH_SHORT).show();
    }
}
