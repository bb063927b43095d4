package app.purchases;

import android.database.Cursor;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads and writes the Invoice table with fixed SQL. Every string column is bound as text or NULL
 * and is never parsed here.
 */
public final class InvoiceDaoImpl implements InvoiceDao {
    public final f.s.g_2 database;

    public final f.s.c_2<Invoice> insertAdapter;

    public final f.s.k updateQuantityStatement;

    public InvoiceDaoImpl(final f.s.g_2 database2) {
        super();
        this.database = database2;
        this.insertAdapter = new f.s.c_2<Invoice>(database2) {
            @Override
            public String c() {
                // nullif(?, 0) stores NULL for an invoiceSeq of 0 and the value itself otherwise,
                // so 0 becomes NULL and 7 stays 7. INSERT OR ABORT makes a constraint conflict
                // fail the statement.
                return "INSERT OR ABORT INTO `Invoice` (`invoice_seq`,`invoice_no`,`customerid`,`products_id`,`product_price`,`product_quantity`,`invoice_date`,`invoice_time`,`invoice_type`,`paid_amount`,`remaining_amount`,`invoice_status`,`price_cost`,`discount`,`tax`,`pnote`,`expire_date`,`produc_disca`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(final f.u.a.f.f_2 statement, final Invoice entity) {
                // Bind indexes are one-based and follow the column list: 1 is invoice_seq and 18
                // is produc_disca. A null string is bound with bindNull.
                statement.m.bindLong(1, entity.invoiceSeq);
                if (entity.invoiceNo == null) {
                    statement.m.bindNull(2);
                } else {
                    statement.m.bindString(2, entity.invoiceNo);
                }
                if (entity.customerId == null) {
                    statement.m.bindNull(3);
                } else {
                    statement.m.bindString(3, entity.customerId);
                }
                if (entity.productsId == null) {
                    statement.m.bindNull(4);
                } else {
                    statement.m.bindString(4, entity.productsId);
                }
                if (entity.productPrice == null) {
                    statement.m.bindNull(5);
                } else {
                    statement.m.bindString(5, entity.productPrice);
                }
                if (entity.productQuantity == null) {
                    statement.m.bindNull(6);
                } else {
                    statement.m.bindString(6, entity.productQuantity);
                }
                if (entity.invoiceDate == null) {
                    statement.m.bindNull(7);
                } else {
                    statement.m.bindString(7, entity.invoiceDate);
                }
                if (entity.invoiceTime == null) {
                    statement.m.bindNull(8);
                } else {
                    statement.m.bindString(8, entity.invoiceTime);
                }
                if (entity.invoiceType == null) {
                    statement.m.bindNull(9);
                } else {
                    statement.m.bindString(9, entity.invoiceType);
                }
                if (entity.paidAmount == null) {
                    statement.m.bindNull(10);
                } else {
                    statement.m.bindString(10, entity.paidAmount);
                }
                if (entity.remainingAmount == null) {
                    statement.m.bindNull(11);
                } else {
                    statement.m.bindString(11, entity.remainingAmount);
                }
                if (entity.invoiceStatus == null) {
                    statement.m.bindNull(12);
                } else {
                    statement.m.bindString(12, entity.invoiceStatus);
                }
                if (entity.priceCost == null) {
                    statement.m.bindNull(13);
                } else {
                    statement.m.bindString(13, entity.priceCost);
                }
                if (entity.discount == null) {
                    statement.m.bindNull(14);
                } else {
                    statement.m.bindString(14, entity.discount);
                }
                if (entity.tax == null) {
                    statement.m.bindNull(15);
                } else {
                    statement.m.bindString(15, entity.tax);
                }
                if (entity.pnote == null) {
                    statement.m.bindNull(16);
                } else {
                    statement.m.bindString(16, entity.pnote);
                }
                if (entity.expireDate == null) {
                    statement.m.bindNull(17);
                } else {
                    statement.m.bindString(17, entity.expireDate);
                }
                if (entity.productDiscount == null) {
                    statement.m.bindNull(18);
                } else {
                    statement.m.bindString(18, entity.productDiscount);
                }
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.updateQuantityStatement = new f.s.k(database2) {
            @Override
            public String c() {
                // The placeholders are quantity, invoice number and product id, in that order.
                // Every row matching both keys is updated.
                return "UPDATE Invoice SET product_quantity = ? WHERE  invoice_no =  ? AND products_id =  ?";
            }
        };
        new AtomicBoolean(false);
    }

    public void insertInvoices(final Invoice... invoices) {
        // One call inserts the whole array. j() is reached only when f(invoices) returns without
        // throwing, while f() in finally runs either way.
        this.database.b();
        this.database.c();
        try {
            this.insertAdapter.f(invoices);
            this.database.j();
        } finally {
            this.database.f();
        }
    }

    public void updateProductQuantity(final String quantity, final String invoiceNo, final String productId) {
        this.database.b();
        final f.u.a.f.f_2 stmt = this.updateQuantityStatement.a();
        // Arguments are bound in placeholder order: quantity first, then invoiceNo, then
        // productId.
        stmt.m.bindString(1, quantity);
        stmt.m.bindString(2, invoiceNo);
        stmt.m.bindString(3, productId);
        this.database.c();
        try {
            stmt.a();
            this.database.j();
        } finally {
            this.database.f();
            // d(stmt) follows f() in finally, so it also runs when the update throws.
            this.updateQuantityStatement.d(stmt);
        }
    }

    public String countByInvoiceNo(final String keyword) {
        // COUNT(*) always yields one row, so an unknown invoice number gives a count of 0,
        // returned as a String rather than null.
        final f.s.i _statement = f.s.i.c("SELECT  COUNT(*) FROM Invoice WHERE invoice_no =  ?", 1);
        _statement.f(1, keyword);
        this.database.b();
        String _result = null;
        final Cursor _cursor = f.s.m.b_2.a(this.database, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            }
        } finally {
            // Closing in finally releases the cursor even when reading throws.
            _cursor.close();
            _statement.g();
        }
        return _result;
    }

    public int maxSeqByInvoiceNo(final String keyword) {
        // MAX over no matching rows still yields one row holding NULL. moveToFirst therefore
        // succeeds, and the 0 default does not decide the no-match case.
        final f.s.i _statement = f.s.i.c("SELECT  MAX(invoice_seq) FROM Invoice WHERE invoice_no =  ?", 1);
        _statement.f(1, keyword);
        this.database.b();
        int _result = 0;
        final Cursor _cursor = f.s.m.b_2.a(this.database, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            }
        } finally {
            _cursor.close();
            _statement.g();
        }
        return _result;
    }

    public int minSeqByInvoiceNo(final String keyword) {
        // As with MAX, an unmatched invoice number yields one row holding NULL rather than an
        // empty cursor.
        final f.s.i _statement = f.s.i.c("SELECT  MIN(invoice_seq) FROM Invoice WHERE invoice_no =  ? ", 1);
        _statement.f(1, keyword);
        this.database.b();
        int _result = 0;
        final Cursor _cursor = f.s.m.b_2.a(this.database, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            }
        } finally {
            _cursor.close();
            _statement.g();
        }
        return _result;
    }

    public int findSeqByInvoiceAndDateRange(final String keyword, final String invoiceSeq, final String first, final String last) {
        // BETWEEN is inclusive at both ends and compares the stored invoice_date text, so first
        // and last must use the same format. A NULL bound matches no row. Without aggregation no
        // match leaves the cursor empty, and the method returns 0.
        final f.s.i _statement = f.s.i.c("SELECT invoice_seq FROM Invoice WHERE invoice_no =  ? AND invoice_seq =  ? AND invoice_date BETWEEN ? AND ?  ", 4);
        _statement.f(1, keyword);
        if (invoiceSeq == null) {
            _statement.e(2);
        } else {
            _statement.f(2, invoiceSeq);
        }
        if (first == null) {
            _statement.e(3);
        } else {
            _statement.f(3, first);
        }
        if (last == null) {
            _statement.e(4);
        } else {
            _statement.f(4, last);
        }
        this.database.b();
        int _result = 0;
        final Cursor _cursor = f.s.m.b_2.a(this.database, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            }
        } finally {
            _cursor.close();
            _statement.g();
        }
        return _result;
    }

    public String getProductPrice(final String keyword, final String invoiceSeq) {
        // Returns the price from the first matching row, or null when none matches.
        final f.s.i _statement = f.s.i.c("SELECT  product_price FROM Invoice WHERE invoice_no =  ? AND invoice_seq =  ?", 2);
        _statement.f(1, keyword);
        if (invoiceSeq == null) {
            _statement.e(2);
        } else {
            _statement.f(2, invoiceSeq);
        }
        this.database.b();
        String _result = null;
        final Cursor _cursor = f.s.m.b_2.a(this.database, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            }
        } finally {
            _cursor.close();
            _statement.g();
        }
        return _result;
    }

    public String getProductQuantity(final String keyword, final String invoiceSeq) {
        // Returns the first matching row's quantity, or null when none matches.
        final f.s.i _statement = f.s.i.c("SELECT  product_quantity FROM Invoice WHERE invoice_no =  ? AND invoice_seq =  ?", 2);
        _statement.f(1, keyword);
        if (invoiceSeq == null) {
            _statement.e(2);
        } else {
            _statement.f(2, invoiceSeq);
        }
        this.database.b();
        String _result = null;
        final Cursor _cursor = f.s.m.b_2.a(this.database, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            }
        } finally {
            _cursor.close();
            _statement.g();
        }
        return _result;
    }

    public String getProductsId(final String keyword, final String invoiceSeq) {
        // Returns the first matching row's products_id, or null when none matches.
        final f.s.i _statement = f.s.i.c("SELECT  products_id FROM Invoice WHERE invoice_no =  ? AND invoice_seq =  ?", 2);
        _statement.f(1, keyword);
        if (invoiceSeq == null) {
            _statement.e(2);
        } else {
            _statement.f(2, invoiceSeq);
        }
        this.database.b();
        String _result = null;
        final Cursor _cursor = f.s.m.b_2.a(this.database, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            }
        } finally {
            _cursor.close();
            _statement.g();
        }
        return _result;
    }

    public String getCustomerId(final String keyword, final String invoiceSeq) {
        // Returns the first matching row's customerid, or null when none matches.
        final f.s.i _statement = f.s.i.c("SELECT  customerid FROM Invoice WHERE invoice_no =  ? AND invoice_seq =  ?", 2);
        _statement.f(1, keyword);
        if (invoiceSeq == null) {
            _statement.e(2);
        } else {
            _statement.f(2, invoiceSeq);
        }
        this.database.b();
        String _result = null;
        final Cursor _cursor = f.s.m.b_2.a(this.database, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            }
        } finally {
            _cursor.close();
            _statement.g();
        }
        return _result;
    }
}
