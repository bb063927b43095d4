/*
 * Reads and updates supplier_debit through Room on one database. Query methods acquire a pooled
 * RoomSQLiteQuery and bind the supplier or invoice argument. Most then pass it to queryDebits,
 * which maps every row to a SupplierDebit, or to queryString, which returns the first cell as
 * text; getDebitIdByInvoiceNo reads its int inline. Each path closes the cursor and releases the
 * query in finally. updateDebits is the write here and goes through the update adapter inside a
 * transaction.
 */
package app.note.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import app.purchases.SupplierDebit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SupplierDebitDaoImpl implements SupplierDebitDao
{
    /**
     * endTransaction() runs in finally even if an update throws, and setTransactionSuccessful() is
     * skipped in that case.
     */
    public void updateDebits(SupplierDebit... debits)

    {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();

        try
        {
            // handleMultiple runs the UPDATE once per debit. A debit whose debitid matches no row
            // changes nothing.
            this.updateAdapter.handleMultiple(debits);
            database.setTransactionSuccessful();
        }

        finally { database.endTransaction(); }
    }

    /**
     * Returns 0 when no debit has that invoice number. With several matches it takes whichever row
     * SQLite returns first.
     */
    public int getDebitIdByInvoiceNo(String invoiceNo)
    {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT debitid FROM supplier_debit WHERE invoice_no =  ?", 1);
        _statement.bindString(1, invoiceNo);
        database.assertNotSuspendingTransaction();
        int _result = 0;
        Cursor _cursor = DBUtil.query(database, _statement, false, null);

        try { if (_cursor.moveToFirst())
            _result = _cursor.getInt(0);
        }

        finally
        {
            _cursor.close();
            _statement.release();
        }

        return _result;
    }

    /**
     * One row per supplier still owed more than zero in total, supplierid matched with LIKE.
     */
    public List<SupplierDebit> getSupplierAdapter(String supplierId)
    {
        // Rows are grouped per supplier, and HAVING keeps groups whose invoice amounts add up
        // above zero. For example, amounts 50 and -20 sum to 30 and the supplier is kept, while 50
        // and -50 drop it. SELECT * on a grouped query takes the other columns from one row of the
        // group chosen by SQLite.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM supplier_debit WHERE supplierid LIKE ? GROUP BY supplierid HAVING SUM(invoice_amount) > 0", 1);
        _statement.bindString(1, supplierId);
        return queryDebits(_statement);
    }

    /**
     * The supplier's debits that still carry an amount to pay (invoice_amount above zero).
     */
    public List<SupplierDebit> getSupplierDebitBySupplierId(String supplierId)
    {
        // The CAST compares amounts as numbers, so text such as 0.00 counts as zero and is left
        // out. Text that is not a number casts to 0 and is left out too.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM supplier_debit WHERE supplierid = ? AND CAST(invoice_amount AS REAL) > 0", 1);
        _statement.bindString(1, supplierId);
        return queryDebits(_statement);
    }

    /** Total owed to all suppliers; null when the table is empty. */
    public String getSum()
    {
        return queryString(RoomSQLiteQuery.acquire("SELECT SUM(invoice_amount) FROM supplier_debit", 0));
    }

    /** Number of suppliers listed by getSupplierAdapter("%"). */
    public String countsupplierDebitFiltered()
    {
        return queryString(RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM (SELECT supplierid FROM supplier_debit GROUP BY supplierid HAVING SUM(invoice_amount) > 0)", 0));
    }

    /** Total owed to the suppliers whose id matches the LIKE pattern; null when none. */
    public String sumsupplierinvoice(String supplierId)
    {
        // Pass % to include all suppliers. LIKE also lets _ and % inside an id act as wildcards.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT SUM(invoice_amount) FROM supplier_debit WHERE supplierid LIKE ?", 1);
        _statement.bindString(1, supplierId);
        return queryString(_statement);
    }

    /** Number of the supplier's debits still to pay, as text ("0" when none). */
    public String loadSuppliersWithDebtBalance(String supplierId)
    {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM supplier_debit WHERE supplierid = ? AND CAST(invoice_amount AS REAL) > 0", 1);
        _statement.bindString(1, supplierId);
        return queryString(_statement);
    }

    /**
     * Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow throws if
     * the result lacks any of the five columns, so callers must select them all, as SELECT * does.
     */
    private List<SupplierDebit> queryDebits(RoomSQLiteQuery _statement)
    {
        database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(database, _statement, false, null);

        try
        {
            int debitId = CursorUtil.getColumnIndexOrThrow(_cursor, "debitid");
            int supplierId = CursorUtil.getColumnIndexOrThrow(_cursor, "supplierid");
            int invoiceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_no");
            int invoiceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_amount");
            int creditAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_amount");
            // getCount sizes the list up front. An empty result returns an empty list, never null.
            List<SupplierDebit> _result = new ArrayList<SupplierDebit>(_cursor.getCount());
            while (_cursor.moveToNext())
                _result.add(new SupplierDebit(_cursor.getInt(debitId), _cursor.getString(supplierId), _cursor.getString(invoiceNo),
                        _cursor.getString(invoiceAmount), _cursor.getString(creditAmount)));
            return _result;
        }

        finally
        {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first column of the first row as text, so counts come back as strings such as 3,
     * and returns null when the query yields no row.
     */
    private String queryString(RoomSQLiteQuery _statement)
    {
        database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(database, _statement, false, null);

        try { return _cursor.moveToFirst() ? _cursor.getString(0) : null; }

        finally
        {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Builds the adapters and the shared statement once against the given database.
     */
    public SupplierDebitDaoImpl(RoomDatabase database)
    {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, Object o)
            {
                SupplierDebit debit = (SupplierDebit) o;

                // nullif maps an id of 0 to NULL. The binding order follows the column list in
                // createQuery().
                stmt.bindLong(1, debit.debitId);

                if (debit.supplierId == null)
                    stmt.bindNull(2);

                else stmt.bindString(2, debit.supplierId);

                if (debit.invoiceNo == null)
                    stmt.bindNull(3);

                else stmt.bindString(3, debit.invoiceNo);

                if (debit.invoiceAmount == null)
                    stmt.bindNull(4);

                else stmt.bindString(4, debit.invoiceAmount);

                if (debit.creditAmount == null)
                    stmt.bindNull(5);

                else stmt.bindString(5, debit.creditAmount);
            }

            @Override
            public String createQuery()
            {
                final String q = "INSERT OR ABORT INTO `supplier_debit` (`debitid`,`supplierid`,`invoice_no`,`invoice_amount`,`credit_amount`) VALUES (nullif(?, 0),?,?,?,?)";

                return q;
            }
        };
        new AtomicBoolean(false);
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {

            @Override
            public void bind(SupportSQLiteStatement statement, Object o)
            {
                SupplierDebit debit = (SupplierDebit) o;

                // Slots 1 to 5 fill the SET list and slot 6 the WHERE clause, both with debitId,
                // so each debit updates the row holding its own id and leaves that id as it is.
                statement.bindLong(1, debit.debitId);

                if (debit.supplierId == null)
                    statement.bindNull(2);

                else statement.bindString(2, debit.supplierId);

                if (debit.invoiceNo == null)
                    statement.bindNull(3);

                else statement.bindString(3, debit.invoiceNo);

                if (debit.invoiceAmount == null)
                    statement.bindNull(4);

                else statement.bindString(4, debit.invoiceAmount);

                if (debit.creditAmount == null)
                    statement.bindNull(5);

                else statement.bindString(5, debit.creditAmount);

                statement.bindLong(6, debit.debitId);
            }

            @Override
            public String createQuery()
            {
                // OR ABORT makes a constraint conflict throw, which updateDebits turns into a
                // rollback of the whole batch.
                return "UPDATE OR ABORT `supplier_debit` SET `debitid` = ?,`supplierid` = ?,`invoice_no` = ?,`invoice_amount` = ?,`credit_amount` = ? WHERE `debitid` = ?";
            }
        };
        this.updateAmountStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery()
            {
                // Sets both amounts on every row with the given invoice_no. Slots 1 and 2 are the
                // amounts and slot 3 is the invoice number.
                final String q = "UPDATE supplier_debit SET invoice_amount = ? ,credit_amount = ? WHERE  invoice_no =  ? ";

                return q;
            }
        };
        new AtomicBoolean(false);
    }

    public final RoomDatabase database;
    public final EntityInsertionAdapter<SupplierDebit> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<SupplierDebit> updateAdapter;
    public final SharedSQLiteStatement updateAmountStatement;
}
