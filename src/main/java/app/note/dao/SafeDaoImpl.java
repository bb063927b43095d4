package app.note.dao;

import android.database.Cursor;

import app.purchases.SafeRecord;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Data access for the Safe table. Amounts, dates, status and invoice numbers are all bound and
 * read as text. safe_seq is the only integer column.
 */
public final class SafeDaoImpl implements SafeRecordDao {
    public final f.s.g_2 __db;
    public final f.s.c_2<SafeRecord> __insertionAdapterOfSafeRecord;
    public final f.s.k __preparedStmtOfUpdateCreditB;
    public final f.s.k __preparedStmtOfUpdateCreditP;
    public final f.s.k __preparedStmtOfUpdateDebtB;
    public final f.s.k __preparedStmtOfUpdateDebtN;
    public final f.s.k __preparedStmtOfUpdateDebtP;

    public SafeDaoImpl(final f.s.g_2 database) {
        this.__db = database;
        this.__insertionAdapterOfSafeRecord = new f.s.c_2<SafeRecord>(database) {
            @Override
            public String c() {
                // nullif turns a safeSeq of 0 into NULL, so a record left at 0 never stores the
                // key 0; any other value is written as given. OR ABORT makes a constraint conflict
                // fail this statement with an exception.
                return "INSERT OR ABORT INTO `Safe` (`safe_seq`,`open_amount`,`debt_amount`,`credit_amount`,`safe_date`,`safe_time`,`notes`,`safe_status`,`invoice_no`,`invoicep_no`,`invoicen_no`,`invoiceb_no`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Bind positions follow the column list in the INSERT text: safe_seq is 1 and
            // invoiceb_no is 12. Reordering either side means renumbering the other.
            @Override
            public void e(f.u.a.f.f_2 statement, SafeRecord value) {
                statement.m.bindLong(1, value.safeSeq);
                if (value.openAmount == null) {
                    statement.m.bindNull(2);
                } else {
                    statement.m.bindString(2, value.openAmount);
                }
                if (value.debtAmount == null) {
                    statement.m.bindNull(3);
                } else {
                    statement.m.bindString(3, value.debtAmount);
                }
                if (value.creditAmount == null) {
                    statement.m.bindNull(4);
                } else {
                    statement.m.bindString(4, value.creditAmount);
                }
                if (value.safeDate == null) {
                    statement.m.bindNull(5);
                } else {
                    statement.m.bindString(5, value.safeDate);
                }
                if (value.safeTime == null) {
                    statement.m.bindNull(6);
                } else {
                    statement.m.bindString(6, value.safeTime);
                }
                if (value.notes == null) {
                    statement.m.bindNull(7);
                } else {
                    statement.m.bindString(7, value.notes);
                }
                if (value.safeStatus == null) {
                    statement.m.bindNull(8);
                } else {
                    statement.m.bindString(8, value.safeStatus);
                }
                if (value.invoiceNo == null) {
                    statement.m.bindNull(9);
                } else {
                    statement.m.bindString(9, value.invoiceNo);
                }
                if (value.invoicepNo == null) {
                    statement.m.bindNull(10);
                } else {
                    statement.m.bindString(10, value.invoicepNo);
                }
                if (value.invoicenNo == null) {
                    statement.m.bindNull(11);
                } else {
                    statement.m.bindString(11, value.invoicenNo);
                }
                if (value.invoicebNo == null) {
                    statement.m.bindNull(12);
                } else {
                    statement.m.bindString(12, value.invoicebNo);
                }
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.__preparedStmtOfUpdateCreditP = new f.s.k(database) {
            @Override
            public String c() {
                // Every row with the given invoicep_no gets the new amount; no matching row
                // changes nothing and is not an error.
                return "UPDATE Safe SET credit_amount = ? WHERE  invoicep_no =  ? ";
            }
        };
        this.__preparedStmtOfUpdateDebtP = new f.s.k(database) {
            @Override
            public String c() {
                return "UPDATE Safe SET debt_amount = ? WHERE  invoicep_no =  ? ";
            }
        };
        this.__preparedStmtOfUpdateDebtN = new f.s.k(database) {
            @Override
            public String c() {
                return "UPDATE Safe SET debt_amount = ? WHERE  invoicen_no =  ? ";
            }
        };
        this.__preparedStmtOfUpdateCreditB = new f.s.k(database) {
            @Override
            public String c() {
                return "UPDATE Safe SET credit_amount = ? WHERE  invoiceb_no =  ? ";
            }
        };
        this.__preparedStmtOfUpdateDebtB = new f.s.k(database) {
            @Override
            public String c() {
                return "UPDATE Safe SET debt_amount = ? WHERE  invoiceb_no =  ? ";
            }
        };
        new AtomicBoolean(false);
    }

    /**
     * All records share one c() ... f() bracket. j() is reached only if every insert returned, so
     * one conflicting record throws out before it; f() in finally runs on both paths.
     */
    public void insertSafes(SafeRecord... values) {
        this.__db.b();
        this.__db.c();
        try {
            this.__insertionAdapterOfSafeRecord.f(values);
            this.__db.j();
        } finally {
            this.__db.f();
        }
    }

    public void updateCreditP(String creditAmount, String invoicePNo) {
        this.__db.b();
        f.u.a.f.f_2 _stmt = this.__preparedStmtOfUpdateCreditP.a();
        // Both values are bound without the null branch the insert binding uses, so callers pass
        // non-null strings.
        _stmt.m.bindString(1, creditAmount);
        _stmt.m.bindString(2, invoicePNo);
        this.__db.c();
        try {
            _stmt.a();
            this.__db.j();
        } catch (Throwable t) {
            this.__db.f();
            this.__preparedStmtOfUpdateCreditP.d(_stmt);
            throw t;
        }
        this.__db.f();
        // Unlock the shared statement if it is the cached one
        f.s.k preparedStmt = this.__preparedStmtOfUpdateCreditP;
        if (_stmt == preparedStmt.c) {
            preparedStmt.a.set(false);
        }
    }

    /**
     * Same shape as updateCreditP, but writes debt_amount on rows matching invoicep_no.
     */
    public void updateDebtP(String debtAmount, String invoicePNo) {
        this.__db.b();
        f.u.a.f.f_2 _stmt = this.__preparedStmtOfUpdateDebtP.a();
        _stmt.m.bindString(1, debtAmount);
        _stmt.m.bindString(2, invoicePNo);
        this.__db.c();
        try {
            _stmt.a();
            this.__db.j();
        } catch (Throwable t) {
            this.__db.f();
            this.__preparedStmtOfUpdateDebtP.d(_stmt);
            throw t;
        }
        this.__db.f();
        // Unlock the shared statement if it is the cached one
        f.s.k preparedStmt = this.__preparedStmtOfUpdateDebtP;
        if (_stmt == preparedStmt.c) {
            preparedStmt.a.set(false);
        }
    }

    /**
     * Same shape as updateDebtP, but matches rows on invoicen_no instead.
     */
    public void updateDebtN(String debtAmount, String invoiceNNo) {
        this.__db.b();
        f.u.a.f.f_2 _stmt = this.__preparedStmtOfUpdateDebtN.a();
        _stmt.m.bindString(1, debtAmount);
        _stmt.m.bindString(2, invoiceNNo);
        this.__db.c();
        try {
            _stmt.a();
            this.__db.j();
        } catch (Throwable t) {
            this.__db.f();
            this.__preparedStmtOfUpdateDebtN.d(_stmt);
            throw t;
        }
        this.__db.f();
        // Unlock the shared statement if it is the cached one
        f.s.k preparedStmt = this.__preparedStmtOfUpdateDebtN;
        if (_stmt == preparedStmt.c) {
            preparedStmt.a.set(false);
        }
    }

    /**
     * MAX returns one row even on an empty table, holding NULL, so moveToFirst succeeds there too
     * and getInt reads that cell as it stands.
     */
    public int getMaxSafeSeq() {
        int _result = 0;
        // The 0 is the bind-argument count; this query has no placeholders.
        f.s.i _statement = f.s.i.c("SELECT MAX(safe_seq) FROM Safe", 0);
        this.__db.b();
        Cursor _cursor = f.s.m.b_2.a(this.__db, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.g();
        }
    }

    /**
     * The first argument is compared with safe_seq, whatever its name says. Only the first
     * matching row is read, and with no ORDER BY which row comes first is not fixed. No match
     * returns 0.
     */
    public int getSafeSeq(String status, String dateStart, String dateEnd) {
        int _result = 0;
        // BETWEEN includes both ends and compares safe_date as text, so a range only works for a
        // fixed-width, year-first date format. A null argument is bound as NULL, which matches no
        // row.
        f.s.i _statement = f.s.i.c("SELECT safe_seq FROM Safe WHERE safe_seq =  ? AND safe_date BETWEEN ? AND ?  ", 3);
        if (status == null) {
            _statement.e(1);
        } else {
            _statement.f(1, status);
        }
        if (dateStart == null) {
            _statement.e(2);
        } else {
            _statement.f(2, dateStart);
        }
        if (dateEnd == null) {
            _statement.e(3);
        } else {
            _statement.f(3, dateEnd);
        }
        this.__db.b();
        Cursor _cursor = f.s.m.b_2.a(this.__db, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.g();
        }
    }

    /**
     * Same query and argument rules as getSafeSeq; the SQL differs only in trailing whitespace.
     * Returns 0 when nothing matches.
     */
    public int getSafeSeqByDateRange(String status, String dateStart, String dateEnd) {
        int _result = 0;
        f.s.i _statement = f.s.i.c("SELECT safe_seq FROM Safe WHERE safe_seq =  ? AND safe_date BETWEEN ? AND ? ", 3);
        if (status == null) {
            _statement.e(1);
        } else {
            _statement.f(1, status);
        }
        if (dateStart == null) {
            _statement.e(2);
        } else {
            _statement.f(2, dateStart);
        }
        if (dateEnd == null) {
            _statement.e(3);
        } else {
            _statement.f(3, dateEnd);
        }
        this.__db.b();
        Cursor _cursor = f.s.m.b_2.a(this.__db, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.g();
        }
    }

    /**
     * Returns safe_date of the first row matching safe_seq and the date range. It is null when
     * nothing matches or the stored date is NULL.
     */
    public String getSafeDate(String status, String dateStart, String dateEnd) {
        String _result = null;
        f.s.i _statement = f.s.i.c("SELECT safe_date FROM Safe WHERE safe_seq =  ? AND safe_date BETWEEN ? AND ? ", 3);
        if (status == null) {
            _statement.e(1);
        } else {
            _statement.f(1, status);
        }
        if (dateStart == null) {
            _statement.e(2);
        } else {
            _statement.f(2, dateStart);
        }
        if (dateEnd == null) {
            _statement.e(3);
        } else {
            _statement.f(3, dateEnd);
        }
        this.__db.b();
        Cursor _cursor = f.s.m.b_2.a(this.__db, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.g();
        }
    }

    /**
     * Same filter as getSafeDate, reading debt_amount; null when no row matches or the amount is
     * NULL.
     */
    public String getDebtAmount(String status, String dateStart, String dateEnd) {
        String _result = null;
        f.s.i _statement = f.s.i.c("SELECT debt_amount FROM Safe WHERE safe_seq =  ? AND safe_date BETWEEN ? AND ? ", 3);
        if (status == null) {
            _statement.e(1);
        } else {
            _statement.f(1, status);
        }
        if (dateStart == null) {
            _statement.e(2);
        } else {
            _statement.f(2, dateStart);
        }
        if (dateEnd == null) {
            _statement.e(3);
        } else {
            _statement.f(3, dateEnd);
        }
        this.__db.b();
        Cursor _cursor = f.s.m.b_2.a(this.__db, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.g();
        }
    }

    /**
     * Same filter as getSafeDate, reading credit_amount; null when no row matches or the amount is
     * NULL.
     */
    public String getCreditAmount(String status, String dateStart, String dateEnd) {
        String _result = null;
        f.s.i _statement = f.s.i.c("SELECT credit_amount FROM Safe WHERE safe_seq =  ? AND safe_date BETWEEN ? AND ? ", 3);
        if (status == null) {
            _statement.e(1);
        } else {
            _statement.f(1, status);
        }
        if (dateStart == null) {
            _statement.e(2);
        } else {
            _statement.f(2, dateStart);
        }
        if (dateEnd == null) {
            _statement.e(3);
        } else {
            _statement.f(3, dateEnd);
        }
        this.__db.b();
        Cursor _cursor = f.s.m.b_2.a(this.__db, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.g();
        }
    }

    /**
     * Same filter as getSafeDate, reading notes; null when no row matches or the notes are NULL.
     */
    public String getNotes(String status, String dateStart, String dateEnd) {
        String _result = null;
        f.s.i _statement = f.s.i.c("SELECT notes FROM Safe WHERE safe_seq =  ? AND safe_date BETWEEN ? AND ? ", 3);
        if (status == null) {
            _statement.e(1);
        } else {
            _statement.f(1, status);
        }
        if (dateStart == null) {
            _statement.e(2);
        } else {
            _statement.f(2, dateStart);
        }
        if (dateEnd == null) {
            _statement.e(3);
        } else {
            _statement.f(3, dateEnd);
        }
        this.__db.b();
        Cursor _cursor = f.s.m.b_2.a(this.__db, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.g();
        }
    }

    /**
     * SUM adds numeric-looking text by value: rows holding "10" and "5" give 15, read back as the
     * string "15". With no rows, or only NULL amounts, SUM yields NULL and null is returned.
     */
    public String getTotalCredit() {
        String _result = null;
        f.s.i _statement = f.s.i.c("SELECT SUM(credit_amount) FROM Safe", 0);
        this.__db.b();
        Cursor _cursor = f.s.m.b_2.a(this.__db, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.g();
        }
    }

    /**
     * Same as getTotalCredit, summed over debt_amount.
     */
    public String getTotalDebt() {
        String _result = null;
        f.s.i _statement = f.s.i.c("SELECT SUM(debt_amount) FROM Safe", 0);
        this.__db.b();
        Cursor _cursor = f.s.m.b_2.a(this.__db, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.g();
        }
    }
}
