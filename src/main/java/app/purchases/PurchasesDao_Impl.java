/*
 * Room data-access implementation for the Purchases table, offering a batched insert, an in-place
 * quantity update and single-value lookups keyed by invoice number, sequence and date. Writes run
 * inside an explicit transaction on the shared RoomDatabase, so a failure rolls the whole call
 * back. Reads each acquire a pooled RoomSQLiteQuery, bind arguments by position, read only the
 * first column of the first row through a Cursor, and release both cursor and query in finally.
 * Every method first checks that it is not running inside a suspending transaction.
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

public final class PurchasesDao_Impl implements PurchasesDao {
    public final RoomDatabase database;
    /**
     * Insert helper whose bind and createQuery must change together: placeholder n in the column
     * list receives field n, from invoice_seq at 1 through discount at 15.
     */
    public final EntityInsertionAdapter<Purchases> insertionAdapterOfPurchases;
    /**
     * One reusable UPDATE statement. Each acquire hands out the compiled statement and must be
     * paired with a release, or the statement stays checked out.
     */
    public final SharedSQLiteStatement updateProductQuantityStatement;

    public PurchasesDao_Impl(RoomDatabase database) {
        this.database = database;
        insertionAdapterOfPurchases = new EntityInsertionAdapter<Purchases>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Purchases value) {
                // invoice_seq is a primitive, so it is always bound as a number. Because of the
                // nullif in the query, a value of 0 is stored as NULL.
                statement.bindLong(1, value.invoice_seq);
                // Each nullable String field is bound as SQL NULL instead of being passed to
                // bindString. The same pattern repeats for positions 2 to 15.
                if (value.invoice_no == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.invoice_no);
                }
                if (value.purchases_invno == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.purchases_invno);
                }
                if (value.supplierid == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.supplierid);
                }
                if (value.products_id == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.products_id);
                }
                if (value.product_price == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.product_price);
                }
                if (value.product_quantity == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.product_quantity);
                }
                if (value.invoice_date == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.invoice_date);
                }
                if (value.invoice_time == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.invoice_time);
                }
                if (value.invoice_type == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.invoice_type);
                }
                if (value.paid_amount == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.paid_amount);
                }
                if (value.remaining_amount == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.remaining_amount);
                }
                if (value.invoice_status == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.invoice_status);
                }
                if (value.tax == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.tax);
                }
                if (value.discount == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.discount);
                }
            }

            @Override
            public String createQuery() {
                // INSERT OR ABORT makes a constraint conflict fail this statement with an
                // exception. nullif(?, 0) stores NULL in place of 0 for invoice_seq, which lets
                // SQLite choose the value if that column is an auto-numbered key.
                return "INSERT OR ABORT INTO `Purchases` (`invoice_seq`,`invoice_no`,`purchases_invno`,`supplierid`,`products_id`,`product_price`,`product_quantity`,`invoice_date`,`invoice_time`,`invoice_type`,`paid_amount`,`remaining_amount`,`invoice_status`,`tax`,`discount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // allocations whose results are never used
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        updateProductQuantityStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Rows are matched on both invoice_no and products_id, so every row of that
                // invoice holding the product gets the new quantity, not just one row.
                return "UPDATE Purchases SET product_quantity = ? WHERE  invoice_no =  ? AND products_id =  ?";
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public void updateProductQuantity(String newQuantity, String invoiceNo, String pId) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = updateProductQuantityStatement.acquire();
        statement.bindString(1, newQuantity);
        statement.bindString(2, invoiceNo);
        statement.bindString(3, pId);
        // The update runs in its own transaction. If executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the change back.
        database.beginTransaction();
        try {
            // The affected-row count is discarded, so a call that matches no row still returns
            // normally.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The release sits in finally after endTransaction, so the shared statement goes back
            // for reuse even when the update throws.
            updateProductQuantityStatement.release(statement);
        }
    }

    @Override
    public int getMaxInvoiceSeq() {
        int defaultValue = 0;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT MAX(invoice_seq) FROM Purchases", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : defaultValue;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public String getInvoiceCount(String invoiceNo) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT  COUNT(*) FROM Purchases WHERE invoice_no =  ?", 1);
        if (invoiceNo == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, invoiceNo);
        }
        database.assertNotSuspendingTransaction();
        RoomDatabase db = database;
        String defaultValue = null;
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : defaultValue;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public int getMaxSeqByInvoice(String invoiceNo) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT  MAX(invoice_seq) FROM Purchases WHERE invoice_no =  ?", 1);
        query.bindString(1, invoiceNo);
        database.assertNotSuspendingTransaction();
        RoomDatabase db = database;
        int defaultValue = 0;
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : defaultValue;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public int getMinSeqByInvoice(String invoiceNo) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT  MIN(invoice_seq) FROM Purchases WHERE invoice_no =  ? ", 1);
        query.bindString(1, invoiceNo);
        database.assertNotSuspendingTransaction();
        RoomDatabase db = database;
        int defaultValue = 0;
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : defaultValue;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public int getSeqByInvoiceAndDate(String invNum, String seqNum, String startDate, String endDate) {
        // BETWEEN includes both ends and compares invoice_date as text. The range follows calendar
        // order only when dates are stored year first with zero-padded parts; a start equal to a
        // stored date still matches.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT invoice_seq FROM Purchases WHERE invoice_no =  ? AND invoice_seq =  ? AND invoice_date BETWEEN ? AND ?  ",
                4);
        query.bindString(1, invNum);
        if (seqNum == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, seqNum);
        }
        if (startDate == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, startDate);
        }
        if (endDate == null) {
            query.bindNull(4);
        } else {
            query.bindString(4, endDate);
        }
        database.assertNotSuspendingTransaction();
        RoomDatabase db = database;
        int defaultValue = 0;
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : defaultValue;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public String getProductPrice(String invNum, String seqNum) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT  product_price FROM Purchases WHERE invoice_no =  ? AND invoice_seq =  ?", 2);
        query.bindString(1, invNum);
        if (seqNum == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, seqNum);
        }
        database.assertNotSuspendingTransaction();
        RoomDatabase db = database;
        String defaultValue = null;
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            // If several rows share the same invoice and sequence, only the first row the cursor
            // returns is used.
            return cursor.moveToFirst() ? cursor.getString(0) : defaultValue;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public String getProductQuantity(String invNum, String seqNum) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT  product_quantity FROM Purchases WHERE invoice_no =  ? AND invoice_seq =  ?", 2);
        query.bindString(1, invNum);
        if (seqNum == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, seqNum);
        }
        database.assertNotSuspendingTransaction();
        RoomDatabase db = database;
        String defaultValue = null;
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : defaultValue;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public String getProductsId(String invNum, String seqNum) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT  products_id FROM Purchases WHERE invoice_no =  ? AND invoice_seq =  ?", 2);
        query.bindString(1, invNum);
        if (seqNum == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, seqNum);
        }
        database.assertNotSuspendingTransaction();
        RoomDatabase db = database;
        String defaultValue = null;
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : defaultValue;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public String getSupplierId(String invNum, String seqNum) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT  supplierid FROM Purchases WHERE invoice_no =  ? AND invoice_seq =  ?", 2);
        query.bindString(1, invNum);
        if (seqNum == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, seqNum);
        }
        database.assertNotSuspendingTransaction();
        RoomDatabase db = database;
        String defaultValue = null;
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : defaultValue;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void insertAll(Purchases... purchases) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapterOfPurchases.insert(purchases);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
