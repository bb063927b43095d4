/*
 * Checks a device-repair note before saving. The outcome depends on whether the rb_allll checkbox
 * in the NoteDetails view is ticked. When it is ticked, empty numeric fields are set to "0", the
 * count of devices not yet returned is written into the form view, and up to three non-blocking
 * dialogs may open in one click: undelivered devices, unpaid balance, and unchecked device. Their
 * buttons hand off to other listeners, which receive the fragment, the form view or the computed
 * amounts. When it is not ticked, the checkbox label is cleared and a fixed status text is shown.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.lorretia.navigation.NoteDetails;
import com.lorretia.navigation.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class SaveNoteClickListener implements View.OnClickListener {
    public final View formView;
    public final NoteDetails noteDetails;

    public SaveNoteClickListener(NoteDetails noteDetails, View view) {
        this.noteDetails = noteDetails;
        this.formView = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NoteDetails noteDetails = this.noteDetails;
        View formView = this.formView;
        int defaultFlag = NoteDetails.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(noteDetails, "this$0");
        // Each lookup below needs noteDetails.getView() to be non-null. With a null root, the next method
        // call throws NullPointerException.
        View checkRoot = noteDetails.getView();
        View target = null;
        // A ticked checkbox runs the delivery checks below and returns early. An unticked one
        // falls through to the last few lines.
        if (((CheckBox) (checkRoot == null ? null : checkRoot.findViewById(R.id.rb_allll))).isChecked()) {
            View checkDateRoot = noteDetails.getView();
            ((TextView) (checkDateRoot == null ? null : checkDateRoot.findViewById(R.id.etMyCheckPhone3))).setText(noteDetails.todayDate.toString());
            View priceRoot = noteDetails.getView();
            // Empty price, paid-before, devices-in and devices-out fields are set to "0" before
            // any parsing, so parseInt and BigDecimal never see an empty string. Other non-numeric
            // text, such as "abc" or a single space, still throws NumberFormatException.
            if (Intrinsics.areEqual(((EditText) (priceRoot == null ? null : priceRoot.findViewById(R.id.etPrice))).getText().toString(), "")) {
                View priceResetRoot = noteDetails.getView();
                ((EditText) (priceResetRoot == null ? null : priceResetRoot.findViewById(R.id.etPrice))).setText("0");
            }
            View beforeRoot = noteDetails.getView();
            if (Intrinsics.areEqual(((EditText) (beforeRoot == null ? null : beforeRoot.findViewById(R.id.etBefore))).getText().toString(), "")) {
                View beforeResetRoot = noteDetails.getView();
                ((EditText) (beforeResetRoot == null ? null : beforeResetRoot.findViewById(R.id.etBefore))).setText("0");
            }
            View devInRoot = noteDetails.getView();
            if (Intrinsics.areEqual(((EditText) (devInRoot == null ? null : devInRoot.findViewById(R.id.etNumDevIn))).getText().toString(), "")) {
                View devInResetRoot = noteDetails.getView();
                ((EditText) (devInResetRoot == null ? null : devInResetRoot.findViewById(R.id.etNumDevIn))).setText("0");
            }
            View devOutRoot = noteDetails.getView();
            if (Intrinsics.areEqual(((EditText) (devOutRoot == null ? null : devOutRoot.findViewById(R.id.etNumDevOut))).getText().toString(), "")) {
                View devOutResetRoot = noteDetails.getView();
                ((EditText) (devOutResetRoot == null ? null : devOutResetRoot.findViewById(R.id.etNumDevOut))).setText("0");
            }
            View devInCountRoot = noteDetails.getView();
            int devicesIn = Integer.parseInt(((EditText) (devInCountRoot == null ? null : devInCountRoot.findViewById(R.id.etNumDevIn))).getText().toString());
            View devOutCountRoot = noteDetails.getView();
            // Example: 3 devices in and 1 out gives 2, which is shown in devIn_devOut and opens
            // the dialog. 1 in and 3 out gives -2, which is shown as is and opens no dialog.
            int remainingDevices = devicesIn - Integer.parseInt(((EditText) (devOutCountRoot == null ? null : devOutCountRoot.findViewById(R.id.etNumDevOut))).getText().toString());
            ((TextInputEditText) formView.findViewById(R.id.devIn_devOut)).setText(String.valueOf(remainingDevices));
            if (remainingDevices > 0) {
                // AlertDialog.show() does not block, so the method carries on, and the payment and
                // check-status dialogs below can open on top of this one in the same click.
                AlertDialog.Builder builder = new AlertDialog.Builder(noteDetails.getActivity());
                builder.setTitle("لم يتم تسليم كل الاجهزة المستلمه من العميل! ");
                builder.setMessage(" الاجهزة المتبقية : " + remainingDevices + "  -هل تريد تسليم كل الاجهزة الان ؟  ");
                builder.setPositiveButton("نعم  ", new CopyDevNumbersListener(noteDetails));
                builder.setNegativeButton(noteDetails.getString(R.string.cancel), new PhoneCheckListener(noteDetails, formView));
                builder.show();
            }
            View priceTextRoot = noteDetails.getView();
            String priceText = ((EditText) (priceTextRoot == null ? null : priceTextRoot.findViewById(R.id.etPrice))).getText().toString();
            BigDecimal price = new BigDecimal(priceText);
            View beforeTextRoot = noteDetails.getView();
            String beforeText = ((EditText) (beforeTextRoot == null ? null : beforeTextRoot.findViewById(R.id.etBefore))).getText().toString();
            BigDecimal paidBefore = new BigDecimal(beforeText);
            // The amount still owed is the price minus what was paid before. For example, price
            // 150 and paid 100 give 50, which appears in the message and is passed, with
            // paidBefore, to the add-to-debt button's listener.
            BigDecimal remaining = price.subtract(paidBefore);
            Intrinsics.checkNotNullExpressionValue(remaining, "this.subtract(other)");
            // compareTo ignores scale, so 0 and 0.0 both equal the 0.00 built here. Only a
            // strictly positive balance opens this dialog, and an overpayment opens nothing.
            if (remaining.compareTo(new BigDecimal((double) 0).setScale(2, RoundingMode.HALF_EVEN)) > 0) {
                AlertDialog.Builder paymentBuilder = new AlertDialog.Builder(noteDetails.getActivity());
                paymentBuilder.setTitle("لم يتم أستلام المبلغ  المتبقي لدى العميل! ");
                paymentBuilder.setMessage(" المبلغ المتبقي لدى العميل : " + remaining + " ");
                paymentBuilder.setPositiveButton("تسديد الان  ", new PriceCopyDialogListener(noteDetails));
                paymentBuilder.setNegativeButton("إضافة للمديونية", new NoteSaveClick(formView, noteDetails, remaining, paidBefore));
                paymentBuilder.show();
            }
            View statusRoot = noteDetails.getView();
            // The etMyCheckPhone2 text is compared with the db_text6 string resource using equals.
            // On a match, the user is asked whether the device has been checked.
            if (Intrinsics.areEqual(((TextView) (statusRoot == null ? null : statusRoot.findViewById(R.id.etMyCheckPhone2))).getText(), noteDetails.getString(R.string.db_text6))) {
                AlertDialog.Builder checkBuilder = new AlertDialog.Builder(noteDetails.getActivity());
                checkBuilder.setTitle("حالة فحص الجهاز");
                checkBuilder.setMessage("هل تم فحص الجهاز؟");
                checkBuilder.setPositiveButton(noteDetails.getString(R.string.db_text4), new NoteDetailsModeListener(noteDetails));
                checkBuilder.setNegativeButton("غير جاهز", new NotSelectListener(formView, noteDetails));
                checkBuilder.show();
            }
            // This overwrites the todayDate text written at the start of the branch, so after a
            // ticked click etMyCheckPhone3 and the checkbox label both show currentDate.
            String currentDateText = noteDetails.currentDate.toString();
            View dateTextRoot = noteDetails.getView();
            ((TextView) (dateTextRoot == null ? null : dateTextRoot.findViewById(R.id.etMyCheckPhone3))).setText(currentDateText);
            View allRoot = noteDetails.getView();
            if (allRoot != null) {
                target = allRoot.findViewById(R.id.rb_allll);
            }
            ((CheckBox) target).setText(currentDateText);
            return;
        }
        // In the unticked path, the date label that the ticked path puts on the checkbox is
        // cleared, and etMyCheckPhone3 gets the db_text7 string.
        View clearRoot = noteDetails.getView();
        ((CheckBox) (clearRoot == null ? null : clearRoot.findViewById(R.id.rb_allll))).setText("");
        View messageRoot = noteDetails.getView();
        if (messageRoot != null) {
            target = messageRoot.findViewById(R.id.etMyCheckPhone3);
        }
        ((TextView) target).setText(noteDetails.getString(R.string.db_text7));
    }
}
