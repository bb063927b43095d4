package app.note.dao;

import android.database.Cursor;

import app.purchases.Customer;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CustomerDaoImpl implements CustomerDao
{
    /**
     * Returns the matching name itself, or null when no row matches, so a non-null result means
     * the name exists.
     */
    public String findCustomerByName(String name)
    {
        f.s.i _statement = f.s.i.c("SELECT customername FROM Customers WHERE customername = ?", 1);

        _statement.f(1, name);

        act.b();

        String _result = null;
        Cursor _cursor = f.s.m.b_2.a(act, _statement, false, null);

        // Only the first row is read. With duplicate names, which row comes first is unspecified
        // because there is no ORDER BY.
        try { if (_cursor.moveToFirst())
            _result = _cursor.getString(0);
        } finally
        {
            // Cursor and statement are released even if reading throws.
            _cursor.close();
            _statement.g();
        }

        return _result;
    }

    public void insertCustomers(Customer... customers)
    {
        act.b();
        act.c();

        try
        {
            this.insertionAdapter.f(customers);
            act.j();
        }
        finally { act.f(); }
    }

    /**
     * Returns null when no customer has this id.
     */
    public String getCustomerNameByIdNullable(String customerId)
    {
        f.s.i statement = f.s.i.c("SELECT customername FROM Customers WHERE customerid =  ?", 1);

        if (customerId == null)
            statement.e(1);

        else statement.f(1, customerId);

        act.b();

        String result = null;
        Cursor _cursor = f.s.m.b_2.a(act, statement, false, null);

        try { if (_cursor.moveToFirst())
            result = _cursor.getString(0);
        }

        finally
        {
            _cursor.close();
            statement.g();
        }

        return result;
    }

    /**
     * Has the same query and null handling as getCustomerNameByIdNullable.
     */
    public String getCustomerNameById(String customerId)
    {
        f.s.i statement = f.s.i.c("SELECT customername FROM Customers WHERE customerid = ?", 1);

        if (customerId == null)
            statement.e(1);

        else statement.f(1, customerId);

        act.b();

        String result = null;
        Cursor cursor = f.s.m.b_2.a(act, statement, false, null);
        try { if (cursor.moveToFirst())
            result = cursor.getString(0);
        }

        finally
        {
            cursor.close();
            statement.g();
        }

        return result;
    }

    /**
     * Returns 0 when no customer has this name, and the first row's id when several do.
     */
    public int getCustomerIdByName(String customerName)
    {
        f.s.i statement = f.s.i.c("SELECT customerid FROM Customers WHERE customername =  ?", 1);
        statement.f(1, customerName);
        act.b();

        int result = 0;
        Cursor cursor = f.s.m.b_2.a(act, statement, false, null);
        try { if (cursor.moveToFirst())
            result = cursor.getInt(0);
        }

        finally
        {
            cursor.close();
            statement.g();
        }

        return result;
    }

    /**
     * MAX always yields one row, holding NULL on an empty table, so moveToFirst succeeds even
     * then.
     */
    public int getMaxCustomerId()
    {
        f.s.i statement = f.s.i.c("SELECT MAX(customerid) FROM Customers", 0);
        act.b();

        int result = 0;
        Cursor cursor = f.s.m.b_2.a(act, statement, false, null);
        try { if (cursor.moveToFirst())
            result = cursor.getInt(0);
        }

        finally
        {
            cursor.close();
            statement.g();
        }

        return result;
    }

    public CustomerDaoImpl(f.s.g_2 database)
    {
        this.act = database;
        this.insertionAdapter = new f.s.c_2(database) {

            @Override
            public void e(f.u.a.f.f_2 stmt, Object o)
            {
                // The id goes first to line up with customerid in the column list. nullif turns an
                // id of 0 into NULL.
                Customer customer = (Customer) o;

                stmt.m.bindLong(1, customer.customerId);

                // Each nullable field gets bindNull when null, because bindString would reject
                // null.
                if (customer.customerName == null)
                    stmt.m.bindNull(2);

                else
                    stmt.m.bindString(2, customer.customerName);

                if (customer.companyName == null)
                    stmt.m.bindNull(3);

                else stmt.m.bindString(3, customer.companyName);

                if (customer.customerAddress == null)
                    stmt.m.bindNull(4);

                else
                    stmt.m.bindString(4, customer.customerAddress);

                if (customer.customerMobile == null)
                    stmt.m.bindNull(5);

                else
                    stmt.m.bindString(5, customer.customerMobile);

                if (customer.notes == null)
                    stmt.m.bindNull(6);

                else
                    stmt.m.bindString(6, customer.notes);

                if (customer.customerStatus == null)
                    stmt.m.bindNull(7);

                else stmt.m.bindString(7, customer.customerStatus);

                if (customer.debtBalance == null)
                    stmt.m.bindNull(8);

                else stmt.m.bindString(8, customer.debtBalance);

                if (customer.creditBalance == null)
                    stmt.m.bindNull(9);

                else stmt.m.bindString(9, customer.creditBalance);

                if (customer.creditDays == null)
                    stmt.m.bindNull(10);

                else stmt.m.bindString(10, customer.creditDays);

                if (customer.customerBr == null)
                    stmt.m.bindNull(11);

                else stmt.m.bindString(11, customer.customerBr);
            }

            @Override
            public String c()
            {
                // OR ABORT fails the statement on a constraint violation, such as a duplicate
                // customerid.
                return "INSERT OR ABORT INTO `Customers` (`customerid`,`customername`,`companyname`,`customeraddress`,`customermobile`,`notes`,`customerstatus`,`debt_balance`,`credit_balance`,`credit_days`,`customerbr`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.deletionAdapter = new f.s.b_2(database) {

            @Override
            public void e(f.u.a.f.f_2 stmt, Object o)
            {
                // Only the id is bound, so deletion matches by customerid alone and ignores every
                // other field.
                stmt.m.bindLong(1, ((Customer) o).customerId);
            }

            @Override
            public String c()
            {
                return "DELETE FROM `Customers` WHERE `customerid` = ?";
            }
        };
        this.updateAdapter = new f.s.b_2(database) {

            @Override
            public void e(f.u.a.f.f_2 stmt, Object o)
            {
                Customer customer = (Customer) o;

                // Slot 1 rewrites customerid with its own value. Slot 12 binds the same id again
                // for the WHERE clause.
                stmt.m.bindLong(1, customer.customerId);

                if (customer.customerName == null)
                    stmt.m.bindNull(2);

                else stmt.m.bindString(2, customer.customerName);

                if (customer.companyName == null)
                    stmt.m.bindNull(3);

                else stmt.m.bindString(3, customer.companyName);

                if (customer.customerAddress == null)
                    stmt.m.bindNull(4);

                else stmt.m.bindString(4, customer.customerAddress);

                if (customer.customerMobile == null)
                    stmt.m.bindNull(5);

                else stmt.m.bindString(5, customer.customerMobile);

                if (customer.notes == null)
                    stmt.m.bindNull(6);

                else stmt.m.bindString(6, customer.notes);

                if (customer.customerStatus == null)
                    stmt.m.bindNull(7);

                else stmt.m.bindString(7, customer.customerStatus);

                if (customer.debtBalance == null)
                    stmt.m.bindNull(8);

                else stmt.m.bindString(8, customer.debtBalance);

                if (customer.creditBalance == null)
                    stmt.m.bindNull(9);

                else stmt.m.bindString(9, customer.creditBalance);

                if (customer.creditDays == null)
                    stmt.m.bindNull(10);

                else stmt.m.bindString(10, customer.creditDays);

                if (customer.customerBr == null)
                    stmt.m.bindNull(11);

                else stmt.m.bindString(11, customer.customerBr);

                // This must stay the last binding, matching the final ? in the WHERE clause.
                stmt.m.bindLong(12, customer.customerId);
            }

            @Override
            public String c()
            {
                return "UPDATE OR ABORT `Customers` SET `customerid` = ?,`customername` = ?,`companyname` = ?,`customeraddress` = ?,`customermobile` = ?,`notes` = ?,`customerstatus` = ?,`debt_balance` = ?,`credit_balance` = ?,`credit_days` = ?,`customerbr` = ? WHERE `customerid` = ?";
            }
        };
        new AtomicBoolean(false);
    }

    public final f.s.g_2 act;
    public final f.s.c_2<Customer> insertionAdapter;
    public final f.s.b_2<Customer> deletionAdapter;
    public final f.s.b_2<Customer> updateAdapter;
}
