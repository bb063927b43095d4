/*
 * Reads and writes `PurchasesExtra` rows through Room, storing amounts, dates and times as text.
 * The constructor builds one insert adapter and one update adapter around the shared database
 * handle `__db`. Every query method follows the same sequence: acquire a pooled `RoomSQLiteQuery`,
 * bind its arguments, check that no suspending transaction is active, run the query through
 * `DBUtil`, and read column 0 of the first row. The cursor is then closed and the statement
 * released in a `finally` block. Totals are computed by SQLite's `SUM`, and the other lookups
 * filter by invoice number alone or by invoice number plus an inclusive date range.
 */
package app.purchases;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PurchasesExtraDao implements PurchasesMarker {
    /**
     * The single Room database that both adapters and every query method run against. It is set
     * once in the constructor and never reassigned.
     */
    public final RoomDatabase __db;

    /**
     * Holds the prepared INSERT statement text and the code that binds a `PurchasesExtra` value
     * into it. It is built once in the constructor and tied to `__db`.
     */
    public final EntityInsertionAdapter<PurchasesExtra> __insertionAdapterOfPurchasesExtra;

    /**
     * Holds the prepared UPDATE statement text and its binder. It is built once in the constructor
     * and tied to `__db`.
     */
    public final EntityDeletionOrUpdateAdapter<PurchasesExtra> __updateAdapterOfPurchasesExtra;

    public PurchasesExtraDao(@NonNull RoomDatabase __db) {
        super();
        this.__db = __db;
        // Both adapters are created here rather than per call, so each call only rebinds values
        // into a statement that Room can cache.
        this.__insertionAdapterOfPurchasesExtra = new EntityInsertionAdapter<PurchasesExtra>(__db) {
            @Override
            public String createQuery() {
                // `nullif(?, 0)` stores a sequence value of 0 as NULL instead of 0, so a caller
                // can leave the key unset. `OR ABORT` makes a constraint conflict abort only this
                // statement and surface as an error, leaving earlier changes in the transaction in
                // place.
                return "INSERT OR ABORT INTO `PurchasesExtra` (`invoiceExtra_seq`,`invoice_no`,`supplierid`,`invoice_date`,`invoice_time`,`invoice_type`,`paid_amount`,`remaining_amount`,`invoice_status`,`discount`,`invoice_note`,`supoldbln`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PurchasesExtra value) {
                // Bind positions 1 to 12 must follow the column order in the INSERT text exactly.
                // The sequence is a primitive and is bound directly. Each string getter that
                // returns null binds SQL NULL, because `bindString` is not given nulls.
                stmt.bindLong(1, value.getInvoiceSeq());
                if (value.getInvoiceNo() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getInvoiceNo());
                }
                if (value.getSupplierId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSupplierId());
                }
                if (value.getInvoiceDate() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getInvoiceDate());
                }
                if (value.getInvoiceTime() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getInvoiceTime());
                }
                if (value.getInvoiceType() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getInvoiceType());
                }
                if (value.getPaidAmount() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPaidAmount());
                }
                if (value.getRemainingAmount() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getRemainingAmount());
                }
                if (value.getInvoiceStatus() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getInvoiceStatus());
                }
                if (value.getDiscount() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getDiscount());
                }
                if (value.getInvoiceNote() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getInvoiceNote());
                }
                if (value.getSupOldBln() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getSupOldBln());
                }
            }
        };
        this.__updateAdapterOfPurchasesExtra = new EntityDeletionOrUpdateAdapter<PurchasesExtra>(__db) {
            @Override
            public String createQuery() {
                // Rewrites all twelve columns of the row whose `invoiceExtra_seq` matches. The
                // 13th placeholder in the WHERE clause selects that row.
                return "UPDATE OR ABORT `PurchasesExtra` SET `invoiceExtra_seq` = ?,`invoice_no` = ?,`supplierid` = ?,`invoice_date` = ?,`invoice_time` = ?,`invoice_type` = ?,`paid_amount` = ?,`remaining_amount` = ?,`invoice_status` = ?,`discount` = ?,`invoice_note` = ?,`supoldbln` = ? WHERE `invoiceExtra_seq` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PurchasesExtra value) {
                // Position 1 receives the same sequence value as the WHERE clause at position 13,
                // so an update never changes a row's key. To move a row to a new key, the row
                // would have to be deleted and inserted again.
                stmt.bindLong(1, value.getInvoiceSeq());
                if (value.getInvoiceNo() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getInvoiceNo());
                }
                if (value.getSupplierId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSupplierId());
                }
                if (value.getInvoiceDate() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getInvoiceDate());
                }
                if (value.getInvoiceTime() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getInvoiceTime());
                }
                if (value.getInvoiceType() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getInvoiceType());
                }
                if (value.getPaidAmount() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPaidAmount());
                }
                if (value.getRemainingAmount() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getRemainingAmount());
                }
                if (value.getInvoiceStatus() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getInvoiceStatus());
                }
                if (value.getDiscount() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getDiscount());
                }
                if (value.getInvoiceNote() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getInvoiceNote());
                }
                if (value.getSupOldBln() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getSupOldBln());
                }
                // The row to update is found by the value's own sequence. If no row has that
                // sequence, nothing is changed.
                stmt.bindLong(13, value.getInvoiceSeq());
            }
        };
    }

    @Override
    public String sumPaidByType(@NonNull String itype) {
        // Returns the sum of `paid_amount` across every row of the given invoice type. The column
        // holds text, and SQLite turns number-like strings into numbers before adding. For
        // example, "100" and "50.5" sum to 150.5, which is returned as the string "150.5".
        final String _sql = "SELECT SUM(paid_amount) FROM PurchasesExtra WHERE invoice_type =  ? ";
        // The argument count passed to `acquire` must equal the number of `?` placeholders in the
        // SQL. The statement comes from a shared pool and must be released exactly once, which the
        // `finally` block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, itype);
        // Throws if this blocking call is made inside a suspending Room transaction, instead of
        // letting it run on a thread the transaction does not own.
        __db.assertNotSuspendingTransaction();
        // `false` asks for the cursor to be used directly rather than copied into memory. `null`
        // means the query has no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            String _result;
            // An aggregate query without GROUP BY always yields exactly one row, so this branch is
            // the one taken. When no row matches the type, SUM gives NULL, `getString` returns
            // null, and the caller gets null rather than "0".
            if(_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the statement goes back to the pool. Both happen even
            // when reading throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public String sumPaidByInvoice(@NonNull String invoice_no) {
        // Same as `sumPaidByType` but filters on `invoice_no`. It returns null when that invoice
        // has no rows or all its paid amounts are NULL.
        final String _sql = "SELECT SUM(paid_amount) FROM PurchasesExtra WHERE invoice_no =  ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, invoice_no);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            String _result;
            if(_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public String sumRemainingByType(@NonNull String itype) {
        // Sums `remaining_amount` for one invoice type. Like the other totals, it returns null,
        // not zero, when no row matches.
        final String _sql = "SELECT SUM(remaining_amount) FROM PurchasesExtra WHERE invoice_type =  ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, itype);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            String _result;
            if(_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public String sumRemainingByInvoice(@NonNull String invoice_no) {
        // Sums `remaining_amount` for a single invoice number. It returns null when the invoice is
        // absent.
        final String _sql = "SELECT SUM(remaining_amount) FROM PurchasesExtra WHERE invoice_no =  ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, invoice_no);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            String _result;
            if(_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int maxInvoiceSeq() {
        // Reads the highest stored sequence, for example 42 when the rows hold 7, 19 and 42. MAX
        // always returns one row. On an empty table that row is NULL, and Android's SQLite cursor
        // reads NULL through `getInt` as 0.
        final String _sql = "SELECT MAX(invoiceExtra_seq) FROM PurchasesExtra";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            int _result;
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                // Reached only if the cursor has no row at all. An aggregate query does not
                // produce that case here, so 0 serves as the empty-table result.
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int MaxInvoiceSeq_() {
        // Runs the same MAX query as `maxInvoiceSeq` and returns the same value under the same
        // empty-table rules.
        final String _sql = "SELECT MAX(invoiceExtra_seq) FROM PurchasesExtra";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            int _result;
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int seqByInvoiceBetweenDates(String invoice_no, String start,
        String end) {
        // Finds the sequence of an invoice whose date lies inclusively between `start` and `end`.
        // The comparison is between strings, so it follows date order only when every stored date
        // and both bounds use the same fixed-width, most-significant-first layout.
        final String _sql = "SELECT invoiceExtra_seq FROM PurchasesExtra WHERE invoice_no =  ? AND invoice_date BETWEEN ? AND ?  ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // Binding NULL here makes `invoice_no = NULL` unknown for every row, so nothing matches
        // and the method falls through to its default result. The same applies to a null `start`
        // or `end` in the BETWEEN.
        if (invoice_no == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, invoice_no);
        }
        _argIndex = 2;
        if (start == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, start);
        }
        _argIndex = 3;
        if (end == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, end);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            int _result;
            // Only the first returned row is read. Without ORDER BY, SQLite does not promise which
            // row comes first when several match.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int invoiceNoBetweenDates(String invoice_no, String start,
        String end) {
        // Selects the text column `invoice_no` but reads it with `getInt`, so the caller gets the
        // cursor's integer reading of that text, for example 1045 for "1045". The result is 0 when
        // no row matches.
        final String _sql = "SELECT invoice_no FROM PurchasesExtra WHERE invoice_no =  ? AND invoice_date BETWEEN ? AND ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (invoice_no == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, invoice_no);
        }
        _argIndex = 2;
        if (start == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, start);
        }
        _argIndex = 3;
        if (end == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, end);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            int _result;
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public String invoiceDateBetween(String invoice_no, String start,
        String end) {
        // Returns the stored date of the matching invoice, or null when no row falls in the range.
        final String _sql = "SELECT invoice_date FROM PurchasesExtra WHERE invoice_no =  ? AND invoice_date BETWEEN ? AND ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (invoice_no == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, invoice_no);
        }
        _argIndex = 2;
        if (start == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, start);
        }
        _argIndex = 3;
        if (end == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, end);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            String _result;
            if(_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public String supplierIdBetween(String invoice_no, String start,
        String end) {
        // Returns `supplierid` as stored text for the first matching row, or null when none
        // matches.
        final String _sql = "SELECT supplierid FROM PurchasesExtra WHERE invoice_no =  ? AND invoice_date BETWEEN ? AND ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (invoice_no == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, invoice_no);
        }
        _argIndex = 2;
        if (start == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, start);
        }
        _argIndex = 3;
        if (end == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, end);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            String _result;
            if(_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int paidAmountBetween(String invoice_no, String start,
        String end) {
        // Reads `paid_amount` for one invoice in the range as an int, so a stored "100" comes back
        // as 100. When no row matches, the result is 0, which cannot be told apart from a stored
        // zero.
        final String _sql = "SELECT paid_amount FROM PurchasesExtra WHERE invoice_no =  ? AND invoice_date BETWEEN ? AND ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (invoice_no == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, invoice_no);
        }
        _argIndex = 2;
        if (start == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, start);
        }
        _argIndex = 3;
        if (end == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, end);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            int _result;
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public String remainingAmountBetween(String invoice_no, String start,
        String end) {
        // Unlike `paidAmountBetween`, this returns the remaining amount as its stored string, or
        // null when no row matches.
        final String _sql = "SELECT remaining_amount FROM PurchasesExtra WHERE invoice_no =  ? AND invoice_date BETWEEN ? AND ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (invoice_no == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, invoice_no);
        }
        _argIndex = 2;
        if (start == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, start);
        }
        _argIndex = 3;
        if (end == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, end);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            String _result;
            if(_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public String invoiceTypeBetween(String invoice_no, String start,
        String end) {
        // Returns the type text of the matching invoice, or null when the invoice number or the
        // date range finds nothing.
        final String _sql = "SELECT invoice_type FROM PurchasesExtra WHERE invoice_no =  ? AND invoice_date BETWEEN ? AND ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (invoice_no == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, invoice_no);
        }
        _argIndex = 2;
        if (start == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, start);
        }
        _argIndex = 3;
        if (end == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, end);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            String _result;
            if(_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public String getInvoiceDate(String invoice_no) {
        // Looks up by invoice number alone, with no date filter. If the number appears on several
        // rows, only the first row's date is returned. A null argument matches nothing and yields
        // null.
        final String _sql = "SELECT invoice_date FROM PurchasesExtra WHERE invoice_no = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (invoice_no == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, invoice_no);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            String _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public String getInvoiceTime(String invoice_no) {
        // Same lookup as `getInvoiceDate`, returning the stored `invoice_time` text, or null when
        // there is no row.
        final String _sql = "SELECT invoice_time FROM PurchasesExtra WHERE invoice_no = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (invoice_no == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, invoice_no);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            String _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
