/*
 * Stores and looks up rows of the Suppliers table through Room. The constructor builds three
 * adapters against one RoomDatabase: an INSERT for whole Supplier objects, a DELETE keyed on
 * supplierid, and a full-row UPDATE keyed the same way. insertSuppliers runs the insert adapter
 * inside one transaction, and getSupplierName runs a query that reads a single column from the
 * first row. Both methods first assert they are not inside a suspending transaction. Every field
 * except supplierId is bound as a string or NULL.
 */
package app.note.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import app.purchases.Supplier;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SupplierDaoImpl implements SupplierDao {
    /**
     * db and database are both set to the constructor's argument, so either name reaches the same
     * RoomDatabase; the methods here use db.
     */
    public final RoomDatabase db, database;
    public final EntityInsertionAdapter<Supplier> __insertionAdapterOfSupplier;
    public final EntityDeletionOrUpdateAdapter<Supplier> supplierDeletionAdapter;
    public final EntityDeletionOrUpdateAdapter<Supplier> updateAdapter;

    public SupplierDaoImpl(final RoomDatabase database) {
        this.db = this.database = database;
        this.__insertionAdapterOfSupplier = new EntityInsertionAdapter<Supplier>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) writes NULL instead of 0 when supplierId is 0; any other id is
                // inserted as given. OR ABORT turns a constraint conflict into an exception.
                return "INSERT OR ABORT INTO `Suppliers` (`supplierid`,`suppliername`,`supplieraddress`,`suppliermobile`,`notes`,`supplierstatus`,`debt_balance`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            // Positions 2 to 7 follow the INSERT's column order. A null field binds as NULL
            // because bindString does not accept null.
            @Override
            public void bind(SupportSQLiteStatement statement, Supplier value) {
                statement.bindLong(1, value.supplierId);
                if (value.supplierName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.supplierName);
                }
                if (value.supplierAddress == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.supplierAddress);
                }
                if (value.supplierMobile == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.supplierMobile);
                }
                if (value.notes == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.notes);
                }
                if (value.supplierStatus == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.supplierStatus);
                }
                if (value.debtBalance == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.debtBalance);
                }
            }
        };
        // Binds only supplierId, so a delete removes whichever row has that key whatever the other
        // fields hold.
        this.supplierDeletionAdapter = new EntityDeletionOrUpdateAdapter<Supplier>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Suppliers` WHERE `supplierid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Supplier value) {
                statement.bindLong(1, value.supplierId);
            }
        };
        // Writes supplierid with the same id used in the WHERE clause, so the key never changes. A
        // Supplier whose id has no row updates nothing.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Supplier>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `Suppliers` SET `supplierid` = ?,`suppliername` = ?,`supplieraddress` = ?,`suppliermobile` = ?,`notes` = ?,`supplierstatus` = ?,`debt_balance` = ? WHERE `supplierid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Supplier value) {
                statement.bindLong(1, value.supplierId);
                if (value.supplierName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.supplierName);
                }
                if (value.supplierAddress == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.supplierAddress);
                }
                if (value.supplierMobile == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.supplierMobile);
                }
                if (value.notes == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.notes);
                }
                if (value.supplierStatus == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.supplierStatus);
                }
                if (value.debtBalance == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.debtBalance);
                }
                // Position 8 is the WHERE key and repeats the value bound at position 1.
                statement.bindLong(8, value.supplierId);
            }
        };
        new AtomicBoolean(false);
    }

    /**
     * All suppliers share one beginTransaction() ... endTransaction() bracket. setTransactionSuccessful()
     * is reached only if every insert returned; endTransaction() runs either way.
     */
    public void insertSuppliers(Supplier... suppliers) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.__insertionAdapterOfSupplier.insert(suppliers);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Looks up a name by key, comparing the id string with supplierid. Returns null when no
     * supplier has that id or the stored name is NULL. A null id also returns null, since
     * supplierid = NULL never matches.
     */
    public String getSupplierName(String id) {
        String _result = null;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT suppliername FROM Suppliers WHERE supplierid = ?", 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        this.db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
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
