/*
 * Runs reads and writes on the Customers table through Room on one RoomDatabase. Each read
 * acquires a pooled RoomSQLiteQuery, binds its argument, takes the first column of the first row,
 * or a default when no row comes back, and then closes the cursor and releases the query in
 * finally. Writes go through adapters built in the constructor, each pairing one SQL text with a
 * bind method whose slot numbers follow that SQL's placeholders. insertCustomers wraps the insert
 * adapter in a transaction.
 */
package app.note.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import app.purchases.Customer;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CustomerDaoImpl implements CustomerDao
{
    /**
     * Returns the name back when a row has that customername and null when none does, so callers
     * can use it as an existence test.
     */
    public String findCustomerByName(String name)
    {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT customername FROM Customers WHERE customername = ?", 1);

        _statement.bindString(1, name);

        // Room's guard against running this blocking query from inside a suspending transaction;
        // every read here calls it before its query.
        database.assertNotSuspendingTransaction();

        String _result = null;
        // false asks Room not to copy the cursor into memory, and null passes no cancellation
        // signal.
        Cursor _cursor = DBUtil.query(database, _statement, false, null);

        try { if (_cursor.moveToFirst())
            _result = _cursor.getString(0);
        } finally
        {
            // Both steps run even when reading throws. After release the query object goes back to
            // Room's pool and must not be touched again.
            _cursor.close();
            _statement.release();
        }

        return _result;
    }

    /**
     * Inserts all given customers in one transaction. setTransactionSuccessful is reached only
     * after the last insert, so a conflict that aborts one row also rolls back the rows inserted
     * before it.
     */
    public void insertCustomers(Customer... customers)
    {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();

        try
        {
            this.insertionAdapter.insert(customers);
            database.setTransactionSuccessful();
        }
        finally { database.endTransaction(); }
    }

    public String getCustomerNameByIdNullable(String customerId)
    {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT customername FROM Customers WHERE customerid =  ?", 1);

        // A null id is bound as SQL NULL. Since customerid = NULL is never true, the query finds
        // no row and the method returns null.
        if (customerId == null)
            statement.bindNull(1);

        else statement.bindString(1, customerId);

        database.assertNotSuspendingTransaction();

        String result = null;
        Cursor _cursor = DBUtil.query(database, statement, false, null);

        try { if (_cursor.moveToFirst())
            result = _cursor.getString(0);
        }

        finally
        {
            _cursor.close();
            statement.release();
        }

        return result;
    }

    public String getCustomerNameById(String customerId)
    {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT customername FROM Customers WHERE customerid = ?", 1);

        if (customerId == null)
            statement.bindNull(1);

        else statement.bindString(1, customerId);

        database.assertNotSuspendingTransaction();

        String result = null;
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try { if (cursor.moveToFirst())
            result = cursor.getString(0);
        }

        finally
        {
            cursor.close();
            statement.release();
        }

        return result;
    }

    /**
     * Returns 0 when no customer has that name. With several matches it takes whichever row SQLite
     * returns first.
     */
    public int getCustomerIdByName(String customerName)
    {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT customerid FROM Customers WHERE customername =  ?", 1);
        statement.bindString(1, customerName);
        database.assertNotSuspendingTransaction();

        int result = 0;
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try { if (cursor.moveToFirst())
            result = cursor.getInt(0);
        }

        finally
        {
            cursor.close();
            statement.release();
        }

        return result;
    }

    public int getMaxCustomerId()
    {
        // MAX over the table always yields exactly one row, so moveToFirst succeeds even when
        // Customers is empty. The value then comes from getInt on the aggregate's NULL rather than
        // from the 0 default.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT MAX(customerid) FROM Customers", 0);
        database.assertNotSuspendingTransaction();

        int result = 0;
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try { if (cursor.moveToFirst())
            result = cursor.getInt(0);
        }

        finally
        {
            cursor.close();
            statement.release();
        }

        return result;
    }

    /**
     * Uses the same NULL binding as the name lookups, so an unknown or null id gives null.
     */
    public String getCustomerMobilebyID(String customerId)
    {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT customermobile FROM Customers WHERE customerid = ?", 1);

        if (customerId == null)
            statement.bindNull(1);

        else statement.bindString(1, customerId);

        database.assertNotSuspendingTransaction();

        String result = null;
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try { if (cursor.moveToFirst())
            result = cursor.getString(0);
        }

        finally
        {
            cursor.close();
            statement.release();
        }

        return result;
    }

    public CustomerDaoImpl(RoomDatabase database)
    {
        // Both fields refer to the same database object.
        this.database = this.db = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {

            @Override
            public void bind(SupportSQLiteStatement stmt, Object o)
            {
                Customer customer = (Customer) o;

                // Slots 1 to 11 follow the column list in createQuery, and a null String field is
                // bound as SQL NULL.
                stmt.bindLong(1, customer.customerId);

                if (customer.customerName == null)
                    stmt.bindNull(2);

                else
                    stmt.bindString(2, customer.customerName);

                if (customer.companyName == null)
                    stmt.bindNull(3);

                else stmt.bindString(3, customer.companyName);

                if (customer.customerAddress == null)
                    stmt.bindNull(4);

                else
                    stmt.bindString(4, customer.customerAddress);

                if (customer.customerMobile == null)
                    stmt.bindNull(5);

                else
                    stmt.bindString(5, customer.customerMobile);

                if (customer.notes == null)
                    stmt.bindNull(6);

                else
                    stmt.bindString(6, customer.notes);

                if (customer.customerStatus == null)
                    stmt.bindNull(7);

                else stmt.bindString(7, customer.customerStatus);

                if (customer.debtBalance == null)
                    stmt.bindNull(8);

                else stmt.bindString(8, customer.debtBalance);

                if (customer.creditBalance == null)
                    stmt.bindNull(9);

                else stmt.bindString(9, customer.creditBalance);

                if (customer.creditDays == null)
                    stmt.bindNull(10);

                else stmt.bindString(10, customer.creditDays);

                if (customer.customerBr == null)
                    stmt.bindNull(11);

                else stmt.bindString(11, customer.customerBr);
            }

            @Override
            public String createQuery()
            {
                // nullif(?, 0) turns a customerId of 0 into NULL, so 0 itself is never written.
                // Any other id is inserted as given, and OR ABORT makes a constraint conflict
                // throw.
                return "INSERT OR ABORT INTO `Customers` (`customerid`,`customername`,`companyname`,`customeraddress`,`customermobile`,`notes`,`customerstatus`,`debt_balance`,`credit_balance`,`credit_days`,`customerbr`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Deletes by customerid alone. Only slot 1 is bound, so the other fields of the Customer
        // play no part.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter(database) {

            @Override
            public void bind(SupportSQLiteStatement stmt, Object o)
            {
                stmt.bindLong(1, ((Customer) o).customerId);
            }

            @Override
            public String createQuery()
            {
                return "DELETE FROM `Customers` WHERE `customerid` = ?";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {

            @Override
            public void bind(SupportSQLiteStatement stmt, Object o)
            {
                Customer customer = (Customer) o;

                // Slots 1 to 11 fill the SET list in createQuery order and slot 12 fills the WHERE
                // clause with the same customerId. The row is found by its id and customerid is
                // rewritten to that same value; for customerId 7, both slots get 7.
                stmt.bindLong(1, customer.customerId);

                if (customer.customerName == null)
                    stmt.bindNull(2);

                else stmt.bindString(2, customer.customerName);

                if (customer.companyName == null)
                    stmt.bindNull(3);

                else stmt.bindString(3, customer.companyName);

                if (customer.customerAddress == null)
                    stmt.bindNull(4);

                else stmt.bindString(4, customer.customerAddress);

                if (customer.customerMobile == null)
                    stmt.bindNull(5);

                else stmt.bindString(5, customer.customerMobile);

                if (customer.notes == null)
                    stmt.bindNull(6);

                else stmt.bindString(6, customer.notes);

                if (customer.customerStatus == null)
                    stmt.bindNull(7);

                else stmt.bindString(7, customer.customerStatus);

                if (customer.debtBalance == null)
                    stmt.bindNull(8);

                else stmt.bindString(8, customer.debtBalance);

                if (customer.creditBalance == null)
                    stmt.bindNull(9);

                else stmt.bindString(9, customer.creditBalance);

                if (customer.creditDays == null)
                    stmt.bindNull(10);

                else stmt.bindString(10, customer.creditDays);

                if (customer.customerBr == null)
                    stmt.bindNull(11);

                else stmt.bindString(11, customer.customerBr);

                stmt.bindLong(12, customer.customerId);
            }

            @Override
            public String createQuery()
            {
                // OR ABORT makes an update that breaks a constraint throw. When no row has the id,
                // nothing changes.
                return "UPDATE OR ABORT `Customers` SET `customerid` = ?,`customername` = ?,`companyname` = ?,`customeraddress` = ?,`customermobile` = ?,`notes` = ?,`customerstatus` = ?,`debt_balance` = ?,`credit_balance` = ?,`credit_days` = ?,`customerbr` = ? WHERE `customerid` = ?";
            }
        };
        new AtomicBoolean(false);
    }

    public final RoomDatabase database, db;
    public final EntityInsertionAdapter<Customer> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<Customer> deleteAdapter;
    public final EntityDeletionOrUpdateAdapter<Customer> updateAdapter;
}
