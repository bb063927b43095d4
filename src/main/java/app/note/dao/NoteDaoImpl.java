/*
 * Maps Note objects to rows of the Note table and back through Room. Both write adapters share one
 * helper that binds the 23 columns, and a shared prepared statement removes a note by ID. Each
 * write runs in its own transaction. Each read acquires a pooled query, binds its arguments and
 * runs it on the calling thread. The cursor is closed and the query released in a finally block,
 * so they are freed even when reading throws. Single-value reads turn "no row" into 0 for counts
 * and null for text and for findIdByTitleDescriptionErrorPhone.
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

import app.listeners.Note;

import java.util.ArrayList;
import java.util.List;

/**
 * Room data access for the Note table (repair notes). Every column but ID is text, so sums and
 * counts are worked out by SQLite. deleteNote is the save of an edited note: it updates the row
 * whose ID the note carries, it does not remove it.
 */
public final class NoteDaoImpl implements NoteDao {
  /**
   * The Room database every method runs its transactions and queries on.
   */
  public final RoomDatabase database;

  /**
   * Set to the same instance as database in the constructor.
   */
  public final RoomDatabase db;

  /**
   * Builds the INSERT for each note, with columns bound through bindColumns.
   */
  public final EntityInsertionAdapter<Note> __insertionAdapterOfNote;

  /**
   * Builds the UPDATE keyed on ID, used by deleteNote.
   */
  public final EntityDeletionOrUpdateAdapter<Note> __updateAdapterOfNote;

  /**
   * Reusable statement that sets Before on a single note, chosen by ID.
   */
  public final SharedSQLiteStatement updateBeforeBalanceStatement;

  /**
   * Reusable DELETE statement for deleteById. It is acquired, bound and released on each call.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Every adapter and statement is built once here around the same database. Their SQL is compiled
   * lazily by Room and reused.
   */
  public NoteDaoImpl(RoomDatabase database) {
    this.database = database;
    this.db = database;
    // nullif(?, 0) turns a noteId of 0 into NULL. A note with ID 0 therefore gets its ID from
    // SQLite, while a nonzero ID is written as given. With OR ABORT, an insert that breaks a
    // constraint throws instead of replacing the row.
    this.__insertionAdapterOfNote = new EntityInsertionAdapter<Note>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Note` (`ID`,`Title`,`Description`,`ErrorPhone`,`Date`,`Date2`,`MyNotePhone`,`MyCheckPhone`,`NumDevIn`,`NumDevOut`,`Price`,`Before`,`CheckNow`,`Delivery`,`Tell`,`Imel`,`InfoPhone`,`DevWith`,`UserName`,`NotePartName`,`NotePartPrice`,`DateReceipt`,`PhoneColor`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the same 23 values, in the same order, as the update adapter.
      @Override
      public void bind(SupportSQLiteStatement stmt, Note value) {
        bindColumns(stmt, value);
      }
    };
    // The SET list rewrites ID with the note's own ID. The row keeps its key, and only the other
    // 22 columns change.
    this.__updateAdapterOfNote = new EntityDeletionOrUpdateAdapter<Note>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Note` SET `ID` = ?,`Title` = ?,`Description` = ?,`ErrorPhone` = ?,`Date` = ?,`Date2` = ?,`MyNotePhone` = ?,`MyCheckPhone` = ?,`NumDevIn` = ?,`NumDevOut` = ?,`Price` = ?,`Before` = ?,`CheckNow` = ?,`Delivery` = ?,`Tell` = ?,`Imel` = ?,`InfoPhone` = ?,`DevWith` = ?,`UserName` = ?,`NotePartName` = ?,`NotePartPrice` = ?,`DateReceipt` = ?,`PhoneColor` = ? WHERE `ID` = ?";
      }

      // Positions 1 to 23 fill the SET list, and position 24 is the WHERE.
      @Override
      public void bind(SupportSQLiteStatement stmt, Note value) {
        bindColumns(stmt, value);
        // For a note with noteId 7, positions 1 and 24 both get 7, so the statement updates row 7
        // in place.
        stmt.bindLong(24, value.noteId);
      }
    };
    // Only Before changes. The ID in the second placeholder picks the row.
    this.updateBeforeBalanceStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "UPDATE Note SET Before = ? WHERE ID = ?";
      }
    };
    // Removes at most the rows whose ID equals the bound value. A missing ID changes nothing and
    // raises no error.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM Note WHERE ID = ?";
      }
    };
  }

  /** Binds the 23 columns in the order both adapters list them (the update binds ID again as 24). */
  private static void bindColumns(SupportSQLiteStatement stmt, Note value) {
    // Bound as a plain long here. In the insert, nullif then turns 0 into NULL.
    stmt.bindLong(1, value.noteId);
    // bindString does not accept null, so each nullable text field binds SQL NULL explicitly
    // instead.
    if (value.title == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.title);
    }
    if (value.description == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.description);
    }
    if (value.errorPhone == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.errorPhone);
    }
    // dateRecord goes to column Date at position 5, and dateRecord2 to Date2 at position 6.
    // Swapping them would swap the two dates on every saved note.
    if (value.dateRecord == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.dateRecord);
    }
    if (value.dateRecord2 == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.dateRecord2);
    }
    if (value.myNotePhone == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.myNotePhone);
    }
    if (value.myCheckPhone == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.myCheckPhone);
    }
    if (value.numDevIn == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.numDevIn);
    }
    if (value.numDevOut == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.numDevOut);
    }
    if (value.price == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.price);
    }
    // The note's before field fills the Before column at position 12, the column that sumBefore
    // adds up.
    if (value.before == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, value.before);
    }
    if (value.checkNow == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindString(13, value.checkNow);
    }
    if (value.delivery == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindString(14, value.delivery);
    }
    if (value.tell == null) {
      stmt.bindNull(15);
    } else {
      stmt.bindString(15, value.tell);
    }
    if (value.imel == null) {
      stmt.bindNull(16);
    } else {
      stmt.bindString(16, value.imel);
    }
    if (value.infoPhone == null) {
      stmt.bindNull(17);
    } else {
      stmt.bindString(17, value.infoPhone);
    }
    if (value.devWith == null) {
      stmt.bindNull(18);
    } else {
      stmt.bindString(18, value.devWith);
    }
    if (value.userName == null) {
      stmt.bindNull(19);
    } else {
      stmt.bindString(19, value.userName);
    }
    if (value.notePartName == null) {
      stmt.bindNull(20);
    } else {
      stmt.bindString(20, value.notePartName);
    }
    // The part price is stored as text, like Price. SQLite converts it when NoteDaoImpl sums the
    // column.
    if (value.notePartPrice == null) {
      stmt.bindNull(21);
    } else {
      stmt.bindString(21, value.notePartPrice);
    }
    if (value.dateReceipt == null) {
      stmt.bindNull(22);
    } else {
      stmt.bindString(22, value.dateReceipt);
    }
    // Position 23 is the last column. The update then binds ID at 24, so a new column must go
    // before that number and shift it.
    if (value.phoneColor == null) {
      stmt.bindNull(23);
    } else {
      stmt.bindString(23, value.phoneColor);
    }
  }

  /**
   * The whole batch shares one transaction. If any note fails with OR ABORT, no success mark is
   * set and endTransaction rolls back the notes already inserted in the call.
   */
  @Override
  public void insertAll(final Note... notes) {
    // Room's check that this blocking call does not run inside a coroutine transaction.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      __insertionAdapterOfNote.insert(notes);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Saves an edited note over the row with the same ID.
   */
  @Override
  public void deleteNote(final Note note) {
    // Runs the UPDATE for the note's ID. The affected-row count returned by handle is dropped, so
    // an ID with no row is a silent no-op.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      __updateAdapterOfNote.handle(note);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Every note, oldest first; the notes list filters them.
   */
  @Override
  public List<Note> getAllNotes() {
    // ORDER BY ID gives ascending ID order. Callers that filter the list rely on that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Note ORDER BY ID", 0);
    database.assertNotSuspendingTransaction();
    // false leaves the cursor as returned, without copying it first, and null passes no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are looked up by name, once, before the loop. A missing column throws
      // here instead of silently reading the wrong data.
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfErrorPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "ErrorPhone");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "Date");
      final int _cursorIndexOfDate2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Date2");
      final int _cursorIndexOfMyNotePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "MyNotePhone");
      final int _cursorIndexOfMyCheckPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "MyCheckPhone");
      final int _cursorIndexOfNumDevIn = CursorUtil.getColumnIndexOrThrow(_cursor, "NumDevIn");
      final int _cursorIndexOfNumDevOut = CursorUtil.getColumnIndexOrThrow(_cursor, "NumDevOut");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "Price");
      final int _cursorIndexOfBefore = CursorUtil.getColumnIndexOrThrow(_cursor, "Before");
      final int _cursorIndexOfCheckNow = CursorUtil.getColumnIndexOrThrow(_cursor, "CheckNow");
      final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "Delivery");
      final int _cursorIndexOfTell = CursorUtil.getColumnIndexOrThrow(_cursor, "Tell");
      final int _cursorIndexOfImel = CursorUtil.getColumnIndexOrThrow(_cursor, "Imel");
      final int _cursorIndexOfInfoPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "InfoPhone");
      final int _cursorIndexOfDevWith = CursorUtil.getColumnIndexOrThrow(_cursor, "DevWith");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "UserName");
      final int _cursorIndexOfNotePartName = CursorUtil.getColumnIndexOrThrow(_cursor, "NotePartName");
      final int _cursorIndexOfNotePartPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "NotePartPrice");
      final int _cursorIndexOfDateReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "DateReceipt");
      final int _cursorIndexOfPhoneColor = CursorUtil.getColumnIndexOrThrow(_cursor, "PhoneColor");
      // Sized to the row count so the list does not grow while it fills.
      final List<Note> _result = new ArrayList<Note>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Arguments must follow the Note constructor's order: ID as an int, then the 22 text
        // columns in table order. A NULL column reaches the Note as a null String.
        _result.add(new Note(_cursor.getInt(_cursorIndexOfID),
            _cursor.getString(_cursorIndexOfTitle), _cursor.getString(_cursorIndexOfDescription), _cursor.getString(_cursorIndexOfErrorPhone),
            _cursor.getString(_cursorIndexOfDate), _cursor.getString(_cursorIndexOfDate2), _cursor.getString(_cursorIndexOfMyNotePhone),
            _cursor.getString(_cursorIndexOfMyCheckPhone), _cursor.getString(_cursorIndexOfNumDevIn), _cursor.getString(_cursorIndexOfNumDevOut),
            _cursor.getString(_cursorIndexOfPrice), _cursor.getString(_cursorIndexOfBefore), _cursor.getString(_cursorIndexOfCheckNow),
            _cursor.getString(_cursorIndexOfDelivery), _cursor.getString(_cursorIndexOfTell), _cursor.getString(_cursorIndexOfImel),
            _cursor.getString(_cursorIndexOfInfoPhone), _cursor.getString(_cursorIndexOfDevWith), _cursor.getString(_cursorIndexOfUserName),
            _cursor.getString(_cursorIndexOfNotePartName), _cursor.getString(_cursorIndexOfNotePartPrice), _cursor.getString(_cursorIndexOfDateReceipt),
            _cursor.getString(_cursorIndexOfPhoneColor)));
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to Room's pool, on both normal return and
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Removes the note with this ID.
   */
  @Override
  public void deleteById(int id) {
    // Checked before the pooled statement is acquired, so a failed check leaves nothing to
    // release.
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    _stmt.bindLong(1, id);
    database.beginTransaction();
    try {
      // The change count is not read, so callers cannot tell whether a row was removed.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // The statement is released after the transaction ends, even when the delete throws.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public int findMaxId() {
    // Notes with IDs 3, 7 and 12 give 12. An empty table yields a single NULL, which getInt reads
    // as 0.
    final String _sql = "SELECT MAX(ID) FROM Note";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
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
  public int getNoteCount() {
    // COUNT(*) also counts rows whose columns are all NULL, and an empty table gives 0.
    final String _sql = "SELECT COUNT(*) FROM Note";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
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
  public int countByMyCheckPhone(String myCheckPhone) {
    // The argument is a LIKE pattern with no wildcards added, so "%" and "_" in it match freely.
    // LIKE is also case-insensitive for ASCII, so "abc" matches "ABC". A null argument matches no
    // row and gives 0.
    final String _sql = "SELECT COUNT(*) FROM Note WHERE MyCheckPhone LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (myCheckPhone == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, myCheckPhone);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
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
  public int getCountByCheckNow(String checkNow) {
    // Same pattern rules as countByMyCheckPhone, applied to CheckNow.
    final String _sql = "SELECT COUNT(*) FROM Note WHERE CheckNow LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (checkNow == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, checkNow);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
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
  public int countByDelivery(String delivery) {
    // Counts rows whose Delivery matches the pattern. A NULL Delivery never matches.
    final String _sql = "SELECT COUNT(*) FROM Note WHERE Delivery LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (delivery == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, delivery);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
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
  public int countByDeliveryNot(String delivery) {
    // NOT LIKE also skips a NULL Delivery. countByDelivery(x) plus countByDeliveryNot(x) therefore
    // equals getNoteCount only when no note has a NULL Delivery.
    final String _sql = "SELECT COUNT(*) FROM Note WHERE Delivery NOT LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (delivery == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, delivery);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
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
  public int getCountByCheckAllNow(int id, String checkNow) {
    // Tells whether the note with this ID has a CheckNow that matches the pattern. It gives 0 when
    // the ID is absent or the pattern fails.
    final String _sql = "SELECT COUNT(*) FROM Note WHERE ID = ? AND CheckNow LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, id);
    if (checkNow == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, checkNow);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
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
  public Integer findIdByTitleDescriptionErrorPhone(String title, String description, String errorPhone) {
    // The = comparisons are exact and case-sensitive, unlike the LIKE queries. Two notes with
    // equal Title, Description and ErrorPhone at IDs 5 and 9 give 9, the newest. A null argument
    // makes = NULL false, so nothing matches.
    final String _sql = "SELECT MAX(ID) FROM Note WHERE Title = ? AND Description = ? AND ErrorPhone = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    if (title == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, title);
    }
    if (description == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, description);
    }
    if (errorPhone == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, errorPhone);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final Integer _result;
      if (_cursor.moveToFirst()) {
        // MAX over no matching rows still returns a row holding NULL. The isNull check turns it
        // into null rather than 0, so a missing match stays distinct from ID 0.
        _result = _cursor.isNull(0) ? null : _cursor.getInt(0);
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
  public String getTotalPrice() {
    // SQLite adds the text prices as numbers. Prices "100" and "50.5" give "150.5", read back as
    // text. An empty table, or one where every Price is NULL, gives null.
    final String _sql = "SELECT SUM(Price) FROM Note";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final String _result;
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
  public String sumNotePartPrice() {
    // Sums the part prices the same way, with the same null result when nothing is summed.
    final String _sql = "SELECT SUM(NotePartPrice) FROM Note";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final String _result;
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
  public String sumBefore() {
    // Sums the Before column the same way as getTotalPrice.
    final String _sql = "SELECT SUM(Before) FROM Note";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final String _result;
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
  public String getIdById(String id) {
    // Gives the ID back as text when a note with this ID exists and null otherwise, so it works as
    // an existence check.
    final String _sql = "SELECT ID FROM Note WHERE ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final String _result;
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
  public String getTitleById2(String id) {
    // Like every single-column lookup below, it gives null both when no note has this ID and when
    // the column itself is NULL. Callers cannot tell those cases apart.
    final String _sql = "SELECT Title FROM Note WHERE ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final String _result;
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
  public String findDescriptionById(String id) {
    // Only the first row of the cursor is read, which is the note's description.
    final String _sql = "SELECT Description FROM Note WHERE ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final String _result;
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
  public String getDistinctErrorPhoneById(String id) {
    // DISTINCT drops repeats of ErrorPhone in the result, and the first remaining value is
    // returned.
    final String _sql = "SELECT DISTINCT ErrorPhone FROM Note WHERE ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final String _result;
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
  public String getDateById(String id) {
    // Reads the Date column, the value bound at position 5 on save.
    final String _sql = "SELECT Date FROM Note WHERE ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final String _result;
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
  public String getDateTimeById(String id) {
    // Reads Date2, not Date. It is the value bound at position 6 from dateRecord2.
    final String _sql = "SELECT Date2 FROM Note WHERE ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final String _result;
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
  public String getDeliveryById(String id) {
    // Delivery is also what countByDelivery and countByDeliveryNot match against.
    final String _sql = "SELECT Delivery FROM Note WHERE ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final String _result;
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
  public String getMyCheckPhoneById(String id) {
    // MyCheckPhone is the column countByMyCheckPhone matches with LIKE.
    final String _sql = "SELECT MyCheckPhone FROM Note WHERE ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final String _result;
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
  public String findNotePartPriceById(String id) {
    // The part price comes back as stored text, not converted to a number.
    final String _sql = "SELECT NotePartPrice FROM Note WHERE ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final String _result;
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
  public String findPriceById(String id) {
    // Price is returned as stored text. getTotalPrice sums this column over all notes.
    final String _sql = "SELECT Price FROM Note WHERE ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final String _result;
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
  public String getBeforeById(String id) {
    // Before is the column that updateBeforeBalanceStatement rewrites for one ID.
    final String _sql = "SELECT Before FROM Note WHERE ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final String _result;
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
  public String getDescriptionByCheckNow(String id, String checkNow) {
    // Returns the description only when this note's CheckNow matches the LIKE pattern. It gives
    // null when either test fails.
    final String _sql = "SELECT Description FROM Note WHERE ID = ? AND CheckNow LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    if (checkNow == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, checkNow);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final String _result;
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
