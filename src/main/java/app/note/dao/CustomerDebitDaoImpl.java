/*
 * Maps CustomerDebit objects to and from the customers_debit table through Room. Writes use the
 * insertion and update adapters built in the constructor and run the whole array in one
 * transaction, which rolls back on any failure. Reads go through two private helpers: queryDebits
 * turns every cursor row into a CustomerDebit, and queryString returns the first column of the
 * first row as text. Each helper closes the cursor and releases the statement it is given, so
 * callers hand over a freshly acquired statement and do not touch it again.
 */
package app.note.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.purchases.CustomerDebit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CustomerDebitDaoImpl implements CustomerDebitDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<CustomerDebit> __insertionAdapterOfCustomerDebit;

  public final EntityDeletionOrUpdateAdapter<CustomerDebit> __updateAdapterOfCustomerDebit;

  public final SharedSQLiteStatement updateDebitStatement;

  public CustomerDebitDaoImpl(RoomDatabase database) {
    this.database = database;
    this.__insertionAdapterOfCustomerDebit = new EntityInsertionAdapter<CustomerDebit>(database) {
      @Override
      public String createQuery() {
        // nullif writes a debitId of 0 as NULL rather than 0, and OR ABORT throws on a constraint
        // violation.
        return "INSERT OR ABORT INTO `customers_debit` (`debitid`,`customerid`,`invoice_no`,`custdebit_type`,`invoice_amount`,`credit_amount`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomerDebit value) {
        stmt.bindLong(1, value.debitId);
        if (value.customerId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.customerId);
        }
        if (value.invoiceNo == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.invoiceNo);
        }
        if (value.custDebitType == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.custDebitType);
        }
        if (value.invoiceAmount == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.invoiceAmount);
        }
        if (value.creditAmount == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.creditAmount);
        }
      }
    };
    new AtomicBoolean(false);
    this.__updateAdapterOfCustomerDebit = new EntityDeletionOrUpdateAdapter<CustomerDebit>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `customers_debit` SET `debitid` = ?,`customerid` = ?,`invoice_no` = ?,`custdebit_type` = ?,`invoice_amount` = ?,`credit_amount` = ? WHERE `debitid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomerDebit value) {
        stmt.bindLong(1, value.debitId);
        if (value.customerId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.customerId);
        }
        if (value.invoiceNo == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.invoiceNo);
        }
        if (value.custDebitType == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.custDebitType);
        }
        if (value.invoiceAmount == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.invoiceAmount);
        }
        if (value.creditAmount == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.creditAmount);
        }
        // debitId is bound a second time for the WHERE parameter. The update finds the row by its
        // current key and rewrites all six columns, writing the key back with the same value.
        stmt.bindLong(7, value.debitId);
      }
    };
    this.updateDebitStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE customers_debit SET invoice_amount = ? ,credit_amount = ? WHERE  invoice_no =  ? ";
        return _query;
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
  }

  public void insertDebits(final CustomerDebit... debit) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      __insertionAdapterOfCustomerDebit.insert(debit);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  public void updateDebits(final CustomerDebit... debit) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handleMultiple runs the update once per element within the same transaction; an element
      // whose debitId matches no row changes nothing.
      __updateAdapterOfCustomerDebit.handleMultiple(debit);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  public String sumInvoiceAmount(String custid) {
    // LIKE lets % and _ in custid act as wildcards, so "%" totals the rows of every non-null
    // customerid. No match makes SUM NULL, and the method returns null.
    final String _sql = "SELECT  SUM(invoice_amount) FROM customers_debit where customerid  like ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, custid);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final String _result;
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

  /**
   * The customer's debits that still carry an amount to pay (invoice_amount above zero).
   */
  public List<CustomerDebit> query(String custid) {
    // CAST to REAL compares the amounts as numbers: "15.5" passes, while "0" and "-3" do not. Text
    // with no leading number casts to 0 and is left out.
    final String _sql = "SELECT * FROM customers_debit WHERE customerid = ? AND CAST(invoice_amount AS REAL) > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (custid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, custid);
    }
    return queryDebits(_statement);
  }

  /**
   * One row per customer whose debits still add up to more than zero, customerid matched with LIKE.
   */
  public List<CustomerDebit> getCustDebitAdapter(String custid) {
    // With GROUP BY, SELECT * takes the non-grouped columns from one row of each customer's group,
    // chosen by SQLite. Each CustomerDebit therefore carries one stored debit's fields, not the
    // customer's totals.
    final String _sql = "SELECT * FROM customers_debit WHERE customerid LIKE ? GROUP BY customerid HAVING SUM(invoice_amount) > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (custid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, custid);
    }
    return queryDebits(_statement);
  }

  /**
   * Total still owed by all customers; NULL (null) when the table is empty.
   */
  public String getSum() {
    return queryString(RoomSQLiteQuery.acquire("SELECT SUM(invoice_amount) FROM customers_debit", 0));
  }

  /**
   * Number of customers listed by getCustDebitAdapter("%").
   */
  public String countCustomersDebitFiltered() {
    // The inner query yields one row per customer with a positive total, and the outer COUNT(*)
    // counts those rows, which are read back as text such as "4".
    return queryString(RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM (SELECT customerid FROM customers_debit GROUP BY customerid HAVING SUM(invoice_amount) > 0)", 0));
  }

  private List<CustomerDebit> queryDebits(RoomSQLiteQuery _statement) {
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; a missing column makes
      // getColumnIndexOrThrow throw.
      final int _cursorIndexOfDebitId = CursorUtil.getColumnIndexOrThrow(_cursor, "debitid");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerid");
      final int _cursorIndexOfInvoiceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_no");
      final int _cursorIndexOfCustDebitType = CursorUtil.getColumnIndexOrThrow(_cursor, "custdebit_type");
      final int _cursorIndexOfInvoiceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "invoice_amount");
      final int _cursorIndexOfCreditAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_amount");
      // The list is sized from getCount; an empty result gives an empty list, never null.
      final List<CustomerDebit> _result = new ArrayList<CustomerDebit>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Constructor arguments follow table order: debitid read as an int, then the five text
        // columns.
        _result.add(new CustomerDebit(_cursor.getInt(_cursorIndexOfDebitId), _cursor.getString(_cursorIndexOfCustomerId),
            _cursor.getString(_cursorIndexOfInvoiceNo), _cursor.getString(_cursorIndexOfCustDebitType),
            _cursor.getString(_cursorIndexOfInvoiceAmount), _cursor.getString(_cursorIndexOfCreditAmount)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private String queryString(RoomSQLiteQuery _statement) {
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // An aggregate without GROUP BY always returns one row, so for both callers moveToFirst
      // succeeds and a NULL aggregate comes back as null.
      return _cursor.moveToFirst() ? _cursor.getString(0) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
