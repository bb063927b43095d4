/*
 * Reads and writes the Expenditure table through the Room database passed in, as an implementation
 * of GenericDao. insertAll writes every given row in one transaction through a single insertion
 * adapter. Every other method returns one column of a row chosen by an exact sequence number and
 * an inclusive date range. The four-argument forms also require a matching expenditureid, and the
 * three-argument forms do not. Each query binds its String arguments by position and reads only
 * the first result row. It returns null or 0 when nothing matches, and closes the cursor and
 * releases the pooled statement in finally.
 */
package app.note.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.purchases.Expenditure;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ExpenditureDaoImpl implements GenericDao {
    /**
     * Fixed at construction and shared by the insertion adapter and every query. Each method calls
     * assertNotSuspendingTransaction on it before doing database work.
     */
    public final RoomDatabase __db;

    /**
     * Built once in the constructor and reused by every insertAll call. It executes the insert
     * statement once for each Expenditure it is given.
     */
    public final EntityInsertionAdapter<Expenditure> __insertionAdapterOfExpenditure;

    public ExpenditureDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // This is the one insert statement insertAll uses. The column list in createQuery() and the bind
        // order in bind() must stay in step, because parameters are matched by position, not by name.
        this.__insertionAdapterOfExpenditure = new EntityInsertionAdapter<Expenditure>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) writes NULL to expenditure_seq when expenditureSeq is 0, so a seq
                // of 0 becomes NULL and a seq of 12 stays 12. OR ABORT makes a constraint conflict
                // throw, and insertAll then rolls back the whole batch.
                return "INSERT OR ABORT INTO `Expenditure` (`expenditure_seq`,`expenditureid`,`paid_amount`,`expenditure_date`,`expenditure_time`,`expenditure_status`,`extranote`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt,
                    final Expenditure value) {
                // Indices 1 to 7 follow the column order in createQuery(). The two numeric fields are bound
                // directly, without a null check.
                stmt.bindLong(1, value.expenditureSeq);
                stmt.bindLong(2, value.expenditureNo);
                if (value.paidAmount == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.paidAmount);
                }
                if (value.expenditureDate == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.expenditureDate);
                }
                if (value.expenditureTime == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.expenditureTime);
                }
                if (value.expenditureStatus == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.expenditureStatus);
                }
                if (value.extraNote == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.extraNote);
                }
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    public void insertAll(final Expenditure... noteInfos) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();
      // The call in finally runs even when the insert throws, so it stays paired with the beginTransaction() call
      // made just before the try. setTransactionSuccessful() is reached only after every row was inserted.
      try {
        // An empty noteInfos array inserts nothing but still commits an empty transaction.
        this.__insertionAdapterOfExpenditure.insert(noteInfos);
        this.__db.setTransactionSuccessful();
      } finally {
        this.__db.endTransaction();
      }
    }

    /**
     * Returns seq back only as a found flag. A non-zero result means some row has this seq, this
     * expenditureid and a date from Date to Datee, both ends included. 0 means no such row.
     * BETWEEN compares the stored date with the bound strings, so a range only means a span of
     * days if the date text sorts in date order, as a zero-padded year-month-day form does.
     */
    public int findSeqByIdAndDateRange(final String seq, final String Id, final String Date, final String Datee) {
        final String _sql = "SELECT expenditure_seq FROM Expenditure WHERE expenditure_seq =  ? AND expenditureid = ? AND expenditure_date BETWEEN ? AND ?  ";
        // The 4 passed to acquire must equal the number of ? placeholders in _sql. The pooled
        // statement must be given back through release() in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        // A null argument is bound as SQL NULL. Because "= NULL" and a BETWEEN with a NULL bound
        // are never true, any null argument makes the query match nothing, and the method returns
        // 0.
        if (seq == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, seq);
        }
        // Indices are set explicitly and follow the placeholder order: seq, Id, Date, Datee.
        // Swapping two binds would compare values against the wrong columns without any error.
        _argIndex = 2;
        if (Id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, Id);
        }
        _argIndex = 3;
        if (Date == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, Date);
        }
        _argIndex = 4;
        if (Datee == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, Datee);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // Only the first result row is read. The query has no ORDER BY, so when several rows
            // match, which one comes first is not fixed.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // Runs on both the return path and the exception path, so the cursor is closed and the
            // statement released even when reading fails.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Runs the same query as findSeqByIdAndDateRange, differing only in spacing, so both return
     * the same value for the same arguments. That value is the seq when a row with this id lies in
     * the range, otherwise 0.
     */
    public int findSeqByIdAndDateRangeBySeq(final String seq, final String Id, final String Date, final String Datee) {
        final String _sql = "SELECT expenditure_seq FROM Expenditure WHERE expenditure_seq =  ? AND expenditureid = ?  AND expenditure_date BETWEEN ? AND ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        if (seq == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, seq);
        }
        _argIndex = 2;
        if (Id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, Id);
        }
        _argIndex = 3;
        if (Date == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, Date);
        }
        _argIndex = 4;
        if (Datee == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, Datee);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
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

    /**
     * Returns the stored expenditure_date of the first row matching seq, id and range. The result
     * is null when no row matches, and also when that row's date column is NULL. Since the date is
     * filtered by the same range, a non-null result always lies between Date and Datee in the
     * column's comparison order.
     */
    public String getDateByIdAndRange(final String seq, final String Id, final String Date, final String Datee) {
        final String _sql = "SELECT expenditure_date FROM Expenditure WHERE expenditure_seq =  ? AND expenditureid = ?  AND expenditure_date BETWEEN ? AND ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        if (seq == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, seq);
        }
        _argIndex = 2;
        if (Id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, Id);
        }
        _argIndex = 3;
        if (Date == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, Date);
        }
        _argIndex = 4;
        if (Datee == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, Datee);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            // With no matching row, moveToFirst returns false and null is returned. The finally
            // block still closes the cursor.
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

    /**
     * Returns paid_amount exactly as stored. insertAll binds it as text, so any number parsing is
     * left to the caller. The result is null both when no row matches and when the amount is NULL.
     */
    public String getPaidAmountByIdAndRange(final String seq, final String Id, final String Date, final String Datee) {
        final String _sql = "SELECT paid_amount FROM Expenditure WHERE expenditure_seq =  ? AND expenditureid = ?  AND expenditure_date BETWEEN ? AND ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        if (seq == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, seq);
        }
        _argIndex = 2;
        if (Id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, Id);
        }
        _argIndex = 3;
        if (Date == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, Date);
        }
        _argIndex = 4;
        if (Datee == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, Datee);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            } else {
                _result = null;
            }
            return  _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The WHERE clause already fixes expenditureid to the Id argument. A match therefore returns
     * that same id as an int: for Id "7" a found row yields 7. No match yields 0.
     */
    public int getIdByIdAndRange(final String seq, final String Id, final String Date, final String Datee) {
        final String _sql = "SELECT expenditureid FROM Expenditure WHERE expenditure_seq =  ? AND expenditureid = ?  AND expenditure_date BETWEEN ? AND ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        if (seq == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, seq);
        }
        _argIndex = 2;
        if (Id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, Id);
        }
        _argIndex = 3;
        if (Date == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, Date);
        }
        _argIndex = 4;
        if (Datee == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, Datee);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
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

    /**
     * Returns the free-text extranote of the first matching row, or null when there is no match or
     * the note is NULL.
     */
    public String getExtraNoteByIdAndRange(final String seq, final String Id, final String Date, final String Datee) {
        final String _sql = "SELECT extranote FROM Expenditure WHERE expenditure_seq =  ? AND expenditureid = ?  AND expenditure_date BETWEEN ? AND ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        if (seq == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, seq);
        }
        _argIndex = 2;
        if (Id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, Id);
        }
        _argIndex = 3;
        if (Date == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, Date);
        }
        _argIndex = 4;
        if (Datee == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, Datee);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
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

    /**
     * Three-argument form. Unlike findSeqByIdAndDateRange, it has no expenditureid condition, so a
     * row with any id counts as long as its seq matches and its date lies in the range. It returns
     * seq when found, otherwise 0.
     */
    public int findSeqByDateRange(final String seq, final String Date,final String Datee) {
        final String _sql = "SELECT expenditure_seq FROM Expenditure WHERE expenditure_seq =  ? AND expenditure_date BETWEEN ? AND ?  ";
        // Three placeholders here, so the count is 3. The binds below fill them in the order seq,
        // Date, Datee.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (seq == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, seq);
        }
        _argIndex = 2;
        if (Date == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, Date);
        }
        _argIndex = 3;
        if (Datee == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, Datee);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                // getInt reads the first column of the first row. Other matching rows are ignored.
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

    /**
     * Same query as findSeqByDateRange apart from spacing, so it returns the same seq or 0 for the
     * same arguments.
     */
    public int findSeqInInDateRange(final String seq, final String Date, final String Datee) {
        final String _sql = "SELECT expenditure_seq FROM Expenditure WHERE expenditure_seq =  ? AND expenditure_date BETWEEN ? AND ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (seq == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, seq);
        }
        _argIndex = 2;
        if (Date == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, Date);
        }
        _argIndex = 3;
        if (Datee == null) {
            _statement.bindNull(_argIndex);
        } else {
            // Datee is the inclusive upper end of the range. If Date sorts after Datee, nothing
            // can match and 0 is returned.
            _statement.bindString(_argIndex, Datee);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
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

    /**
     * Returns the date of the first row with this seq inside the range, ignoring expenditureid. It
     * returns null when there is no match.
     */
    public String getDateByRange(final String seq, final String Date,final String Datee) {
        final String _sql = "SELECT expenditure_date FROM Expenditure WHERE expenditure_seq =  ? AND expenditure_date BETWEEN ? AND ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (seq == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, seq);
        }
        _argIndex = 2;
        if (Date == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, Date);
        }
        _argIndex = 3;
        if (Datee == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, Datee);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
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

    /**
     * Returns paid_amount as stored text for the first row with this seq in the range, whatever
     * its expenditureid. It returns null when there is no match or the amount is NULL.
     */
    public String getPaidAmountByRange(final String seq, final String Date,final String Datee) {
        final String _sql = "SELECT paid_amount FROM Expenditure WHERE expenditure_seq =  ? AND expenditure_date BETWEEN ? AND ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (seq == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, seq);
        }
        _argIndex = 2;
        if (Date == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, Date);
        }
        _argIndex = 3;
        if (Datee == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, Datee);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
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

    /**
     * Unlike getIdByIdAndRange, the id is not part of the filter, so this returns the
     * expenditureid of the first row with this seq in the range. That tells the caller which id
     * the row belongs to. It returns 0 when no row matches.
     */
    public int getIdByRange(final String seq, final String Date,final String Datee) {
        final String _sql = "SELECT expenditureid FROM Expenditure WHERE expenditure_seq =  ? AND expenditure_date BETWEEN ? AND ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (seq == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, seq);
        }
        _argIndex = 2;
        if (Date == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, Date);
        }
        _argIndex = 3;
        if (Datee == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, Datee);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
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

    /**
     * Returns the extranote of the first row with this seq in the range, ignoring expenditureid.
     * It returns null when there is no match or the note is NULL.
     */
    public String getExtraNoteByRange(final String seq, final String Date,final String Datee) {
        final String _sql = "SELECT extranote FROM Expenditure WHERE expenditure_seq =  ? AND expenditure_date BETWEEN ? AND ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (seq == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, seq);
        }
        _argIndex = 2;
        if (Date == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, Date);
        }
        _argIndex = 3;
        if (Datee == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, Datee);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing here, after the value is copied into _result, keeps the returned String
            // usable once the cursor is gone.
            _cursor.close();
            _statement.release();
        }
    }

}
