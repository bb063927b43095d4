/*
 * Reads and writes rows of the Expenditure_cod table through the Room database given to the
 * constructor. The constructor builds one insertion adapter, and its SQL text and bind order
 * define how an ExpenditureType maps to columns. insertExpenditureCode runs that adapter inside a
 * transaction. Each lookup acquires a pooled query, binds its one argument, and reads only the
 * first column of the first row. It then closes the cursor and releases the statement in finally.
 * When no row matches, the String lookups return null and getIdByName returns 0.
 */
package app.note.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.purchases.ExpenditureType;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ExpenditureCodeDaoImpl implements ExpenditureCodeDao {
    /**
     * Database used by the insertion adapter and by each query. Every method calls
     * assertNotSuspendingTransaction on it before touching it.
     */
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<ExpenditureType> __insertionAdapterOfExpenditurecod;

    public ExpenditureCodeDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfExpenditurecod = new EntityInsertionAdapter<ExpenditureType>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores NULL instead of 0 in expenditureid_cod, so an
                // ExpenditureType whose id is 0 is written with a NULL id, while an id of 5 stays
                // 5. OR ABORT makes a constraint conflict throw rather than replace the existing
                // row.
                return "INSERT OR ABORT INTO `Expenditure_cod` (`expenditureid_cod`,`expenditure_name`,`expenditure_status`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt,
                    final ExpenditureType value) {
                // The bind order must match the column list in createQuery(). A null name or status is bound
                // as SQL NULL.
                stmt.bindLong(1, value.expenditureTypeId);
                if (value.expenditureName == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.expenditureName);
                }
                if (value.expenditureStatus == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.expenditureStatus);
                }
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    public void insertExpenditureCode(final ExpenditureType... types) {
        this.__db.assertNotSuspendingTransaction();
        // All given types go in one transaction. If any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back the whole batch. An empty array inserts nothing.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfExpenditurecod.insert(types);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    public String findExistingName(final String name) {
        // Returns the stored name itself, so a non-null result means a row with that exact name
        // exists. Unlike getNameById, the argument is bound without a null check.
        final String _sql = "SELECT expenditure_name FROM Expenditure_cod WHERE expenditure_name = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, name);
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

    public String getNameById(final String Id) {
        final String _sql = "SELECT expenditure_name FROM Expenditure_cod WHERE expenditureid_cod = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id is bound as SQL NULL, and "= NULL" is never true, so the query matches nothing
        // and the method returns null.
        if (Id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, Id);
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

    public int getIdByName(final String name) {
        final String _sql = "SELECT expenditureid_cod FROM Expenditure_cod WHERE expenditure_name = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, name);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                // 0 is what callers receive when no code has this name.
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
