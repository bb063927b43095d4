package app.note.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.purchases.CustomerDebit;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Room data access for customers_debit; invoice and credit amounts are held as text.
 */
public final class CustomerDebitDaoImpl implements CustomerDebitDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<CustomerDebit> __insertionAdapterOfCustomerDebit;

  public final EntityDeletionOrUpdateAdapter<CustomerDebit> __updateAdapterOfCustomerDebit;

  public final SharedSQLiteStatement __preparedStmtOfUpdateDebitAmount;

  public CustomerDebitDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomerDebit = new EntityInsertionAdapter<CustomerDebit>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) lets a debitId of 0 request a new SQLite-assigned key. A nonzero id that
        // already exists makes OR ABORT throw.
        return "INSERT OR ABORT INTO `customers_debit` (`debitid`,`customerid`,`invoice_no`,`custdebit_type`,`invoice_amount`,`credit_amount`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomerDebit value) {
        // Indexes follow the column order in the INSERT above.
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
    this.__updateAdapterOfCustomerDebit = new EntityDeletionOrUpdateAdapter<CustomerDebit>(__db) {
      @Override
      public String createQuery() {
        // debitid is written back with its own value and also used in WHERE, so updates never
        // change the key. Unmatched ids update nothing, silently.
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
        // Repeats debitId for the WHERE clause.
        stmt.bindLong(7, value.debitId);
      }
    };
    this.__preparedStmtOfUpdateDebitAmount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keyed by invoice_no, so every debit row sharing that invoice has both amounts
        // overwritten at once.
        final String _query = "UPDATE customers_debit SET invoice_amount = ? ,credit_amount = ? WHERE  invoice_no =  ? ";
        return _query;
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
  }

  /**
   * One transaction for the batch: an aborted insert rolls back the earlier rows too.
   */
  public void insertDebits(final CustomerDebit... debit) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCustomerDebit.insert(debit);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Each debit is matched by debitId; the number of rows changed is not reported.
   */
  public void updateDebits(final CustomerDebit... debit) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCustomerDebit.handleMultiple(debit);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Totals invoice_amount for customerid values matching the LIKE pattern custid, where % and _
   * are wildcards. SQLite converts the text amounts, so "100" and "25.5" give 125.5.
   */
  public String sumInvoiceAmount(String custid) {
    final String _sql = "SELECT  SUM(invoice_amount) FROM customers_debit where customerid  like ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, custid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // A customer with no debit rows makes SUM return NULL, so the result is null rather than
      // "0".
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
