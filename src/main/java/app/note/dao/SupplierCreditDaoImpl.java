/*
 * Writes supplier_credit rows through Room. insertCredits adds whole SupplierCredit objects
 * through an insertion adapter, and updateCreditAmount rewrites credit_amount by invoice number
 * through a reusable shared statement. Both are built once in the constructor against the same
 * database, and each write runs in its own transaction.
 */
package app.note.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.purchases.SupplierCredit;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SupplierCreditDaoImpl implements SupplierCreditDao
{
    /**
     * act.endTransaction() sits in finally so it runs even when insertion throws, in which case act.setTransactionSuccessful() is
     * skipped.
     */
    public void insertCredits(SupplierCredit... credits)
    {
        act.assertNotSuspendingTransaction();
        act.beginTransaction();

        try
        {
            this.insertionAdapter.insert(credits);
            act.setTransactionSuccessful();
        }
        finally { act.endTransaction(); }
    }

    public void updateCreditAmount(String creditAmount, String invoiceNo)
    {
        act.assertNotSuspendingTransaction();
        // acquire hands out Room's cached statement when it is free, so it must be given back with
        // release; the finally block does this even when the update throws.
        SupportSQLiteStatement stmt = this.updateAmountStatement.acquire();

        // Slot 1 is the new amount and slot 2 the invoice number, matching the two placeholders in
        // updateAmountStatement's SQL.
        stmt.bindString(1, creditAmount);

        stmt.bindString(2, invoiceNo);

        act.beginTransaction();

        try
        {
            // Sets credit_amount on every row with that invoice_no, not only the first. With no
            // match nothing changes and no error is raised.
            stmt.executeUpdateDelete();
            act.setTransactionSuccessful();
        }
        finally
        {
            act.endTransaction();
            this.updateAmountStatement.release(stmt);
        }
    }

    public SupplierCreditDaoImpl(RoomDatabase database)
    {
        this.act = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, Object o)
            {
                SupplierCredit credit = (SupplierCredit) o;

                // creditId goes to slot 1, where nullif in the SQL turns 0 into NULL.
                stmt.bindLong(1, credit.creditId);

                // A null field is bound as SQL NULL, because bindString would reject null. Indexes
                // follow the column list in createQuery().
                if (credit.debitId == null)
                    stmt.bindNull(2);

                else stmt.bindString(2, credit.debitId);

                if (credit.supplierId == null)
                    stmt.bindNull(3);

                else stmt.bindString(3, credit.supplierId);

                if (credit.invoiceNo == null)
                    stmt.bindNull(4);

                else stmt.bindString(4, credit.invoiceNo);

                if (credit.creditAmount == null)
                    stmt.bindNull(5);

                else stmt.bindString(5, credit.creditAmount);

                if (credit.creditDate == null)
                    stmt.bindNull(6);

                else stmt.bindString(6, credit.creditDate);

                if (credit.creditTime == null)
                    stmt.bindNull(7);

                else stmt.bindString(7, credit.creditTime);

                if (credit.creditType == null)
                    stmt.bindNull(8);

                else stmt.bindString(8, credit.creditType);

                if (credit.receiptNo == null)
                    stmt.bindNull(9);

                else stmt.bindString(9, credit.receiptNo);

                if (credit.receiptNotes == null)
                    stmt.bindNull(10);

                else stmt.bindString(10, credit.receiptNotes);

                if (credit.paidType == null)
                    stmt.bindNull(11);

                else stmt.bindString(11, credit.paidType);
            }

            @Override
            public String createQuery()
            {
                // OR ABORT makes a constraint conflict throw, which leaves insertCredits without
                // setTransactionSuccessful, so the batch is rolled back.
                return "INSERT OR ABORT INTO `supplier_credit` (`creditid`,`debitid`,`supplierid`,`invoice_no`,`credit_amount`,`credit_date`,`credit_time`,`credittype`,`receiptno`,`receiptnotes`,`paidtype`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        // A SharedSQLiteStatement compiles its SQL once and hands the same statement to later
        // acquire calls that do not overlap.
        this.updateAmountStatement = new SharedSQLiteStatement(database) {

            @Override
            public String createQuery()
            {
                final String q = "UPDATE supplier_credit SET credit_amount = ? WHERE  invoice_no =  ? ";

                return q;
            }
        };
        new AtomicBoolean(false);
    }

    public final RoomDatabase act;
    public final EntityInsertionAdapter<SupplierCredit> insertionAdapter;
    public final SharedSQLiteStatement updateAmountStatement;
}
