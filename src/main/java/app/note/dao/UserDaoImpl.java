package app.note.dao;

import app.note.data.UserEntity;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Data access for the User table. UserID is the key the delete and update statements match on.
 */
public final class UserDaoImpl implements UserDao {
    public final f.s.g_2 __db;
    public final f.s.c_2<UserEntity> __insertionAdapterOfUserEntity;
    public final f.s.b_2<UserEntity> __deleteAdapterOfUserEntity;
    public final f.s.b_2<UserEntity> __updateAdapterOfUserEntity;

    public UserDaoImpl(final f.s.g_2 database) {
        this.__db = database;
        this.__insertionAdapterOfUserEntity = new f.s.c_2<UserEntity>(database) {
            @Override
            public String c() {
                // nullif sends a userId of 0 as NULL, so a new user never inserts key 0. OR ABORT
                // fails the statement on a constraint conflict.
                return "INSERT OR ABORT INTO `User` (`UserID`,`UserName`,`UserPass`,`UserType`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void e(f.u.a.f.f_2 statement, UserEntity value) {
                statement.m.bindLong(1, value.userId);
                if (value.userName == null) {
                    statement.m.bindNull(2);
                } else {
                    statement.m.bindString(2, value.userName);
                }
                if (value.userPass == null) {
                    statement.m.bindNull(3);
                } else {
                    statement.m.bindString(3, value.userPass);
                }
                if (value.userType == null) {
                    statement.m.bindNull(4);
                } else {
                    statement.m.bindString(4, value.userType);
                }
            }
        };
        this.__deleteAdapterOfUserEntity = new f.s.b_2<UserEntity>(database) {
            @Override
            public String c() {
                // Only userId is bound; a user with no matching row deletes nothing.
                return "DELETE FROM `User` WHERE `UserID` = ?";
            }

            @Override
            public void e(f.u.a.f.f_2 statement, UserEntity value) {
                statement.m.bindLong(1, value.userId);
            }
        };
        this.__updateAdapterOfUserEntity = new f.s.b_2<UserEntity>(database) {
            @Override
            public String c() {
                // UserID is set and matched from the same userId, so the key stays as it was.
                return "UPDATE OR ABORT `User` SET `UserID` = ?,`UserName` = ?,`UserPass` = ?,`UserType` = ? WHERE `UserID` = ?";
            }

            @Override
            public void e(f.u.a.f.f_2 statement, UserEntity value) {
                statement.m.bindLong(1, value.userId);
                if (value.userName == null) {
                    statement.m.bindNull(2);
                } else {
                    statement.m.bindString(2, value.userName);
                }
                if (value.userPass == null) {
                    statement.m.bindNull(3);
                } else {
                    statement.m.bindString(3, value.userPass);
                }
                if (value.userType == null) {
                    statement.m.bindNull(4);
                } else {
                    statement.m.bindString(4, value.userType);
                }
                statement.m.bindLong(5, value.userId);
            }
        };
        new AtomicBoolean(false);
    }

    /**
     * All users share one c() ... f() bracket. j() is reached only if every insert returned; f()
     * runs either way.
     */
    public void insertUsers(UserEntity... users) {
        this.__db.b();
        this.__db.c();
        try {
            this.__insertionAdapterOfUserEntity.f(users);
            this.__db.j();
        } finally {
            this.__db.f();
        }
    }

    /**
     * All deletes share one bracket. j() is reached only if every delete returned, and f() runs
     * either way.
     */
    public void deleteUsers(UserEntity... users) {
        this.__db.b();
        this.__db.c();
        try {
            this.__deleteAdapterOfUserEntity.g(users);
            this.__db.j();
        } finally {
            this.__db.f();
        }
    }
}
