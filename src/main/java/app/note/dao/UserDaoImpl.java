/*
 * Reads and writes the User table through Room, using adapters built once in the constructor.
 * Inserts and deletes bind each User to a compiled statement and run the whole batch in one
 * transaction, so a failure partway rolls back every row of that call. getAllUsers turns each
 * matching row into a new User, and getCountUser returns the row count. Each method first asserts
 * it is not inside a suspending transaction.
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

import app.listeners.User;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class UserDaoImpl implements UserDao {
    public final RoomDatabase db;
    public final EntityInsertionAdapter<User> __insertionAdapterOfUserEntity;
    public final EntityDeletionOrUpdateAdapter<User> __deleteAdapterOfUserEntity;
    public final EntityDeletionOrUpdateAdapter<User> updateAdapter;

    public UserDaoImpl(final RoomDatabase database) {
        this.db = database;
        this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<User>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) inserts NULL for a userId of 0 and the given id otherwise. OR ABORT
                // turns a constraint conflict into an exception, which insertUsers lets escape
                // after rolling back.
                return "INSERT OR ABORT INTO `User` (`UserID`,`UserName`,`UserPass`,`UserType`) VALUES (nullif(?, 0),?,?,?)";
            }

            // Positions follow the column list UserID, UserName, UserPass, UserType; null strings
            // bind as NULL.
            @Override
            public void bind(SupportSQLiteStatement statement, User value) {
                statement.bindLong(1, value.userId);
                if (value.userName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.userName);
                }
                if (value.userPass == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.userPass);
                }
                if (value.userType == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.userType);
                }
            }
        };
        // Only userId is bound, so deletion matches on the key alone. A User with no stored row
        // deletes nothing.
        this.__deleteAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<User>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `User` WHERE `UserID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, User value) {
                statement.bindLong(1, value.userId);
            }
        };
        // WHERE uses the same id written into UserID, so an update rewrites UserName, UserPass and
        // UserType but keeps the key.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<User>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `User` SET `UserID` = ?,`UserName` = ?,`UserPass` = ?,`UserType` = ? WHERE `UserID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, User value) {
                statement.bindLong(1, value.userId);
                if (value.userName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.userName);
                }
                if (value.userPass == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.userPass);
                }
                if (value.userType == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.userType);
                }
                statement.bindLong(5, value.userId);
            }
        };
        new AtomicBoolean(false);
    }

    /**
     * All users share one beginTransaction() ... endTransaction() bracket. setTransactionSuccessful()
     * is reached only if every insert returned; endTransaction() runs either way.
     */
    public void insertUsers(User... users) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.__insertionAdapterOfUserEntity.insert(users);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * All deletes share one bracket. setTransactionSuccessful() is reached only if every delete returned, and endTransaction() runs
     * either way.
     */
    public void deleteUsers(User... users) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Runs the DELETE once per user and adds up the changed-row counts, which this method
            // discards.
            this.__deleteAdapterOfUserEntity.handleMultiple(users);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Users whose name matches the LIKE pattern; "%" lists them all.
     */
    public List<User> getAllUsers(String userName) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM User WHERE UserName LIKE ?", 1);
        // A null pattern binds NULL, and LIKE NULL is never true, so the list comes back empty.
        // SQLite's LIKE ignores ASCII case, so "ad%" matches "Admin".
        if (userName == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userName);
        }
        this.db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // Column indexes are looked up once by name. A missing column throws
            // IllegalArgumentException before any row is read.
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "UserID");
            int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "UserName");
            int _cursorIndexOfUserPass = CursorUtil.getColumnIndexOrThrow(_cursor, "UserPass");
            int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "UserType");
            // Sized from getCount so the list does not grow while filling. No matches give an
            // empty list, never null.
            List<User> _result = new ArrayList<User>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Arguments go in id, userName, userPass, userType order; getInt reads a NULL id
                // as 0.
                _result.add(new User(_cursor.getInt(_cursorIndexOfUserId), _cursor.getString(_cursorIndexOfUserName),
                        _cursor.getString(_cursorIndexOfUserPass), _cursor.getString(_cursorIndexOfUserType)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Number of rows in User; 0 on a new database.
     */
    public int getCountUser() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM User", 0);
        this.db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
