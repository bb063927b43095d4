/*
 * Builds and shows the payment dialog for one customer invoice when its button is clicked. It
 * reads the shared Ref holders at click time: the invoice number goes into the title, and the
 * CustomerDebit supplies the total shown and the credit amount. The rest are handed to
 * CreditPaymentConfirmListener, which runs on the positive button. The dialog's date button opens
 * DatePickerClickListener, which writes the picked date back into this dialog's butcadate button.
 */
package app.customers.ui;

import kotlin.jvm.internal.Ref;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.helpers.ViewUtils;
import app.purchases.CustomerDebit;

import com.lorretia.navigation.CustomersAndSuppliers.CustCredit;
import com.lorretia.navigation.R;


import java.math.BigDecimal;

// Opens the invoice payment dialog in the CustCredit fragment
public final class CreditPaymentDialogListener implements View.OnClickListener {

    public final CustCredit custCredit;
    /**
     * Ref holders share mutable values with the fragment; reading .element at click time sees the
     * latest assignment, not the value present at construction.
     */
    public final Ref.ObjectRef textInsertInvoice;
    public final Ref.ObjectRef mycustomersDebit;
    public final Ref.ObjectRef custDebitType;
    public final Ref.IntRef customersDebitId;
    public final Ref.ObjectRef customerId;

    public CreditPaymentDialogListener(CustCredit instance,
                                       Ref.ObjectRef textInsertInvoice,
                                       Ref.ObjectRef mycustomersDebit,
                                       Ref.ObjectRef custDebitType,
                                       Ref.IntRef customersDebitId,
                                       Ref.ObjectRef customerId) {
        this.custCredit = instance;
        this.textInsertInvoice = textInsertInvoice;
        this.mycustomersDebit = mycustomersDebit;
        this.custDebitType = custDebitType;
        this.customersDebitId = customersDebitId;
        this.customerId = customerId;
    }

    @Override
    public void onClick(View v) {
        CustCredit fragment = custCredit;

        // Build dialog for credit payment
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        View dialogView = fragment.getLayoutInflater()
                .inflate(R.layout.alert_dialog_cust_credit, null);
        builder.setView(dialogView);

        // Set dialog title with invoice number
        builder.setTitle(ViewUtils.startBuilder(" تسديد فاتورة رقم ")
                .append(textInsertInvoice.element)
                .append("   ")
                .toString());

        ((EditText) dialogView.findViewById(R.id.txtpay)).getText(); // result unused

        // Display total invoice amount
        TextView txtTotal = (TextView) dialogView.findViewById(R.id.txttotal);
        // mycustomersDebit.element must hold a CustomerDebit at this point, or the cast throws.
        txtTotal.setText(((CustomerDebit) mycustomersDebit.element).invoiceAmount);

        // Read and parse credit amount
        String creditAmountStr = ((CustomerDebit) mycustomersDebit.element).creditAmount.toString();
        // Parsed once when the dialog opens and handed to the confirm listener. Text that is not a
        // valid decimal makes the BigDecimal constructor throw NumberFormatException, and then the
        // dialog is never shown.
        BigDecimal creditAmount = new java.math.BigDecimal(creditAmountStr);

        // Date picker button
        Button dateButton = (Button) dialogView.findViewById(R.id.butcadate);
        // The view returned by ViewUtils, given the fragment's dateFormatted, replaces the one
        // found above and is the one that receives the click listener.
        dateButton = (Button) ViewUtils.setButtonTextAndFind(
                fragment.dateFormatted,
                dateButton,
                dialogView,
                R.id.butcadate
        );

        // Passing dialogView rather than the fragment view makes the date picker's OK write the
        // date into this dialog's butcadate button.
        dateButton.setOnClickListener(new DatePickerClickListener(fragment, dialogView));

        // Payment confirmation
        builder.setPositiveButton(
                "تسديد",
                new CreditPaymentConfirmListener(
                        dialogView,
                        creditAmount,
                        custDebitType,
                        fragment,
                        customersDebitId,
                        customerId,
                        textInsertInvoice
                )
        );

        // Cancel button
        builder.setNeutralButton(
                "الغاء",
                CustCreditNoOpClickListener.INSTANCE
        );

        builder.create().show();
    }
}
