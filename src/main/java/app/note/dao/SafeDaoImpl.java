/*
 * Reads and writes rows of the Safe table through Room using one insert adapter, six prepared
 * UPDATE statements and several one-shot SELECT queries. The constructor builds every adapter and
 * statement up front against the same RoomDatabase. Each method then runs on the caller's thread
 * and first asserts that it is not inside a suspending transaction. Writes run inside begin,
 * mark-successful and end transaction brackets, so a failure rolls the whole call back. Reads take
 * a pooled RoomSQLiteQuery, look only at the first row, and close the cursor and release the query
 * in finally.
 */
package app.note.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.purchases.SafeRecord;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Every adapter and statement here is bound to the RoomDatabase passed to the constructor, so an
 * instance works only with that database.
 */
public final class SafeDaoImpl implements SafeRecordDao {
    /**
     * Supplies the transactions and cursors for every method, and is the database each adapter and
     * statement below was created against.
     */
    public final RoomDatabase __db;
    /**
     * Binds one SafeRecord to the twelve-column INSERT; insert() reuses that single compiled
     * statement for each record in the array.
     */
    public final EntityInsertionAdapter<SafeRecord> __insertionAdapterOfSafeRecord;
    /**
     * Each of the six shared statements sets one amount column, either credit_amount or
     * debt_amount, on every row whose chosen invoice column equals the second parameter. acquire()
     * hands out the compiled statement and release() returns it for reuse.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateCreditB;
    public final SharedSQLiteStatement __preparedStmtOfUpdateCreditP;
    public final SharedSQLiteStatement __preparedStmtOfUpdateDebtB;
    public final SharedSQLiteStatement __preparedStmtOfUpdateDebtN;
    public final SharedSQLiteStatement __preparedStmtOfUpdateDebtP;
    public final SharedSQLiteStatement __preparedStmtOfUpdateDebt;

    public SafeDaoImpl(final RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfSafeRecord = new EntityInsertionAdapter<SafeRecord>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores NULL in safe_seq when safeId is 0 and writes any other value
                // as given. OR ABORT makes a constraint conflict fail the statement with an
                // exception.
                return "INSERT OR ABORT INTO `Safe` (`safe_seq`,`open_amount`,`debt_amount`,`credit_amount`,`safe_date`,`safe_time`,`notes`,`safe_status`,`invoice_no`,`invoicep_no`,`invoicen_no`,`invoiceb_no`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Positions 1 to 12 follow the INSERT's column list, so reordering columns there needs
            // the same change here. Each string field falls back to bindNull because bindString
            // does not accept null.
            @Override
            public void bind(SupportSQLiteStatement statement, SafeRecord value) {
                statement.bindLong(1, value.safeId);
                if (value.openAmount == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.openAmount);
                }
                if (value.debtAmount == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.debtAmount);
                }
                if (value.creditAmount == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.creditAmount);
                }
                if (value.safeDate == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.safeDate);
                }
                if (value.safeTime == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.safeTime);
                }
                if (value.notes == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.notes);
                }
                if (value.safeStatus == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.safeStatus);
                }
                if (value.invoiceNo == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.invoiceNo);
                }
                if (value.invoicePNo == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.invoicePNo);
                }
                if (value.invoiceNNo == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.invoiceNNo);
                }
                if (value.invoiceBNo == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.invoiceBNo);
                }
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.__preparedStmtOfUpdateCreditP = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE Safe SET credit_amount = ? WHERE  invoicep_no =  ? ";
            }
        };
        this.__preparedStmtOfUpdateDebtP = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE Safe SET debt_amount = ? WHERE  invoicep_no =  ? ";
            }
        };
        this.__preparedStmtOfUpdateDebt = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE Safe SET debt_amount = ? WHERE  invoice_no =  ? ";
            }
        };
        this.__preparedStmtOfUpdateDebtN = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE Safe SET debt_amount = ? WHERE  invoicen_no =  ? ";
            }
        };
        this.__preparedStmtOfUpdateCreditB = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE Safe SET credit_amount = ? WHERE  invoiceb_no =  ? ";
            }
        };
        this.__preparedStmtOfUpdateDebtB = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE Safe SET debt_amount = ? WHERE  invoiceb_no =  ? ";
            }
        };
        new AtomicBoolean(false);
    }

    /**
     * All records share one transaction. setTransactionSuccessful() is reached only if every insert returned, so
     * one conflicting record throws out before it; endTransaction() in finally runs on both paths.
     */
    public void insertSafes(SafeRecord... values) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Binds and executes each record in array order with the one compiled INSERT. An empty
            // array inserts nothing and commits an empty transaction.
            this.__insertionAdapterOfSafeRecord.insert(values);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Sets credit_amount on every row whose invoicep_no equals invoicePNo. Both arguments go to
     * bindString with no null branch, so both must be non-null. The count from executeUpdateDelete
     * is discarded, so a number matching no row passes silently.
     */
    public void updateCreditP(String creditAmount, String invoicePNo) {
        this.__db.assertNotSuspendingTransaction();
        // Every exit below must reach release(). While the statement stays taken, later calls
        // compile a fresh one instead of reusing it.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateCreditP.acquire();
        _stmt.bindString(1, creditAmount);
        _stmt.bindString(2, invoicePNo);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } catch (Throwable t) {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateCreditP.release(_stmt);
            throw t;
        }
        // Success was marked, so this endTransaction commits; the statement is freed afterwards,
        // in the same order as the failure path.
        this.__db.endTransaction();
        this.__preparedStmtOfUpdateCreditP.release(_stmt);
    }

    /**
     * Same bracket as updateCreditP, but writes debt_amount on rows with the given invoicep_no;
     * both arguments must be non-null.
     */
    public void updateDebtP(String debtAmount, String invoicePNo) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateDebtP.acquire();
        _stmt.bindString(1, debtAmount);
        _stmt.bindString(2, invoicePNo);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } catch (Throwable t) {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateDebtP.release(_stmt);
            throw t;
        }
        this.__db.endTransaction();
        this.__preparedStmtOfUpdateDebtP.release(_stmt);
    }

    /**
     * Same shape as updateDebtP, but matches rows on invoice_no (a sale's safe row) instead.
     */
    public void updateDebt(String debtAmount, String invoiceNo) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateDebt.acquire();
        _stmt.bindString(1, debtAmount);
        _stmt.bindString(2, invoiceNo);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } catch (Throwable t) {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateDebt.release(_stmt);
            throw t;
        }
        this.__db.endTransaction();
        this.__preparedStmtOfUpdateDebt.release(_stmt);
    }

    /**
     * Same bracket again, writing debt_amount on rows whose invoicen_no matches; zero matching
     * rows is not an error.
     */
    public void updateDebtN(String debtAmount, String invoiceNNo) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateDebtN.acquire();
        _stmt.bindString(1, debtAmount);
        _stmt.bindString(2, invoiceNNo);
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } catch (Throwable t) {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateDebtN.release(_stmt);
            throw t;
        }
        this.__db.endTransaction();
        this.__preparedStmtOfUpdateDebtN.release(_stmt);
    }

    /**
     * Returns the highest safe_seq, e.g. 12 for keys 3, 7 and 12. MAX over an empty table still
     * yields one row holding NULL, and getInt reads that NULL as 0. So an empty table returns 0,
     * the same as a table whose largest key is 0.
     */
    public int getMaxSafeSeq() {
        int _result = 0;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT MAX(safe_seq) FROM Safe", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            }
            return _result;
        } finally {
            // The cursor closes before the query goes back to Room's pool, and both steps run even
            // if reading throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The status argument is bound to safe_seq = ?, so this returns that same number when such a
     * row has safe_date inside the range, and 0 otherwise. BETWEEN includes both ends. E.g. "5"
     * with a range covering row 5's date returns 5, and a range that misses it returns 0. A null
     * argument binds NULL, which no comparison matches, so the result is 0.
     */
    public int getSafeSeq(String status, String dateStart, String dateEnd) {
        int _result = 0;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT safe_seq FROM Safe WHERE safe_seq =  ? AND safe_date BETWEEN ? AND ?  ", 3);
        if (status == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, status);
        }
        if (dateStart == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, dateStart);
        }
        if (dateEnd == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, dateEnd);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Runs the same SQL as getSafeSeq apart from trailing spaces, so it returns the same value for
     * the same arguments.
     */
    public int getSafeSeqByDateRange(String status, String dateStart, String dateEnd) {
        int _result = 0;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT safe_seq FROM Safe WHERE safe_seq =  ? AND safe_date BETWEEN ? AND ? ", 3);
        if (status == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, status);
        }
        if (dateStart == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, dateStart);
        }
        if (dateEnd == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, dateEnd);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Uses the same filter as getSafeSeq and returns that row's safe_date string. Returns null
     * when no row matches or the stored date is NULL.
     */
    public String getSafeDate(String status, String dateStart, String dateEnd) {
        String _result = null;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT safe_date FROM Safe WHERE safe_seq =  ? AND safe_date BETWEEN ? AND ? ", 3);
        if (status == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, status);
        }
        if (dateStart == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, dateStart);
        }
        if (dateEnd == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, dateEnd);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns debt_amount of the first matching row as stored text. The result is null both when
     * no row matches and when the amount is NULL, and a caller cannot tell the two apart.
     */
    public String getDebtAmount(String status, String dateStart, String dateEnd) {
        String _result = null;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT debt_amount FROM Safe WHERE safe_seq =  ? AND safe_date BETWEEN ? AND ? ", 3);
        if (status == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, status);
        }
        if (dateStart == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, dateStart);
        }
        if (dateEnd == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, dateEnd);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns credit_amount of the first matching row, with the same two null cases as
     * getDebtAmount.
     */
    public String getCreditAmount(String status, String dateStart, String dateEnd) {
        String _result = null;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT credit_amount FROM Safe WHERE safe_seq =  ? AND safe_date BETWEEN ? AND ? ", 3);
        if (status == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, status);
        }
        if (dateStart == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, dateStart);
        }
        if (dateEnd == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, dateEnd);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the notes of the first matching row, or null when nothing matches or the notes are
     * NULL.
     */
    public String getNotes(String status, String dateStart, String dateEnd) {
        String _result = null;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT notes FROM Safe WHERE safe_seq =  ? AND safe_date BETWEEN ? AND ? ", 3);
        if (status == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, status);
        }
        if (dateStart == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, dateStart);
        }
        if (dateEnd == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, dateEnd);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Totals credit_amount over all rows and returns it as text. SUM reads text values as numbers,
     * and any non-integer input makes the sum floating point, so text amounts "10" and "5" give
     * "15.0". With no non-NULL amounts SUM yields NULL, and this returns null.
     */
    public String getTotalCredit() {
        String _result = null;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT SUM(credit_amount) FROM Safe", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same as getTotalCredit over debt_amount; returns null when the table is empty or every
     * debt_amount is NULL.
     */
    public String getTotalDebt() {
        String _result = null;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT SUM(debt_amount) FROM Safe", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
