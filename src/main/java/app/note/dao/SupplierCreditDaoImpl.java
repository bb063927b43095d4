package app.note.dao;

import app.purchases.SupplierCredit;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SupplierCreditDaoImpl implements SupplierCreditDao
{
    /**
     * act.f() sits in finally so it runs even when insertion throws, in which case act.j() is
     * skipped.
     */
    public void insertCredits(SupplierCredit... credits)
    {
        act.b();
        act.c();

        try
        {
            this.insertionAdapter.f(credits);
            act.j();
        }
        finally { act.f(); }
    }

    /**
     * Updates every row sharing invoiceNo, or none if no row matches. The amount is stored as
     * text.
     */
    public void updateCreditAmount(String creditAmount, String invoiceNo)
    {
        act.b();
        f.u.a.f.f_2 stmt = this.updateAmountStatement.a();

        // Parameter indexes follow the placeholder order: amount first, then invoice number.
        stmt.m.bindString(1, creditAmount);

        stmt.m.bindString(2, invoiceNo);

        // Binding happens before this call and outside the try, so a binding failure never reaches
        // the finally block.
        act.c();

        try
        {
            stmt.a();
            act.j();
        }
        finally
        {
            act.f();
            // The statement is handed back even when execution throws.
            this.updateAmountStatement.d(stmt);
        }
    }

    public SupplierCreditDaoImpl(f.s.g_2 database)
    {
        this.act = database;
        this.insertionAdapter = new f.s.c_2(database) {
            @Override
            public void e(f.u.a.f.f_2 stmt, Object o)
            {
                SupplierCredit credit = (SupplierCredit) o;

                // An id of 0 reaches the table as NULL through nullif in the insert SQL.
                stmt.m.bindLong(1, credit.creditId);

                // A null field is bound as SQL NULL, because bindString would reject null. Indexes
                // follow the column list in c().
                if (credit.debitId == null)
                    stmt.m.bindNull(2);

                else stmt.m.bindString(2, credit.debitId);

                if (credit.supplierId == null)
                    stmt.m.bindNull(3);

                else stmt.m.bindString(3, credit.supplierId);

                if (credit.invoiceNo == null)
                    stmt.m.bindNull(4);

                else stmt.m.bindString(4, credit.invoiceNo);

                if (credit.creditAmount == null)
                    stmt.m.bindNull(5);

                else stmt.m.bindString(5, credit.creditAmount);

                if (credit.creditDate == null)
                    stmt.m.bindNull(6);

                else stmt.m.bindString(6, credit.creditDate);

                if (credit.creditTime == null)
                    stmt.m.bindNull(7);

                else stmt.m.bindString(7, credit.creditTime);

                if (credit.creditType == null)
                    stmt.m.bindNull(8);

                else stmt.m.bindString(8, credit.creditType);

                if (credit.receiptNo == null)
                    stmt.m.bindNull(9);

                else stmt.m.bindString(9, credit.receiptNo);

                if (credit.receiptNotes == null)
                    stmt.m.bindNull(10);

                else stmt.m.bindString(10, credit.receiptNotes);

                if (credit.paidType == null)
                    stmt.m.bindNull(11);

                else stmt.m.bindString(11, credit.paidType);
            }

            @Override
            public String c()
            {
                // OR ABORT makes a constraint violation fail this statement rather than replace or
                // skip the row.
                return "INSERT OR ABORT INTO `supplier_credit` (`creditid`,`debitid`,`supplierid`,`invoice_no`,`credit_amount`,`credit_date`,`credit_time`,`credittype`,`receiptno`,`receiptnotes`,`paidtype`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.updateAmountStatement = new f.s.k(database) {

            @Override
            public String c()
            {
                final String q = "UPDATE supplier_credit SET credit_amount = ? WHERE  invoice_no =  ? ";

                return q;
            }
        };
        new AtomicBoolean(false);
    }

    public final f.s.g_2 act;
    public final f.s.c_2<SupplierCredit> insertionAdapter;
    public final f.s.k updateAmountStatement;
}
