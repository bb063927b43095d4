/*
 * Persists and looks up Grouping rows in the grouping table through Room. Three adapters built in
 * the constructor bind a Grouping's id and name into INSERT, DELETE and UPDATE statements. Each
 * batch write method runs its adapter over the whole array in one transaction, which commits only
 * if no element throws. Each lookup acquires a RoomSQLiteQuery, binds any argument (NULL for a
 * null value) and reads the cursor, then closes the cursor and releases the statement in finally.
 * When the cursor has no row, the int lookups fall back to 0 and the name lookup to null.
 */
package app.note.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.purchases.Grouping;

import java.util.ArrayList;
import java.util.List;

public final class GroupingDaoImpl implements GroupingDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Grouping> __insertionAdapterOfGrouping;

  public final EntityDeletionOrUpdateAdapter<Grouping> __deletionAdapterOfGrouping;

  public final EntityDeletionOrUpdateAdapter<Grouping> __updateAdapterOfGrouping;

  public GroupingDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGrouping = new EntityInsertionAdapter<Grouping>(__db) {
      @Override
      public String createQuery() {
        // nullif stores a groupingId of 0 as NULL instead of 0. OR ABORT throws on a constraint
        // violation and rolls back the whole insertGroupings batch.
        return "INSERT OR ABORT INTO `grouping` (`grouping_id`,`grouping_name`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Grouping value) {
        stmt.bindLong(1, value.groupingId);
        if (value.groupingName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.groupingName);
        }
      }
    };
    this.__deletionAdapterOfGrouping = new EntityDeletionOrUpdateAdapter<Grouping>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so a Grouping deletes whatever row has its groupingId, regardless
        // of the name it carries.
        return "DELETE FROM `grouping` WHERE `grouping_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Grouping value) {
        stmt.bindLong(1, value.groupingId);
      }
    };
    this.__updateAdapterOfGrouping = new EntityDeletionOrUpdateAdapter<Grouping>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `grouping` SET `grouping_id` = ?,`grouping_name` = ? WHERE `grouping_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Grouping value) {
        stmt.bindLong(1, value.groupingId);
        if (value.groupingName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.groupingName);
        }
        // The id is bound twice, once as the new value and once for the WHERE clause. The row
        // keeps its key, and only grouping_name actually changes.
        stmt.bindLong(3, value.groupingId);
      }
    };
  }

  public void insertGroupings(final Grouping... groupings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGrouping.insert(groupings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public void deleteGroupings(final Grouping... groupings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is deleted in turn inside one transaction; ids with no row are passed over
      // without error.
      __deletionAdapterOfGrouping.handleMultiple(groupings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public int maxGroupingId() {
    // With ids 1, 4 and 9 stored, this returns 9.
    final String _sql = "SELECT MAX(grouping_id) FROM grouping";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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

  public String findGroupingName(String groupingId) {
    // The id arrives as a String and is bound as text, and no matching row returns null. A null id
    // is bound as NULL, which never satisfies an = comparison.
    final String _sql = "SELECT grouping_name FROM grouping WHERE grouping_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupingId);
    }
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

  public void updateGrouping(final Grouping... groupings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfGrouping.handleMultiple(groupings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public int getGroupCount() {
    final String _sql = "SELECT COUNT(*) FROM grouping";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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

  public int findGroupingId(String groupingName) {
    // The name is matched by equality, and no match gives 0. When several rows share the name,
    // only the first one the cursor yields is returned.
    final String _sql = "SELECT grouping_id FROM grouping WHERE grouping_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupingName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupingName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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

  public List<Grouping> getAllParts(String groupingName) {
    // LIKE makes % and _ wildcards, so "Dr%" returns every grouping whose name starts with Dr.
    // SQLite's LIKE ignores ASCII letter case by default.
    final String _sql = "SELECT * FROM grouping WHERE grouping_name LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupingName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupingName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupingId = CursorUtil.getColumnIndexOrThrow(_cursor, "grouping_id");
      final int _cursorIndexOfGroupingName = CursorUtil.getColumnIndexOrThrow(_cursor, "grouping_name");
      // The list is sized from getCount; no match yields an empty list rather than null.
      final List<Grouping> _result = new ArrayList<Grouping>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(new Grouping(_cursor.getInt(_cursorIndexOfGroupingId), _cursor.getString(_cursorIndexOfGroupingName)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
