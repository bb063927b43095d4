package app.customers.ui;

import android.content.DialogInterface;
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
 * Positive button of the customer payment dialog. The steps, in order: update the debit's
 * remaining and paid amounts; for type "0", raise the invoice's before-balance by the payment;
 * insert a credit row; then for type "0" write that balance via updateDebtN, otherwise insert a
 * safe record; finally rebuild the credit list.
 */
public final class CreditPaymentConfirmListener implements DialogInterface.OnClickListener {
    public final View dialogView;
    public final BigDecimal pay2;
    public final h.q.c.p custdebit_type;
    public final CustCredit custCredit;
    public final h.q.c.o customers_debitId;
    public final h.q.c.p customerid;
    public final h.q.c.p textinsertinvoice;

    public CreditPaymentConfirmListener(View dialogView, BigDecimal pay2, h.q.c.p custdebit_type, CustCredit custCredit, h.q.c.o customers_debitId, h.q.c.p customerid, h.q.c.p textinsertinvoice) {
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
        h.q.c.p custdebit_type = this.custdebit_type;
        CustCredit fragment = this.custCredit;
        h.q.c.o customers_debitId = this.customers_debitId;
        h.q.c.p customerid = this.customerid;
        h.q.c.p textinsertinvoice = this.textinsertinvoice;
        // total and pay go through new BigDecimal, so both fields must hold plain decimal text.
        // Empty or non-numeric text throws NumberFormatException before anything is written.
        String totalText = ((TextView) dialogView.findViewById(R.id.txttotal)).getText().toString();
        BigDecimal total = new BigDecimal(totalText);
        String payText = ((EditText) dialogView.findViewById(R.id.txtpay)).getText().toString();
        BigDecimal pay = new BigDecimal(payText);
        String payNote = ((EditText) dialogView.findViewById(R.id.txtpaynote)).getText().toString();
        // Example: total 1000, pay 300 and pay2 200 give remaining 700 and paid 500.
        BigDecimal remaining = total.subtract(pay);
        BigDecimal paid = pay2.add(pay);
        // The two branches write identical debit rows, except that the fourth CustomerDebit field
        // is "0" for type "0" and an empty string otherwise.
        if ("0".equals(custdebit_type.m)) {
            NotesDatabase debitDatabase = fragment.database;
            if (debitDatabase != null) {
                CustomerDebitDao customerDebitDao = debitDatabase.getPinDao();
                if (customerDebitDao != null) {
                    CustomerDebit[] debits = {new CustomerDebit(customers_debitId.m, String.valueOf(customerid.m), String.valueOf(textinsertinvoice.m), "0", String.valueOf(remaining), String.valueOf(paid))};
                    ((CustomerDebitDaoImpl) customerDebitDao).updateDebits(debits);
                }
            }
        } else {
            NotesDatabase debitDatabase = fragment.database;
            if (debitDatabase != null) {
                CustomerDebitDao customerDebitDao = debitDatabase.getPinDao();
                if (customerDebitDao != null) {
                    CustomerDebit[] debits = {new CustomerDebit(customers_debitId.m, String.valueOf(customerid.m), String.valueOf(textinsertinvoice.m), "", String.valueOf(remaining), String.valueOf(paid))};
                    ((CustomerDebitDaoImpl) customerDebitDao).updateDebits(debits);
                }
            }
        }

        // Runs after the debit update. It adds the payment in txtpay to the invoice's stored
        // before-balance, for example 1500 + 300 = 1800.
        if ("0".equals(custdebit_type.m)) {
            NotesDatabase noteDatabase = fragment.database;
            NoteDao noteDao;
            String beforeBalance;
            if (noteDatabase != null && (noteDao = noteDatabase.getDraftDao()) != null) {
                String invoiceId = String.valueOf(textinsertinvoice.m);
                beforeBalance = ((NoteDaoImpl) noteDao).getBeforeById(invoiceId);
            } else {
                beforeBalance = null;
            }
            String beforeBalanceText = String.valueOf(beforeBalance);
            BigDecimal balance = new BigDecimal(beforeBalanceText);
            String enteredPay = ((EditText) dialogView.findViewById(R.id.txtpay)).getText().toString();
            BigDecimal newBalance = balance.add(new BigDecimal(enteredPay));
            NotesDatabase updateDatabase = fragment.database;
            if (updateDatabase != null) {
                NoteDao updateDao = updateDatabase.getDraftDao();
                if (updateDao != null) {
                    String newBalanceText = String.valueOf(newBalance);
                    String invoiceId = (String) textinsertinvoice.m;
                    NoteDaoImpl noteDaoImpl = (NoteDaoImpl) updateDao;
                    // Writes the new before-balance of the invoice through the DAO's shared statement.
                    noteDaoImpl.db.b();
                    f.u.a.f.f_2 statement = noteDaoImpl.updateBeforeBalanceStatement.a();
                    // Parameter 1 is the new balance and parameter 2 the invoice id. A null id
                    // goes through bindNull instead of bindString.
                    statement.m.bindString(1, newBalanceText);
                    if (invoiceId == null) {
                        statement.m.bindNull(2);
                    } else {
                        statement.m.bindString(2, invoiceId);
                    }
                    noteDaoImpl.db.c();
                    // db.f() runs exactly once on either path. On failure, d(statement) runs and
                    // the exception propagates, so the credit insert, safe step and list reload
                    // are skipped.
                    try {
                        statement.a();
                        noteDaoImpl.db.j();
                    } catch (Throwable e) {
                        noteDaoImpl.db.f();
                        noteDaoImpl.updateBeforeBalanceStatement.d(statement);
                        throw e;
                    }
                    noteDaoImpl.db.f();
                    f.s.k sharedStatement = noteDaoImpl.updateBeforeBalanceStatement;
                    if (statement == sharedStatement.c) {
                        sharedStatement.a.set(false);
                    }
                }
            }
        }

        // The credit row is inserted for every type. It carries the debit, customer and invoice
        // ids, the payment, the date from the butcadate button's label, timeFormatted and the
        // note.
        NotesDatabase creditDatabase = fragment.database;
        if (creditDatabase != null) {
            CustomerCreditDao customerCreditDao = creditDatabase.getSearchDao();
            if (customerCreditDao != null) {
                CustomerCredit[] credits = {new CustomerCredit(0, String.valueOf(customers_debitId.m), String.valueOf(customerid.m), String.valueOf(textinsertinvoice.m), String.valueOf(pay), String.valueOf(((Button) dialogView.findViewById(R.id.butcadate)).getText()), String.valueOf(fragment.timeFormatted), "0", "0", String.valueOf(payNote), "0")};
                ((CustomerCreditDaoImpl) customerCreditDao).insertCredits(credits);
            }
        }

        // The before-balance is read again after the update above, so it already includes this
        // payment. In the example, 1800 is what reaches updateDebtN.
        if ("0".equals(custdebit_type.m)) {
            NotesDatabase balanceDatabase = fragment.database;
            NoteDao noteDao;
            String beforeBalance;
            if (balanceDatabase != null && (noteDao = balanceDatabase.getDraftDao()) != null) {
                String invoiceId = String.valueOf(textinsertinvoice.m);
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
                    String invoiceId = String.valueOf(textinsertinvoice.m);
                    ((SafeDaoImpl) partDao).updateDebtN(balanceText, invoiceId);
                }
            }
        } else {
            // Other types record the payment as a new safe record instead, with a fixed label
            // placed before the note text.
            NotesDatabase safeDatabase = fragment.database;
            if (safeDatabase != null) {
                PartDaoMarker partDao = safeDatabase.getCategoryDao();
                if (partDao != null) {
                    SafeRecord[] records = {new SafeRecord(0, "", String.valueOf(pay), "0", String.valueOf(((Button) dialogView.findViewById(R.id.butcadate)).getText()), String.valueOf(fragment.timeFormatted), " -وارد من العميل- " + ((EditText) dialogView.findViewById(R.id.txtpaynote)).getText(), "", String.valueOf(textinsertinvoice.m), "", "", "")};
                    ((SafeDaoImpl) partDao).insertSafes(records);
                }
            }
        }

        // The list is reloaded for the "creditCustomerid" argument. Without an arguments bundle,
        // the query receives the text "null".
        Bundle arguments = fragment.s_2;
        String creditCustomerId = arguments == null ? null : arguments.getString("creditCustomerid");
        View fragmentView = fragment.S;
        ((ListView) (fragmentView != null ? fragmentView.findViewById(R.id.lvcustomersCredit) : null))
                .setAdapter(fragment.new CreditAdapter(fragment.queryDebits(String.valueOf(creditCustomerId))));
    }
}
