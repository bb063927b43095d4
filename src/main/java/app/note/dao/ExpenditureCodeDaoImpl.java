package app.note.dao;

import android.database.Cursor;

import f.s.c_2;
import f.s.g_2;
import f.s.i;
import f.s.m.b_2;
import f.u.a.f.f_2;

import app.purchases.ExpenditureType;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads and writes rows of Expenditure_cod, which holds named expenditure types.
 */
public final class ExpenditureCodeDaoImpl implements ExpenditureCodeDao {
    public final g_2 __db;

    public final c_2<ExpenditureType> __insertionAdapterOfExpenditurecod;

    public ExpenditureCodeDaoImpl(g_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfExpenditurecod = new c_2<ExpenditureType>(__db) {
            @Override
            public String c() {
                // nullif stores a type id of 0 as NULL and any other id unchanged. OR ABORT makes
                // a constraint clash throw.
                return "INSERT OR ABORT INTO `Expenditure_cod` (`expenditureid_cod`,`expenditure_name`,`expenditure_status`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void e(final f_2 stmt,
                    final ExpenditureType value) {
                // The bind order must match the column list in c(). A null name or status is bound
                // as SQL NULL.
                stmt.m.bindLong(1, value.expenditureTypeId);
                if (value.expenditureName == null) {
                    stmt.m.bindNull(2);
                } else {
                    stmt.m.bindString(2, value.expenditureName);
                }
                if (value.expenditureStatus == null) {
                    stmt.m.bindNull(3);
                } else {
                    stmt.m.bindString(3, value.expenditureStatus);
                }
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    /**
     * Returns the stored name equal to the argument, or null when none exists. A non-null result
     * means the name is already present.
     */
    public String findExistingName(final String name) {
        final String _sql = "SELECT expenditure_name FROM Expenditure_cod WHERE expenditure_name = ?";
        final i _statement = i.c(_sql, 1);
        int _argIndex = 1;
        _statement.f(_argIndex, name);
        this.__db.b();
        final Cursor _cursor = b_2.a(__db, _statement, false, null);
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
            _statement.g();
        }
    }

    /**
     * Id is bound as text against expenditureid_cod. A null Id binds NULL, matches nothing and
     * returns null.
     */
    public String getNameById(final String Id) {
        final String _sql = "SELECT expenditure_name FROM Expenditure_cod WHERE expenditureid_cod = ?";
        final i _statement = i.c(_sql, 1);
        int _argIndex = 1;
        if (Id == null) {
            _statement.e(_argIndex);
        } else {
            _statement.f(_argIndex, Id);
        }
        this.__db.b();
        final Cursor _cursor = b_2.a(__db, _statement, false, null);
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
            _statement.g();
        }
    }

    /**
     * Returns the id of the first row with this name, or 0 when none exists.
     */
    public int getIdByName(final String name) {
        final String _sql = "SELECT expenditureid_cod FROM Expenditure_cod WHERE expenditure_name = ?";
        final i _statement = i.c(_sql, 1);
        int _argIndex = 1;
        _statement.f(_argIndex, name);
        this.__db.b();
        final Cursor _cursor = b_2.a(__db, _statement, false, null);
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
            _statement.g();
        }
    }
}
