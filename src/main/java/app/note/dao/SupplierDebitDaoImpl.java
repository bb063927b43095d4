package app.note.dao;

import android.database.Cursor;

import app.purchases.SupplierDebit;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SupplierDebitDaoImpl implements SupplierDebitDao
{
    /**
     * act.f() runs in finally even if an update throws, and act.j() is skipped in that case.
     */
    public void updateDebits(SupplierDebit... debits)

    {
        act.b();
        act.c();

        try
        {
            // Rows are matched by debitId, so a debit whose id is not in the table changes
            // nothing.
            this.updateAdapter.g(debits);
            act.j();
        }

        finally { act.f(); }
    }

    /**
     * Returns 0 when no row has this invoice number. With duplicates, the returned row is
     * unspecified because there is no ORDER BY.
     */
    public int getDebitIdByInvoiceNo(String invoiceNo)
    {
        f.s.i _statement = f.s.i.c("SELECT debitid FROM supplier_debit WHERE invoice_no =  ?", 1);
        _statement.f(1, invoiceNo);
        act.b();
        int _result = 0;
        Cursor _cursor = f.s.m.b_2.a(act, _statement, false, null);

        try { if (_cursor.moveToFirst())
            _result = _cursor.getInt(0);
        }

        finally
        {
            // Cursor and statement are released even if reading throws.
            _cursor.close();
            _statement.g();
        }

        return _result;
    }

    public SupplierDebitDaoImpl(f.s.g_2 database)
    {
        this.act = database;
        this.insertionAdapter = new f.s.c_2(database) {
            @Override
            public void e(f.u.a.f.f_2 stmt, Object o)
            {
                SupplierDebit debit = (SupplierDebit) o;

                // nullif maps an id of 0 to NULL. The binding order follows the column list in
                // c().
                stmt.m.bindLong(1, debit.debitId);

                if (debit.supplierId == null)
                    stmt.m.bindNull(2);

                else stmt.m.bindString(2, debit.supplierId);

                if (debit.invoiceNo == null)
                    stmt.m.bindNull(3);

                else stmt.m.bindString(3, debit.invoiceNo);

                if (debit.invoiceAmount == null)
                    stmt.m.bindNull(4);

                else stmt.m.bindString(4, debit.invoiceAmount);

                if (debit.creditAmount == null)
                    stmt.m.bindNull(5);

                else stmt.m.bindString(5, debit.creditAmount);
            }

            @Override
            public String c()
            {
                final String q = "INSERT OR ABORT INTO `supplier_debit` (`debitid`,`supplierid`,`invoice_no`,`invoice_amount`,`credit_amount`) VALUES (nullif(?, 0),?,?,?,?)";

                return q;
            }
        };
        new AtomicBoolean(false);
        this.updateAdapter = new f.s.b_2(database) {

            @Override
            public void e(f.u.a.f.f_2 statement, Object o)
            {
                SupplierDebit debit = (SupplierDebit) o;

                // Slots 1 to 5 fill SET and slot 6 fills the WHERE clause, so debitId is bound
                // twice.
                statement.m.bindLong(1, debit.debitId);

                if (debit.supplierId == null)
                    statement.m.bindNull(2);

                else statement.m.bindString(2, debit.supplierId);

                if (debit.invoiceNo == null)
                    statement.m.bindNull(3);

                else statement.m.bindString(3, debit.invoiceNo);

                if (debit.invoiceAmount == null)
                    statement.m.bindNull(4);

                else statement.m.bindString(4, debit.invoiceAmount);

                if (debit.creditAmount == null)
                    statement.m.bindNull(5);

                else statement.m.bindString(5, debit.creditAmount);

                // This must match the trailing ? of the WHERE clause.
                statement.m.bindLong(6, debit.debitId);
            }

            @Override
            public String c()
            {
                return "UPDATE OR ABORT `supplier_debit` SET `debitid` = ?,`supplierid` = ?,`invoice_no` = ?,`invoice_amount` = ?,`credit_amount` = ? WHERE `debitid` = ?";
            }
        };
        this.updateAmountStatement = new f.s.k(database) {
            @Override
            public String c()
            {
                // Three placeholders: invoice amount, credit amount, then invoice number. Every
                // row sharing the invoice number is updated.
                final String q = "UPDATE supplier_debit SET invoice_amount = ? ,credit_amount = ? WHERE  invoice_no =  ? ";

                return q;
            }
        };
        new AtomicBoolean(false);
    }

    public final f.s.g_2 act;
    public final f.s.c_2<SupplierDebit> insertionAdapter;
    public final f.s.b_2<SupplierDebit> updateAdapter;
    public final f.s.k updateAmountStatement;
}
