/*
 * Records a supplier payment when the payment dialog's confirm button is pressed. It parses the
 * total and the amount paid, then makes three separate writes through SuppCredit's database. It
 * updates the supplier debit row with the new remaining balance and running paid sum, inserts a
 * supplier credit row for this payment, and inserts a safe record for the cash paid out. Each
 * write is skipped on its own when the database or that DAO is null, and the three calls share no
 * transaction here.
 */
package app.customers.ui;

import kotlin.jvm.internal.Ref;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lorretia.navigation.CustomersAndSuppliers.SuppCredit;
import com.lorretia.navigation.NotesDatabase;
import com.lorretia.navigation.R;

import app.helpers.ViewUtils;
import app.note.dao.PartDaoMarker;
import app.note.dao.SafeDaoImpl;
import app.note.dao.SupplierCreditDao;
import app.note.dao.SupplierCreditDaoImpl;
import app.note.dao.SupplierDebitDao;
import app.note.dao.SupplierDebitDaoImpl;
import app.purchases.SafeRecord;
import app.purchases.SupplierCredit;
import app.purchases.SupplierDebit;

import java.math.BigDecimal;

public final class PaymentConfirmListener implements DialogInterface.OnClickListener {
    public PaymentConfirmListener(View view, BigDecimal pay2, SuppCredit fragment, Ref.IntRef supplierDebitId, Ref.ObjectRef customerId, Ref.ObjectRef invoiceText) {
        this.view = view;
        this.payAmount = pay2;
        this.fragment = fragment;
        this.supplierDebitId = supplierDebitId;
        this.customerId = customerId;
        this.invoiceText = invoiceText;
    }
    public final View view;
    public final BigDecimal payAmount;
    public final SuppCredit fragment;
    /**
     * These Ref holders are read at click time, so the debit id, customer id and invoice text are
     * the values they hold when the user confirms.
     */
    public final Ref.IntRef supplierDebitId;
    public final Ref.ObjectRef customerId;
    public final Ref.ObjectRef invoiceText;

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // The total and pay fields must hold plain decimal text. Empty or non-numeric input
        // makes new BigDecimal throw NumberFormatException, and then no write happens.
        String totalText = ((TextView)view.findViewById(R.id.txttotal)).getText().toString();
        String payText = ((EditText)view.findViewById(R.id.txtpay)).getText().toString();
        BigDecimal balance;
        BigDecimal pay;
        try {
            balance = new BigDecimal(totalText);
            pay = new BigDecimal(payText);
        } catch (NumberFormatException e) {
            return;
        }
        String payNote = ((EditText)view.findViewById(R.id.txtpaynote)).getText().toString();
        // The remaining balance is total minus this payment, and the paid sum is payAmount plus
        // this payment. For example, total 500, pay 200 and payAmount 100 give 300 remaining and
        // 300 paid. Nothing bounds pay, so a payment above the total gives a negative balance.
        BigDecimal balanceText = balance.subtract(pay);
        BigDecimal paidText = payAmount.add(pay);
        NotesDatabase debitDatabase = fragment.database;
        if (debitDatabase != null) {
            SupplierDebitDao reminderDao = debitDatabase.getReminderDao();
            if (reminderDao != null) {
                // The debit row keeps its id from supplierDebitId and is rewritten with both new
                // amounts as strings.
                SupplierDebit[] debits = new SupplierDebit[]{new SupplierDebit(supplierDebitId.element,
                        String.valueOf(customerId.element), String.valueOf(invoiceText.element), String.valueOf(balanceText),
                        String.valueOf(paidText))};
                ((SupplierDebitDaoImpl)reminderDao).updateDebits(debits);
            }
        }

        NotesDatabase creditDatabase = fragment.database;
        if (creditDatabase != null) {
            SupplierCreditDao tagDao = creditDatabase.getTagDao();
            if (tagDao != null) {
                // The credit row gets 0 as its first field, then the debit id, customer, invoice
                // and this payment. After those come the date shown on the butcadate button,
                // fragment.timeFormat and the note, with "0" in the other slots.
                SupplierCredit[] credits = new SupplierCredit[]{new SupplierCredit(0, String.valueOf(supplierDebitId.element),
                        String.valueOf(customerId.element), String.valueOf(invoiceText.element), String.valueOf(pay),
                        String.valueOf(((Button)view.findViewById(R.id.butcadate)).getText()), String.valueOf(fragment.timeFormat), "0",
                        "0", String.valueOf(payNote), "0")};
                ((SupplierCreditDaoImpl)tagDao).insertCredits(credits);
            }
        }

        NotesDatabase safeDatabase = fragment.database;
        if (safeDatabase != null) {
            PartDaoMarker categoryDao = safeDatabase.getCategoryDao();
            if (categoryDao != null) {
                // The safe record carries this payment, the same date and time as the credit row,
                // and the invoice text. Its description is built from the fixed label, the pay
                // note field and a trailing space.
                SafeRecord[] safes = new SafeRecord[]{new SafeRecord(0, "", "0", String.valueOf(pay),
                        String.valueOf(((Button)view.findViewById(R.id.butcadate)).getText()), String.valueOf(fragment.timeFormat),
                        ViewUtils.startBuilder(" -صرف للمورد-  ").append(((EditText)view.findViewById(R.id.txtpaynote)).getText()).append(' ').toString(),
                        "", String.valueOf(invoiceText.element), "", "", "")};
                ((SafeDaoImpl)categoryDao).insertSafes(safes);
            }
        }
    }
}
