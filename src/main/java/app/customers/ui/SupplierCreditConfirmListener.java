package app.customers.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.note.dao.SupplierDebitDao;
import app.note.dao.SupplierDebitDaoImpl;
import app.purchases.SupplierDebit;
import com.lorretia.navigation.CustomersAndSuppliers.SuppCredit;
import com.lorretia.navigation.NotesDatabase;
import com.lorretia.navigation.R;

import java.math.BigDecimal;

/**
 * Positive button of the supplier payment dialog. It computes the remaining and paid amounts and
 * writes them to the supplier debit.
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
        // Both fields must hold plain decimal text, or new BigDecimal throws NumberFormatException
        // before any write.
        String totalText = ((TextView) dialogView.findViewById(R.id.txttotal)).getText().toString();
        BigDecimal total = new BigDecimal(totalText);
        String payText = ((EditText) dialogView.findViewById(R.id.txtpay)).getText().toString();
        BigDecimal pay = new BigDecimal(payText);
        ((EditText) dialogView.findViewById(R.id.txtpaynote)).getText().toString();
        // Example: total 800, pay 250 and pay2 100 give remaining 550 and paid 350. The results
        // keep the larger input scale, so 800.00 - 250 gives 550.00.
        BigDecimal remaining = total.subtract(pay);
        BigDecimal paid = pay2.add(pay);
        // supplierdebitId must be a decimal integer string, or parseInt throws
        // NumberFormatException before the database is touched.
        int count = Integer.parseInt(supplierdebitId);
        // Counts up to the parsed number without any further effect.
        if (1 <= count) {
            int index = 1;
            while (true) {
                int next = index + 1;
                if (index == count) {
                    break;
                }
                index = next;
            }
        }

        // If the database or its DAO is null, nothing is written and the dialog closes without
        // error.
        NotesDatabase database = fragment.database;
        if (database != null) {
            SupplierDebitDao reminderDao = database.getReminderDao();
            if (reminderDao != null) {
                // remaining and paid are stored as their BigDecimal text, for example "550" and
                // "350".
                SupplierDebit[] debits = {new SupplierDebit(0, String.valueOf(customerid), "$0", String.valueOf(remaining), String.valueOf(paid))};
                ((SupplierDebitDaoImpl) reminderDao).updateDebits(debits);
            }
        }
    }
}
