/*
 * Runs the Invoice table's SQL through Room. The constructor builds a reusable insertion adapter
 * and a shared update statement once. Each query method acquires a pooled RoomSQLiteQuery, binds
 * its arguments, reads only the first row's first column and releases the query. The two writes,
 * insertInvoices and updateProductQuantity, wrap their statements in a begin, set-successful, end
 * transaction so a throw rolls the work back. Every method calls assertNotSuspendingTransaction
 * before querying, and cursors and statements are released in finally blocks.
 */
package app.purchases;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InvoiceDaoImpl implements InvoiceDao {
    /**
     * Shared by every method for transactions and queries. It also backs the adapter and the
     * update statement created in the constructor.
     */
    public final RoomDatabase database;

    /**
     * Compiles the INSERT from createQuery and calls bind once per Invoice, so the same adapter
     * serves both single and batch inserts.
     */
    public final EntityInsertionAdapter<Invoice> insertAdapter;

    /**
     * Reuses one compiled UPDATE across calls. acquire hands it out and release returns it, so
     * each acquire needs a matching release.
     */
    public final SharedSQLiteStatement updateQuantityStatement;

    public InvoiceDaoImpl(final RoomDatabase database2) {
        super();
        this.database = database2;
        this.insertAdapter = new EntityInsertionAdapter<Invoice>(database2) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an invoiceSeq of 0 into NULL, so an entity built with seq 0
                // inserts NULL for invoice_seq, while a seq of 7 is stored as 7. OR ABORT makes a
                // constraint violation throw and abandon the current statement.
                return "INSERT OR ABORT INTO `Invoice` (`invoice_seq`,`invoice_no`,`customerid`,`products_id`,`product_price`,`product_quantity`,`invoice_date`,`invoice_time`,`invoice_type`,`paid_amount`,`remaining_amount`,`invoice_status`,`price_cost`,`discount`,`tax`,`pnote`,`expire_date`,`produc_disca`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Invoice entity) {
                // Placeholder indices follow the column list in createQuery: 1 is invoice_seq, 2
                // is invoice_no, and so on up to 18 for produc_disca. The int seq is widened by
                // bindLong, and each null String is bound as NULL explicitly.
                statement.bindLong(1, entity.invoiceSeq);
                if (entity.invoiceNo == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.invoiceNo);
                }
                if (entity.customerId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.customerId);
                }
                if (entity.productsId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.productsId);
                }
                if (entity.productPrice == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.productPrice);
                }
                if (entity.productQuantity == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.productQuantity);
                }
                if (entity.invoiceDate == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.invoiceDate);
                }
                if (entity.invoiceTime == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.invoiceTime);
                }
                if (entity.invoiceType == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.invoiceType);
                }
                if (entity.paidAmount == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.paidAmount);
                }
                if (entity.remainingAmount == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.remainingAmount);
                }
                if (entity.invoiceStatus == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.invoiceStatus);
                }
                if (entity.priceCost == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.priceCost);
                }
                if (entity.discount == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.discount);
                }
                if (entity.tax == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.tax);
                }
                if (entity.pnote == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.pnote);
                }
                if (entity.expireDate == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.expireDate);
                }
                if (entity.productDiscount == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.productDiscount);
                }
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.updateQuantityStatement = new SharedSQLiteStatement(database2) {
            @Override
            public String createQuery() {
                return "UPDATE Invoice SET product_quantity = ? WHERE  invoice_no =  ? AND products_id =  ?";
            }
        };
        new AtomicBoolean(false);
    }

    public void insertInvoices(final Invoice... invoices) {
        // One call inserts the whole array. setTransactionSuccessful() is reached only when insert(invoices) returns without
        // throwing, while endTransaction() in finally runs either way.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // If any element breaks a constraint, OR ABORT throws out of insert and
            // setTransactionSuccessful is skipped. endTransaction then rolls back the rows already
            // inserted from this array, so the batch is all or nothing. An empty array inserts
            // nothing and commits an empty transaction.
            this.insertAdapter.insert(invoices);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Sets product_quantity on every row that matches both invoiceNo and productId. The row count
     * from executeUpdateDelete is discarded, so zero matches passes silently.
     */
    public void updateProductQuantity(final String quantity, final String invoiceNo, final String productId) {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the transaction begins. All three arguments
        // go through bindString with no null branch, unlike the nullable lookup parameters below,
        // so callers pass non-null strings.
        final SupportSQLiteStatement stmt = this.updateQuantityStatement.acquire();
        stmt.bindString(1, quantity);
        stmt.bindString(2, invoiceNo);
        stmt.bindString(3, productId);
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // release(stmt) follows endTransaction() in finally, so it also runs when the update throws.
            this.updateQuantityStatement.release(stmt);
        }
    }

    /**
     * COUNT(*) always yields one row, so an unknown invoice number returns the text "0" rather
     * than null. The count is read with getString, so callers must parse it.
     */
    public String countByInvoiceNo(final String keyword) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT  COUNT(*) FROM Invoice WHERE invoice_no =  ?", 1);
        // keyword is bound with no null branch, here and in every lookup below, so each one
        // expects a non-null invoice number.
        _statement.bindString(1, keyword);
        this.database.assertNotSuspendingTransaction();
        String _result = null;
        // false asks DBUtil not to copy the cursor, and null passes no cancellation signal. The
        // cursor is read directly and closed in finally.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            }
        } finally {
            _cursor.close();
            // Hands the RoomSQLiteQuery back to Room's pool, so the query must not be used after
            // this line.
            _statement.release();
        }
        return _result;
    }

    /**
     * Returns the highest invoice_seq stored for the invoice number. The 0 default survives only
     * if the cursor has no row. With no matching invoice, MAX still yields a single NULL row,
     * which is read through getInt.
     */
    public int maxSeqByInvoiceNo(final String keyword) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT  MAX(invoice_seq) FROM Invoice WHERE invoice_no =  ?", 1);
        _statement.bindString(1, keyword);
        this.database.assertNotSuspendingTransaction();
        int _result = 0;
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    /**
     * Mirrors maxSeqByInvoiceNo with MIN. For an invoice with seqs 4, 5 and 9 it returns 4, where
     * the max query returns 9.
     */
    public int minSeqByInvoiceNo(final String keyword) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT  MIN(invoice_seq) FROM Invoice WHERE invoice_no =  ? ", 1);
        _statement.bindString(1, keyword);
        this.database.assertNotSuspendingTransaction();
        int _result = 0;
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    /**
     * Returns the given seq back as an int when a row has that invoice number and seq and an
     * invoice_date within the range, otherwise 0. In effect it tests whether the seq exists inside
     * the date window.
     */
    public int findSeqByInvoiceAndDateRange(final String keyword, final String invoiceSeq, final String first, final String last) {
        // The seq is bound as text, for example "12". BETWEEN includes both ends, so passing the
        // same value for first and last matches only that one date.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT invoice_seq FROM Invoice WHERE invoice_no =  ? AND invoice_seq =  ? AND invoice_date BETWEEN ? AND ?  ", 4);
        _statement.bindString(1, keyword);
        // A null invoiceSeq, first or last is bound as NULL. A comparison with NULL is never true,
        // so the query then finds no row and returns 0.
        if (invoiceSeq == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, invoiceSeq);
        }
        if (first == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, first);
        }
        if (last == null) {
            _statement.bindNull(4);
        } else {
            _statement.bindString(4, last);
        }
        this.database.assertNotSuspendingTransaction();
        int _result = 0;
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    /**
     * Reads product_price from the row with this invoice number and seq. Only the first row is
     * read if several match, and null comes back when none matches or the column itself is NULL.
     */
    public String getProductPrice(final String keyword, final String invoiceSeq) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT  product_price FROM Invoice WHERE invoice_no =  ? AND invoice_seq =  ?", 2);
        _statement.bindString(1, keyword);
        if (invoiceSeq == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, invoiceSeq);
        }
        this.database.assertNotSuspendingTransaction();
        String _result = null;
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    /**
     * Same lookup as getProductPrice but for product_quantity; the quantity comes back as stored
     * text.
     */
    public String getProductQuantity(final String keyword, final String invoiceSeq) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT  product_quantity FROM Invoice WHERE invoice_no =  ? AND invoice_seq =  ?", 2);
        _statement.bindString(1, keyword);
        if (invoiceSeq == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, invoiceSeq);
        }
        this.database.assertNotSuspendingTransaction();
        String _result = null;
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    /**
     * Same pattern for products_id, the value that updateProductQuantity matches in its WHERE
     * clause alongside invoice_no.
     */
    public String getProductsId(final String keyword, final String invoiceSeq) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT  products_id FROM Invoice WHERE invoice_no =  ? AND invoice_seq =  ?", 2);
        _statement.bindString(1, keyword);
        if (invoiceSeq == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, invoiceSeq);
        }
        this.database.assertNotSuspendingTransaction();
        String _result = null;
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    /**
     * Same pattern for customerid; the id is returned as the stored text, not as Customer's int
     * id.
     */
    public String getCustomerId(final String keyword, final String invoiceSeq) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT  customerid FROM Invoice WHERE invoice_no =  ? AND invoice_seq =  ?", 2);
        _statement.bindString(1, keyword);
        if (invoiceSeq == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, invoiceSeq);
        }
        this.database.assertNotSuspendingTransaction();
        String _result = null;
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }
}
