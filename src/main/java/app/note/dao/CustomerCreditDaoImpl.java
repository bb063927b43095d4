/*
 * Writes rows of the customers_credit table through Room. An insertion adapter binds the eleven
 * CustomerCredit fields in column order, and a shared prepared UPDATE sets credit_amount on every
 * row carrying a given invoice_no. Both write methods wrap their statement in one database
 * transaction, which commits only when the statement runs without throwing.
 */
package app.note.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.purchases.CustomerCredit;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CustomerCreditDaoImpl implements CustomerCreditDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<CustomerCredit> __insertionAdapterOfCustomerCredit;

  public final SharedSQLiteStatement __preparedStmtOfUpdateCreditAmount;

  public CustomerCreditDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomerCredit = new EntityInsertionAdapter<CustomerCredit>(__db) {
      @Override
      public String createQuery() {
        // nullif stores a creditId of 0 as NULL rather than 0. OR ABORT makes a constraint
        // violation throw, which rolls back the surrounding insertCredits transaction.
        return "INSERT OR ABORT INTO `customers_credit` (`creditid`,`debitid`,`customerid`,`invoice_no`,`credit_amount`,`credit_date`,`credit_time`,`credittype`,`receiptno`,`receiptnotes`,`paidtype`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomerCredit value) {
        // Index 1 is creditid and index 11 is paidtype, matching the column list above; null
        // String fields go through bindNull.
        stmt.bindLong(1, value.creditId);
        if (value.debitId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.debitId);
        }
        if (value.customerId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.customerId);
        }
        if (value.invoiceNo == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.invoiceNo);
        }
        if (value.creditAmount == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.creditAmount);
        }
        if (value.creditDate == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.creditDate);
        }
        if (value.creditTime == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.creditTime);
        }
        if (value.creditType == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.creditType);
        }
        if (value.receiptNo == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.receiptNo);
        }
        if (value.receiptNotes == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.receiptNotes);
        }
        if (value.paidType == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.paidType);
        }
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    // A SharedSQLiteStatement hands out one compiled statement for reuse across calls. The acquire
    // and release in updateCreditAmount pair up around each use.
    this.__preparedStmtOfUpdateCreditAmount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row whose invoice_no equals the argument gets the same amount. When no row
        // matches, nothing is updated and no error is raised.
        final String _query = "UPDATE customers_credit SET credit_amount = ? WHERE  invoice_no =  ? ";
        return _query;
      }
    };
    new AtomicBoolean(false);
  }

  public void insertCredits(final CustomerCredit... credit) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCustomerCredit.insert(credit);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public void updateCreditAmount(String amount, String invoice) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCreditAmount.acquire();
    int _argIndex = 1;
    // Both arguments are bound with bindString and have no null branch.
    _stmt.bindString(_argIndex, amount);
    _argIndex = 2;
    _stmt.bindString(_argIndex, invoice);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the statement to the shared holder even when the update
      // throws, so the next call can acquire it.
      __preparedStmtOfUpdateCreditAmount.release(_stmt);
    }
  }
}
