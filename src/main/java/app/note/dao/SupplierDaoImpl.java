package app.note.dao;

import android.database.Cursor;

import app.purchases.Supplier;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Data access for the Suppliers table. supplierid is the key the delete and update statements
 * match on.
 */
public final class SupplierDaoImpl implements SupplierDao {
    public final f.s.g_2 __db;
    public final f.s.c_2<Supplier> __insertionAdapterOfSupplier;
    public final f.s.b_2<Supplier> __deleteAdapterOfSupplier;
    public final f.s.b_2<Supplier> __updateAdapterOfSupplier;

    public SupplierDaoImpl(final f.s.g_2 database) {
        this.__db = database;
        this.__insertionAdapterOfSupplier = new f.s.c_2<Supplier>(database) {
            @Override
            public String c() {
                // nullif sends a supplierId of 0 as NULL, so a new supplier never inserts key 0.
                // OR ABORT fails the statement on a constraint conflict.
                return "INSERT OR ABORT INTO `Suppliers` (`supplierid`,`suppliername`,`supplieraddress`,`suppliermobile`,`notes`,`supplierstatus`,`debt_balance`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            // Positions 1 to 7 follow the column list above; keep both in the same order.
            @Override
            public void e(f.u.a.f.f_2 statement, Supplier value) {
                statement.m.bindLong(1, value.supplierId);
                if (value.supplierName == null) {
                    statement.m.bindNull(2);
                } else {
                    statement.m.bindString(2, value.supplierName);
                }
                if (value.supplierAddress == null) {
                    statement.m.bindNull(3);
                } else {
                    statement.m.bindString(3, value.supplierAddress);
                }
                if (value.supplierMobile == null) {
                    statement.m.bindNull(4);
                } else {
                    statement.m.bindString(4, value.supplierMobile);
                }
                if (value.notes == null) {
                    statement.m.bindNull(5);
                } else {
                    statement.m.bindString(5, value.notes);
                }
                if (value.supplierStatus == null) {
                    statement.m.bindNull(6);
                } else {
                    statement.m.bindString(6, value.supplierStatus);
                }
                if (value.debtBalance == null) {
                    statement.m.bindNull(7);
                } else {
                    statement.m.bindString(7, value.debtBalance);
                }
            }
        };
        this.__deleteAdapterOfSupplier = new f.s.b_2<Supplier>(database) {
            @Override
            public String c() {
                // Only supplierId is bound, so the other fields of the passed Supplier play no
                // part in which row is deleted.
                return "DELETE FROM `Suppliers` WHERE `supplierid` = ?";
            }

            @Override
            public void e(f.u.a.f.f_2 statement, Supplier value) {
                statement.m.bindLong(1, value.supplierId);
            }
        };
        this.__updateAdapterOfSupplier = new f.s.b_2<Supplier>(database) {
            @Override
            public String c() {
                // supplierid is both set and matched. A supplier with no matching row updates
                // nothing.
                return "UPDATE OR ABORT `Suppliers` SET `supplierid` = ?,`suppliername` = ?,`supplieraddress` = ?,`suppliermobile` = ?,`notes` = ?,`supplierstatus` = ?,`debt_balance` = ? WHERE `supplierid` = ?";
            }

            @Override
            public void e(f.u.a.f.f_2 statement, Supplier value) {
                statement.m.bindLong(1, value.supplierId);
                if (value.supplierName == null) {
                    statement.m.bindNull(2);
                } else {
                    statement.m.bindString(2, value.supplierName);
                }
                if (value.supplierAddress == null) {
                    statement.m.bindNull(3);
                } else {
                    statement.m.bindString(3, value.supplierAddress);
                }
                if (value.supplierMobile == null) {
                    statement.m.bindNull(4);
                } else {
                    statement.m.bindString(4, value.supplierMobile);
                }
                if (value.notes == null) {
                    statement.m.bindNull(5);
                } else {
                    statement.m.bindString(5, value.notes);
                }
                if (value.supplierStatus == null) {
                    statement.m.bindNull(6);
                } else {
                    statement.m.bindString(6, value.supplierStatus);
                }
                if (value.debtBalance == null) {
                    statement.m.bindNull(7);
                } else {
                    statement.m.bindString(7, value.debtBalance);
                }
                // Position 8 is the WHERE key, bound from the same supplierId as position 1, so
                // the row keeps its key.
                statement.m.bindLong(8, value.supplierId);
            }
        };
        new AtomicBoolean(false);
    }

    /**
     * All suppliers share one c() ... f() bracket. j() is reached only if every insert returned;
     * f() runs either way.
     */
    public void insertSuppliers(Supplier... suppliers) {
        this.__db.b();
        this.__db.c();
        try {
            this.__insertionAdapterOfSupplier.f(suppliers);
            this.__db.j();
        } finally {
            this.__db.f();
        }
    }

    /**
     * Returns null when id is null, when no row matches, or when the stored name is NULL.
     */
    public String getSupplierName(String id) {
        String _result = null;
        f.s.i _statement = f.s.i.c("SELECT suppliername FROM Suppliers WHERE supplierid = ?", 1);
        if (id == null) {
            _statement.e(1);
        } else {
            _statement.f(1, id);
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
}
