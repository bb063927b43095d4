/*
 * Stores and reads InvoiceExtra rows through Room. The constructor builds one insert adapter and
 * one update adapter, and each binds the twelve entity fields to their columns. Each query method
 * takes a pooled statement, binds its arguments, runs it on the shared RoomDatabase, reads at most
 * the first row's first column, then closes the cursor and returns the statement to the pool.
 * Money columns are stored and summed as text, so callers get String totals or, for some lookups,
 * ints. Every query is blocking and runs on the caller's thread.
 */
package app.purchases;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * All three fields are set once in the constructor and never reassigned.
 */
public final class InvoiceExtraDaoImpl implements InvoiceExtraDao {
  /**
   * Database shared by both adapters and every query; each query checks the transaction state on
   * it before running.
   */
  public final RoomDatabase __db;

  /**
   * Insert adapter for InvoiceExtra; its SQL text and field binding are set up in the constructor.
   */
  public final EntityInsertionAdapter<InvoiceExtra> __insertionAdapterOfInvoiceExtra;

  /**
   * Update adapter that rewrites a whole row, found by its invoiceExtra_seq key.
   */
  public final EntityDeletionOrUpdateAdapter<InvoiceExtra> __updateAdapterOfInvoiceExtra;

  /**
   * Only prepares SQL text and binding rules; no statement runs until an adapter is used.
   */
  public InvoiceExtraDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInvoiceExtra = new EntityInsertionAdapter<InvoiceExtra>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an invoiceSeq of 0 into NULL so the database can assign the key,
        // while any other value is inserted as given. OR ABORT makes a constraint clash, such as a
        // repeated key, fail the statement instead of replacing the row.
        return "INSERT OR ABORT INTO `InvoiceExtra` (`invoiceExtra_seq`,`invoice_no`,`customerid`,`invoice_date`,`invoice_time`,`invoice_type`,`paid_amount`,`remaining_amount`,`invoice_status`,`discount`,`invoice_note`,`cusoldbln`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InvoiceExtra value) {
        // Positions follow the column list of the INSERT text: 1 is the key and 2 to 12 are text
        // columns, each bound as NULL when its field is null. Changing the order here or in the
        // SQL alone would put values in the wrong columns.
        stmt.bindLong(1, value.invoiceSeq);
        if (value.invoiceNo == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.invoiceNo);
        }
        if (value.customerId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.customerId);
        }
        if (value.invoiceDate == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.invoiceDate);
        }
        if (value.invoiceTime == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.invoiceTime);
        }
        if (value.invoiceType == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.invoiceType);
        }
        if (value.paidAmount == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.paidAmount);
        }
        if (value.remainingAmount == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.remainingAmount);
        }
        if (value.invoiceStatus == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.invoiceStatus);
        }
        if (value.discount == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.discount);
        }
        if (value.invoiceNote == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.invoiceNote);
        }
        // Position 12 is the cusoldbln column and is filled from supOldBln.
        if (value.supOldBln == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.supOldBln);
        }
      }
    };
    // Instance is created but not kept
    new AtomicBoolean(false);
    this.__updateAdapterOfInvoiceExtra = new EntityDeletionOrUpdateAdapter<InvoiceExtra>(__db) {
      @Override
      public String createQuery() {
        // Every column, the key included, is set from the entity, and the WHERE clause picks the
        // row by its current key; OR ABORT fails the statement on a constraint clash.
        return "UPDATE OR ABORT `InvoiceExtra` SET `invoiceExtra_seq` = ?,`invoice_no` = ?,`customerid` = ?,`invoice_date` = ?,`invoice_time` = ?,`invoice_type` = ?,`paid_amount` = ?,`remaining_amount` = ?,`invoice_status` = ?,`discount` = ?,`invoice_note` = ?,`cusoldbln` = ? WHERE `invoiceExtra_seq` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InvoiceExtra value) {
        // Binds positions 1 to 12 exactly as the insert does, then one more position for the WHERE
        // clause.
        stmt.bindLong(1, value.invoiceSeq);
        if (value.invoiceNo == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.invoiceNo);
        }
        if (value.customerId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.customerId);
        }
        if (value.invoiceDate == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.invoiceDate);
        }
        if (value.invoiceTime == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.invoiceTime);
        }
        if (value.invoiceType == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.invoiceType);
        }
        if (value.paidAmount == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.paidAmount);
        }
        if (value.remainingAmount == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.remainingAmount);
        }
        if (value.invoiceStatus == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.invoiceStatus);
        }
        if (value.discount == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.discount);
        }
        if (value.invoiceNote == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.invoiceNote);
        }
        if (value.supOldBln == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.supOldBln);
        }
        // Position 13 repeats invoiceSeq, so the key written equals the key searched for and stays
        // unchanged; if no row has that key, nothing is updated.
        stmt.bindLong(13, value.invoiceSeq);
      }
    };
    // Instance is created but not kept
    new AtomicBoolean(false);
  }

  @Override
  public String sumPaidAmountByType(String invoice_type) {
    // SQLite's SUM converts the stored text to numbers, so rows holding 10 and 5.5 give 15.5,
    // returned here as the text "15.5". With no matching row SUM yields NULL and the method
    // returns null.
    final String _sql = "SELECT SUM(paid_amount) FROM InvoiceExtra WHERE invoice_type =  ? ";
    // Takes a pooled statement sized for one argument; it must be released once the cursor is
    // done, which the finally block guarantees.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Unlike the date-range lookups below, there is no null branch here, so a null type is not
    // turned into bindNull.
    _statement.bindString(_argIndex, invoice_type);
    // Room's guard that this blocking query is not issued from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      String _result;
      // An aggregate query always yields exactly one row, so the else branch is only a fallback,
      // and a NULL sum reaches getString, which gives null.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, both on normal return and
      // on exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String sumPaidAmountByInvoiceNo(String invoice_no) {
    // Totals paid_amount over all rows sharing the invoice number, since nothing limits the sum to
    // one row.
    final String _sql = "SELECT SUM(paid_amount) FROM InvoiceExtra WHERE invoice_no =  ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, invoice_no);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      String _result;
      if (_cursor.moveToFirst()) {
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
  public String sumRemainingAmountByType(String invoice_type) {
    // Same shape as sumPaidAmountByType but over remaining_amount; a type with no rows gives null.
    final String _sql = "SELECT SUM(remaining_amount) FROM InvoiceExtra WHERE invoice_type =  ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, invoice_type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      String _result;
      if (_cursor.moveToFirst()) {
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
  public String sumRemainingAmountByInvoiceNo(String invoice_no) {
    // Totals remaining_amount across every row of one invoice number; a number with no rows gives
    // null.
    final String _sql = "SELECT SUM(remaining_amount) FROM InvoiceExtra WHERE invoice_no =  ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, invoice_no);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      String _result;
      if (_cursor.moveToFirst()) {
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
  public int getMaxInvoiceSeq() {
    // MAX over an empty table still returns one row holding NULL, so an empty table is read
    // through getInt rather than through the else branch; what getInt gives for NULL is up to the
    // Cursor implementation.
    final String _sql = "SELECT MAX(invoiceExtra_seq) FROM InvoiceExtra";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      int _result;
      if (_cursor.moveToFirst()) {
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
  public int getMaxInvoiceSeqAlt() {
    // Same SQL and reading steps as getMaxInvoiceSeq, so both return the same value for the same
    // table contents.
    final String _sql = "SELECT MAX(invoiceExtra_seq) FROM InvoiceExtra";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      int _result;
      if (_cursor.moveToFirst()) {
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
  public int findSeqByNoAndDateRange(String invoice_no, String dateStart, String dateEnd) {
    // BETWEEN is inclusive at both ends and compares text character by character, so the bounds
    // only work when written in the same sortable form as invoice_date.
    final String _sql = "SELECT invoiceExtra_seq FROM InvoiceExtra WHERE invoice_no =  ? AND invoice_date BETWEEN ? AND ?  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null argument binds NULL, and no comparison with NULL is ever true, so a null number or
    // bound matches no row and the method returns 0.
    if (invoice_no == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, invoice_no);
    }
    _argIndex = 2;
    if (dateStart == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateStart);
    }
    _argIndex = 3;
    if (dateEnd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateEnd);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      int _result;
      // Only the first row is read; with no ORDER BY, which row comes first when several match is
      // not fixed.
      if (_cursor.moveToFirst()) {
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
  public int findInvoiceNoByNoAndDateRange(String invoice_no, String dateStart, String dateEnd) {
    // Selects the invoice_no text but reads it below through getInt, so the caller gets an int
    // conversion of the stored number, not the string.
    final String _sql = "SELECT invoice_no FROM InvoiceExtra WHERE invoice_no =  ? AND invoice_date BETWEEN ? AND ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (invoice_no == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, invoice_no);
    }
    _argIndex = 2;
    if (dateStart == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateStart);
    }
    _argIndex = 3;
    if (dateEnd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateEnd);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      int _result;
      if (_cursor.moveToFirst()) {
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
  public String findInvoiceDateByNoAndDateRange(String invoice_no, String dateStart, String dateEnd) {
    // Returns the invoice_date of the first matching row, which lies within the given bounds; no
    // match gives null.
    final String _sql = "SELECT invoice_date FROM InvoiceExtra WHERE invoice_no =  ? AND invoice_date BETWEEN ? AND ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (invoice_no == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, invoice_no);
    }
    _argIndex = 2;
    if (dateStart == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateStart);
    }
    _argIndex = 3;
    if (dateEnd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateEnd);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      String _result;
      if (_cursor.moveToFirst()) {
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
  public String findCustomerIdByNoAndDateRange(String invoice_no, String dateStart, String dateEnd) {
    // Returns the customerid of the first row whose number and date match; null when nothing
    // matches.
    final String _sql = "SELECT customerid FROM InvoiceExtra WHERE invoice_no =  ? AND invoice_date BETWEEN ? AND ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (invoice_no == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, invoice_no);
    }
    _argIndex = 2;
    if (dateStart == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateStart);
    }
    _argIndex = 3;
    if (dateEnd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateEnd);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      String _result;
      if (_cursor.moveToFirst()) {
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
  public int findPaidAmountByNoAndDateRange(String invoice_no, String dateStart, String dateEnd) {
    // paid_amount is stored as text but read with getInt, so the result is an int, and 0 when no
    // row matches.
    final String _sql = "SELECT paid_amount FROM InvoiceExtra WHERE invoice_no =  ? AND invoice_date BETWEEN ? AND ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (invoice_no == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, invoice_no);
    }
    _argIndex = 2;
    if (dateStart == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateStart);
    }
    _argIndex = 3;
    if (dateEnd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateEnd);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      int _result;
      if (_cursor.moveToFirst()) {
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
  public String findRemainingAmountByNoAndDateRange(String invoice_no, String dateStart,
      String dateEnd) {
    // Unlike findPaidAmountByNoAndDateRange, this returns the remaining amount as the stored text,
    // or null when nothing matches.
    final String _sql = "SELECT remaining_amount FROM InvoiceExtra WHERE invoice_no =  ? AND invoice_date BETWEEN ? AND ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (invoice_no == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, invoice_no);
    }
    _argIndex = 2;
    if (dateStart == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateStart);
    }
    _argIndex = 3;
    if (dateEnd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateEnd);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      String _result;
      if (_cursor.moveToFirst()) {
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
  public String findInvoiceTypeByNoAndDateRange(String invoice_no, String dateStart, String dateEnd) {
    // Reads invoice_type for the first row of the invoice within the date bounds; null when
    // nothing matches.
    final String _sql = "SELECT invoice_type FROM InvoiceExtra WHERE invoice_no =  ? AND invoice_date BETWEEN ? AND ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (invoice_no == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, invoice_no);
    }
    _argIndex = 2;
    if (dateStart == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateStart);
    }
    _argIndex = 3;
    if (dateEnd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateEnd);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      String _result;
      if (_cursor.moveToFirst()) {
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
  public String getDateByIDDao(String invoice_no) {
    // No date bounds here: when several rows share the invoice number, the first one the database
    // returns supplies the date.
    final String _sql = "SELECT invoice_date FROM InvoiceExtra WHERE invoice_no = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (invoice_no == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, invoice_no);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      String _result;
      if (_cursor.moveToFirst()) {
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
  public String getTimeByDao(String invoice_no) {
    // Same lookup as getDateByIDDao but for invoice_time; null when the number is unknown or null.
    final String _sql = "SELECT invoice_time FROM InvoiceExtra WHERE invoice_no = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (invoice_no == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, invoice_no);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      String _result;
      if (_cursor.moveToFirst()) {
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
