package app.customers.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.note.dao.SafeDaoImpl;
import app.note.dao.SupplierCreditDaoImpl;
import app.note.dao.SupplierDebitDao;
import app.note.dao.SupplierDebitDaoImpl;
import app.purchases.SafeRecord;
import app.purchases.SupplierCredit;
import app.purchases.SupplierDebit;
import com.lorretia.navigation.CustomersAndSuppliers.SuppCredit;
import com.lorretia.navigation.NotesDatabase;
import com.lorretia.navigation.R;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Positive button of the supplier's pay-the-total dialog. The payment goes to the supplier's unpaid
 * purchases in list order, each taking up to what it still owes, as paying one purchase does.
 */
public final class SupplierCreditConfirmListener implements DialogInterface.OnClickListener {
    public final View dialogView;
    public final BigDecimal pay2;
    public final String supplierdebitId;
    public final SuppCredit suppCredit;
    public final String customerid;

    public SupplierCreditConfirmListener(View dialogView, BigDecimal pay2, String supplierdebitId, SuppCredit suppCredit, String customerid) {
        this.dialogView = dialogView;
        this.pay2 = pay2;
        this.supplierdebitId = supplierdebitId;
        this.suppCredit = suppCredit;
        this.customerid = customerid;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        View dialogView = this.dialogView;
        BigDecimal pay2 = this.pay2;
        String supplierdebitId = this.supplierdebitId;
        SuppCredit fragment = this.suppCredit;
        String customerid = this.customerid;
        int defaultValue = SuppCredit.DEFAULT_VALUE;
        // Both fields must hold plain decimal text; otherwise new BigDecimal throws
        // NumberFormatException, and then nothing is written.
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
        // Example: total 800, pay 250 and pay2 100 give remaining 550 and paid 350. The results
        // keep the larger input scale, so 800.00 - 250 gives 550.00.
        BigDecimal remaining = total.subtract(pay);
        BigDecimal paid = pay2.add(pay);
        // supplierdebitId must be a decimal integer string, or parseInt throws
        // NumberFormatException before the database is touched.
        int count = Integer.parseInt(supplierdebitId);
        // count is the number of the supplier's unpaid purchases; each one in turn takes its part.
        ArrayList<SupplierDebit> unpaid = fragment.loadDebits(customerid);
        BigDecimal left = pay;
        if (1 <= count) {
            int index = 1;
            while (true) {
                if (index <= unpaid.size()) {
                    left = payDebit(fragment, unpaid.get(index - 1), left, payNote);
                }
                int next = index + 1;
                if (index == count) {
                    break;
                }
                index = next;
            }
        }

        // This update names debit id 0, which no stored purchase has.
        NotesDatabase database = fragment.database;
        if (database != null) {
            SupplierDebitDao reminderDao = database.getReminderDao();
            if (reminderDao != null) {
                SupplierDebit[] debits = {new SupplierDebit(0, String.valueOf(customerid), "$0", String.valueOf(remaining), String.valueOf(paid))};
                ((SupplierDebitDaoImpl) reminderDao).updateDebits(debits);
            }
        }
    }

    /**
     * Pays up to what the purchase still owes out of left and returns what is left: the debit is
     * rewritten, and a supplier credit and a safe record are added as for a single payment.
     */
    private BigDecimal payDebit(SuppCredit fragment, SupplierDebit debit, BigDecimal left, String payNote) {
        BigDecimal owed = new BigDecimal(debit.invoiceAmount);
        BigDecimal part = left.min(owed);
        NotesDatabase database = fragment.database;
        if (part.signum() <= 0 || database == null) {
            return left;
        }
        String date = String.valueOf(((Button) dialogView.findViewById(R.id.butcadate)).getText());
        ((SupplierDebitDaoImpl) database.getReminderDao()).updateDebits(new SupplierDebit(debit.debitId, debit.supplierId,
                debit.invoiceNo, String.valueOf(owed.subtract(part)), String.valueOf(new BigDecimal(debit.creditAmount).add(part))));
        ((SupplierCreditDaoImpl) database.getTagDao()).insertCredits(new SupplierCredit(0, String.valueOf(debit.debitId),
                debit.supplierId, debit.invoiceNo, String.valueOf(part), date, String.valueOf(fragment.timeFormat), "0", "0", payNote, "0"));
        ((SafeDaoImpl) database.getCategoryDao()).insertSafes(new SafeRecord(0, "", "0", String.valueOf(part), date,
                String.valueOf(fragment.timeFormat), " -صرف للمورد-  " + payNote + ' ', "", debit.invoiceNo, "", "", ""));
        return left.subtract(part);
    }
}
