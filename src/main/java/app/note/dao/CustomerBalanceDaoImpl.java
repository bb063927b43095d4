/*
 * Stores and reads rows of the customers_Balance table through Room. The constructor builds two
 * statement adapters that bind the thirteen CustomerBalance fields in column order. insertBalances
 * and updateBalances run those adapters over a whole array inside one database transaction, so a
 * failing row rolls back the batch. The read methods each acquire a RoomSQLiteQuery, bind their
 * arguments and read at most the first cursor row. They close the cursor and release the statement
 * in a finally block, so both are freed even when the query throws.
 */
package app.note.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.purchases.CustomerBalance;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CustomerBalanceDaoImpl implements CustomerBalanceDao {
  /**
   * The database that every transaction and query here goes through; both adapters are built
   * against it as well.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<CustomerBalance> __insertionAdapterOfCustomerBalance;

  public final EntityDeletionOrUpdateAdapter<CustomerBalance> __updateAdapterOfCustomerBalance;

  public CustomerBalanceDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomerBalance = new EntityInsertionAdapter<CustomerBalance>(__db) {
      @Override
      public String createQuery() {
        // nullif writes a cbSeq of 0 as NULL rather than 0, so cbSeq 0 stores NULL in cb_seq while
        // cbSeq 7 stores 7. OR ABORT makes a constraint violation throw instead of skipping the
        // row.
        return "INSERT OR ABORT INTO `customers_Balance` (`cb_seq`,`customerid`,`open_amount`,`debt_amount`,`credit_amount`,`cb_date`,`cb_time`,`notes`,`cb_status`,`invoice_no`,`receiptno`,`paidtype`,`rectype`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomerBalance value) {
        // Parameter indexes follow the column list of the query above, from 1 for cb_seq to 13 for
        // rectype. A null String field goes through bindNull and is stored as SQL NULL.
        stmt.bindLong(1, value.cbSeq);
        if (value.customerId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.customerId);
        }
        if (value.openAmount == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.openAmount);
        }
        if (value.debtAmount == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.debtAmount);
        }
        if (value.creditAmount == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.creditAmount);
        }
        if (value.cbDate == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.cbDate);
        }
        if (value.cbTime == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.cbTime);
        }
        if (value.notes == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.notes);
        }
        if (value.cbStatus == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.cbStatus);
        }
        if (value.invoiceNo == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.invoiceNo);
        }
        if (value.receiptNo == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.receiptNo);
        }
        if (value.paidType == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.paidType);
        }
        if (value.recType == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.recType);
        }
      }
    };
    new AtomicBoolean(false);
    this.__updateAdapterOfCustomerBalance = new EntityDeletionOrUpdateAdapter<CustomerBalance>(__db) {
      @Override
      public String createQuery() {
        // The row is located by cb_seq in the WHERE clause, while every column, cb_seq included,
        // is overwritten from the object.
        return "UPDATE OR ABORT `customers_Balance` SET `cb_seq` = ?,`customerid` = ?,`open_amount` = ?,`debt_amount` = ?,`credit_amount` = ?,`cb_date` = ?,`cb_time` = ?,`notes` = ?,`cb_status` = ?,`invoice_no` = ?,`receiptno` = ?,`paidtype` = ?,`rectype` = ? WHERE `cb_seq` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomerBalance value) {
        stmt.bindLong(1, value.cbSeq);
        if (value.customerId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.customerId);
        }
        if (value.openAmount == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.openAmount);
        }
        if (value.debtAmount == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.debtAmount);
        }
        if (value.creditAmount == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.creditAmount);
        }
        if (value.cbDate == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.cbDate);
        }
        if (value.cbTime == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.cbTime);
        }
        if (value.notes == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.notes);
        }
        if (value.cbStatus == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.cbStatus);
        }
        if (value.invoiceNo == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.invoiceNo);
        }
        if (value.receiptNo == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.receiptNo);
        }
        if (value.paidType == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.paidType);
        }
        if (value.recType == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.recType);
        }
        // The same cbSeq is bound again for the WHERE parameter. The update therefore hits the row
        // whose key equals the object's cbSeq and leaves that key unchanged; an object whose cbSeq
        // matches no row changes nothing.
        stmt.bindLong(14, value.cbSeq);
      }
    };
    new AtomicBoolean(false);
  }

  @Override
  public void insertBalances(final CustomerBalance... balance) {
    // This is Room's check that the blocking call is not made from inside a suspending
    // transaction; it throws before any work is done.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert runs the statement once per element. If any element throws,
      // setTransactionSuccessful is skipped and endTransaction in finally rolls back the rows
      // already inserted.
      __insertionAdapterOfCustomerBalance.insert(balance);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateBalances(final CustomerBalance... balance) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple applies the update adapter to each element in turn within the same
      // transaction.
      __updateAdapterOfCustomerBalance.handleMultiple(balance);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int findSequence(String customerId, String balanceDate) {
    // The second argument is compared with the notes column. SQL "notes = NULL" is never true, so
    // a null balanceDate, bound as NULL below, matches no row and the method returns 0.
    final String _sql = "SELECT cb_seq FROM customers_Balance WHERE customerid =  ? and notes =  ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // customerId has no null branch and is always bound with bindString.
    _statement.bindString(_argIndex, customerId);
    _argIndex = 2;
    if (balanceDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, balanceDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Only the first matching row is read, and no matching row yields 0. When several rows share
      // the same customer and notes, which cb_seq comes back depends on the order SQLite returns
      // them.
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

  @Override
  public String countByCustomer(String customerId) {
    // COUNT(*) without GROUP BY yields exactly one row, so DISTINCT has nothing to remove. LIKE
    // treats % and _ in customerId as wildcards, so "C%" counts the rows of every id starting with
    // C.
    final String _sql = "SELECT DISTINCT COUNT(*) FROM customers_Balance WHERE customerid  like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, customerId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // The integer count is read as text, so 3 rows come back as "3".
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

  @Override
  public String sumDebtByCustomer(String customerId) {
    // The amounts were bound as strings on insert, and SQLite adds them numerically and the total
    // is read back as text. SUM over no matching rows is NULL, which getString returns as null
    // rather than "0".
    final String _sql = "SELECT  SUM(debt_amount) FROM customers_Balance where customerid  like ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, customerId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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

  @Override
  public String sumCreditByCustomer(String customerId) {
    // This works like sumDebtByCustomer but totals credit_amount. customerId is matched with LIKE
    // in the same way, and no matching rows gives null.
    final String _sql = "SELECT  SUM(credit_amount) FROM customers_Balance where customerid  like ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, customerId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
}
