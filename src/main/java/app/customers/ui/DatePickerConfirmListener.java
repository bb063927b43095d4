/*
 * Positive-button handler for a date dialog. It reads year, month and day from the DatePicker
 * under pickerRoot and formats them as year/MM/dd through ViewUtils.concatIntAndChars. That text
 * is written onto the butcadate Button inside dialogView and also shown in a short toast on the
 * SuppCredit fragment's activity.
 */
package app.customers.ui;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Toast;

import app.helpers.ViewUtils;

import com.lorretia.navigation.CustomersAndSuppliers.SuppCredit;
import com.lorretia.navigation.R;

public final class DatePickerConfirmListener implements DialogInterface.OnClickListener {

    public final View pickerRoot;
    public final View dialogView;
    public final SuppCredit credit;

    public DatePickerConfirmListener(View pickerRoot, View dialogView, SuppCredit credit) {
        this.pickerRoot = pickerRoot;
        this.dialogView = dialogView;
        this.credit = credit;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        View pickerRoot = this.pickerRoot;
        View dialogView = this.dialogView;
        androidx.fragment.app.Fragment fragment = this.credit;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        int year = ((DatePicker) pickerRoot.findViewById(R.id.datePick)).getYear();
        // DatePicker months are zero-based, so one is added: March comes back as 2 and becomes 3.
        int month = ((DatePicker) pickerRoot.findViewById(R.id.datePick)).getMonth() + 1;
        int dayOfMonth = ((DatePicker) pickerRoot.findViewById(R.id.datePick)).getDayOfMonth();
        // Zero-pads to two digits: 7 becomes "07", while 12 stays "12". The month is padded the
        // same way on the next line.
        String day = dayOfMonth < 10 ? Intrinsics.stringPlus("0", Integer.valueOf(dayOfMonth)) : String.valueOf(dayOfMonth);
        String monthText = month < 10 ? Intrinsics.stringPlus("0", Integer.valueOf(month)) : String.valueOf(month);
        ((Button) dialogView.findViewById(R.id.butcadate)).setText(ViewUtils.concatIntAndChars(year, '/', monthText, '/', day));
        Toast.makeText(fragment.getActivity(), ViewUtils.concatIntAndChars(year, '/', monthText, '/', day), Toast.LENGTH_SHORT).show();
    }
}
