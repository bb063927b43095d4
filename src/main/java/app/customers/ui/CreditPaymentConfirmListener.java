/*
 * Handles the confirm button of a customer credit-payment dialog. It parses the total and the
 * payment from the dialog, rewrites the customer debit row with the new remaining and paid
 * amounts, and adds the payment as a customer credit row. When custdebit_type holds "0", it also
 * raises the invoice's before-balance by the payment and passes that balance to updateDebtN; for
 * any other type it adds a safe record for the incoming amount. Each database step is skipped when
 * fragment.database or its DAO is null. The customer's credit list is then reloaded.
 */
package app.customers.ui;

import kotlin.jvm.internal.Ref;
import android.content.DialogInterface;

import androidx.sqlite.db.SupportSQLiteStatement;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.note.dao.CustomerCreditDao;
import app.note.dao.CustomerCreditDaoImpl;
import app.note.dao.CustomerDebitDao;
import app.note.dao.CustomerDebitDaoImpl;
import app.note.dao.NoteDao;
import app.note.dao.NoteDaoImpl;
import app.note.dao.PartDaoMarker;
import app.note.dao.SafeDaoImpl;
import app.purchases.CustomerCredit;
import app.purchases.CustomerDebit;
import app.purchases.SafeRecord;
import com.lorretia.navigation.CustomersAndSuppliers.CustCredit;
import com.lorretia.navigation.NotesDatabase;
import com.lorretia.navigation.R;

import java.math.BigDecimal;

/**
 * The Ref holders are read through their element only when the button is pressed, so any change
 * made to them after this listener is built is what gets written.
 */
public final class CreditPaymentConfirmListener implements DialogInterface.OnClickListener {
    public final View dialogView;
    /**
     * Amount paid before this dialog; the new payment is added to it to give the paid total stored
     * in the debit row.
     */
    public final BigDecimal pay2;
    /**
     * Its element picks the branch: the string "0" takes the invoice path, and any other value,
     * including null, takes the safe-record path.
     */
    public final Ref.ObjectRef custdebit_type;
    public final CustCredit custCredit;
    /**
     * Id of the debit row that is overwritten; its text is also stored in the new credit row.
     */
    public final Ref.IntRef customers_debitId;
    public final Ref.ObjectRef customerid;
    /**
     * Invoice id used to look up and update the before-balance, and copied into the debit, credit
     * and safe rows; String.valueOf turns a null element into the text "null".
     */
    public final Ref.ObjectRef textinsertinvoice;

    public CreditPaymentConfirmListener(View dialogView, BigDecimal pay2, Ref.ObjectRef custdebit_type, CustCredit custCredit, Ref.IntRef customers_debitId, Ref.ObjectRef customerid, Ref.ObjectRef textinsertinvoice) {
        this.dialogView = dialogView;
        this.pay2 = pay2;
        this.custdebit_type = custdebit_type;
        this.custCredit = custCredit;
        this.customers_debitId = customers_debitId;
        this.customerid = customerid;
        this.textinsertinvoice = textinsertinvoice;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        View dialogView = this.dialogView;
        BigDecimal pay2 = this.pay2;
        Ref.ObjectRef custdebit_type = this.custdebit_type;
        CustCredit fragment = this.custCredit;
        Ref.IntRef customers_debitId = this.customers_debitId;
        Ref.ObjectRef customerid = this.customerid;
        Ref.ObjectRef textinsertinvoice = this.textinsertinvoice;
        // total and pay go through new BigDecimal, so both fields must hold plain decimal text.
        // Empty or non-numeric text makes it throw NumberFormatException, and then nothing is written.
        String totalText = ((TextView) dialogView.findViewById(R.id.txttotal)).getText().toString();
        String payText = ((EditText) dialogView.findViewById(R.id.txtpay)).getText().toString();
        BigDecimal total;
        BigDecimal pay;
        try {
            total = new BigDecimal(totalText);
            pay = new BigDecimal(payText);
        } catch (NumberFormatException e) {
            return;
        }
        String payNote = ((EditText) dialogView.findViewById(R.id.txtpaynote)).getText().toString();
        // What the total still lacks after this payment, e.g. total 500 and pay 200 give 300.
        BigDecimal remaining = total.subtract(pay);
        // Running paid amount, e.g. pay2 150 plus pay 200 gives 350.
        BigDecimal paid = pay2.add(pay);
        // Both branches write the same debit row and differ only in the fourth field: "0" here,
        // empty text in the other branch.
        if ("0".equals(custdebit_type.element)) {
            NotesDatabase debitDatabase = fragment.database;
            if (debitDatabase != null) {
                CustomerDebitDao customerDebitDao = debitDatabase.getPinDao();
                if (customerDebitDao != null) {
                    CustomerDebit[] debits = {new CustomerDebit(customers_debitId.element, String.valueOf(customerid.element), String.valueOf(textinsertinvoice.element), "0", String.valueOf(remaining), String.valueOf(paid))};
                    ((CustomerDebitDaoImpl) customerDebitDao).updateDebits(debits);
                }
            }
        } else {
            NotesDatabase debitDatabase = fragment.database;
            if (debitDatabase != null) {
                CustomerDebitDao customerDebitDao = debitDatabase.getPinDao();
                if (customerDebitDao != null) {
                    CustomerDebit[] debits = {new CustomerDebit(customers_debitId.element, String.valueOf(customerid.element), String.valueOf(textinsertinvoice.element), "", String.valueOf(remaining), String.valueOf(paid))};
                    ((CustomerDebitDaoImpl) customerDebitDao).updateDebits(debits);
                }
            }
        }

        // For type "0", the invoice's stored before-balance is raised by the payment, e.g. 1000
        // plus 200 is written back as 1200.
        if ("0".equals(custdebit_type.element)) {
            NotesDatabase noteDatabase = fragment.database;
            NoteDao noteDao;
            String beforeBalance;
            if (noteDatabase != null && (noteDao = noteDatabase.getDraftDao()) != null) {
                String invoiceId = String.valueOf(textinsertinvoice.element);
                beforeBalance = ((NoteDaoImpl) noteDao).getBeforeById(invoiceId);
            } else {
                beforeBalance = null;
            }
            // A null before-balance becomes the text "null" here, and new BigDecimal then throws
            // NumberFormatException, which this method does not catch; by then the debit row has
            // already been written.
            String beforeBalanceText = String.valueOf(beforeBalance);
            BigDecimal balance = new BigDecimal(beforeBalanceText);
            // The pay field is read and parsed again instead of reusing pay, and it gives the same
            // amount during this click.
            String enteredPay = ((EditText) dialogView.findViewById(R.id.txtpay)).getText().toString();
            BigDecimal newBalance = balance.add(new BigDecimal(enteredPay));
            NotesDatabase updateDatabase = fragment.database;
            if (updateDatabase != null) {
                NoteDao updateDao = updateDatabase.getDraftDao();
                if (updateDao != null) {
                    String newBalanceText = String.valueOf(newBalance);
                    String invoiceId = (String) textinsertinvoice.element;
                    NoteDaoImpl noteDaoImpl = (NoteDaoImpl) updateDao;
                    // Writes the new before-balance of the invoice through the DAO's shared statement.
                    noteDaoImpl.database.assertNotSuspendingTransaction();
                    // The statement belongs to the DAO, so it is released on both the success path
                    // and the failure path.
                    SupportSQLiteStatement statement = noteDaoImpl.updateBeforeBalanceStatement.acquire();
                    statement.bindString(1, newBalanceText);
                    // A null invoice id binds SQL NULL as the second parameter instead of text.
                    if (invoiceId == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, invoiceId);
                    }
                    // If executeUpdateDelete throws, the catch ends the transaction without
                    // marking it successful, so the update is rolled back, and then rethrows the
                    // exception.
                    noteDaoImpl.database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        noteDaoImpl.database.setTransactionSuccessful();
                    } catch (Throwable e) {
                        noteDaoImpl.database.endTransaction();
                        noteDaoImpl.updateBeforeBalanceStatement.release(statement);
                        throw e;
                    }
                    noteDaoImpl.database.endTransaction();
                    noteDaoImpl.updateBeforeBalanceStatement.release(statement);
                }
            }
        }

        // Every payment, whatever its type, adds one customer credit row with id 0, the payment
        // amount, the date shown on the date button, the fragment's formatted time and the note.
        NotesDatabase creditDatabase = fragment.database;
        if (creditDatabase != null) {
            CustomerCreditDao customerCreditDao = creditDatabase.getSearchDao();
            if (customerCreditDao != null) {
                CustomerCredit[] credits = {new CustomerCredit(0, String.valueOf(customers_debitId.element), String.valueOf(customerid.element), String.valueOf(textinsertinvoice.element), String.valueOf(pay), String.valueOf(((Button) dialogView.findViewById(R.id.butcadate)).getText()), String.valueOf(fragment.timeFormatted), "0", "0", String.valueOf(payNote), "0")};
                ((CustomerCreditDaoImpl) customerCreditDao).insertCredits(credits);
            }
        }

        // The before-balance is read again after the update above, so updateDebtN receives the
        // raised value, e.g. 1200 rather than 1000.
        if ("0".equals(custdebit_type.element)) {
            NotesDatabase balanceDatabase = fragment.database;
            NoteDao noteDao;
            String beforeBalance;
            if (balanceDatabase != null && (noteDao = balanceDatabase.getDraftDao()) != null) {
                String invoiceId = String.valueOf(textinsertinvoice.element);
                beforeBalance = ((NoteDaoImpl) noteDao).getBeforeById(invoiceId);
            } else {
                beforeBalance = null;
            }
            String beforeBalanceText = String.valueOf(beforeBalance);
            BigDecimal balance = new BigDecimal(beforeBalanceText);
            NotesDatabase safeDatabase = fragment.database;
            if (safeDatabase != null) {
                PartDaoMarker partDao = safeDatabase.getCategoryDao();
                if (partDao != null) {
                    String balanceText = String.valueOf(balance);
                    String invoiceId = String.valueOf(textinsertinvoice.element);
                    ((SafeDaoImpl) partDao).updateDebtN(balanceText, invoiceId);
                }
            }
        } else {
            // For other types the payment goes into a new safe record: the amount is the third
            // field, "0" is the fourth, and the note follows a fixed Arabic label.
            NotesDatabase safeDatabase = fragment.database;
            if (safeDatabase != null) {
                PartDaoMarker partDao = safeDatabase.getCategoryDao();
                if (partDao != null) {
                    SafeRecord[] records = {new SafeRecord(0, "", String.valueOf(pay), "0", String.valueOf(((Button) dialogView.findViewById(R.id.butcadate)).getText()), String.valueOf(fragment.timeFormatted), " -وارد من العميل- " + ((EditText) dialogView.findViewById(R.id.txtpaynote)).getText(), "", String.valueOf(textinsertinvoice.element), "", "", "")};
                    ((SafeDaoImpl) partDao).insertSafes(records);
                }
            }
        }

        // The list is rebuilt from queryDebits with the creditCustomerid argument; a missing
        // argument or missing arguments become the text "null".
        Bundle arguments = fragment.getArguments();
        String creditCustomerId = arguments == null ? null : arguments.getString("creditCustomerid");
        View fragmentView = fragment.getView();
        ((ListView) (fragmentView != null ? fragmentView.findViewById(R.id.lvcustomersCredit) : null))
                .setAdapter(fragment.new CreditAdapter(fragment.queryDebits(String.valueOf(creditCustomerId))));
    }
}
