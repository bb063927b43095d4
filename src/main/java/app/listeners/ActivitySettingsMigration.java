/*
 * Room schema step from database version 7 to 8 that adds the ActivitySettings table and a user
 * type column to User; Room runs migrate once when it opens a database at version 7.
 */
package app.listeners;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;
public final class ActivitySettingsMigration extends Migration {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        SupportSQLiteDatabase frameworkDatabase = database;
        // Creating ActivitySettings table when upgrading the database from version 7 to 8

        frameworkDatabase.execSQL("CREATE TABLE `ActivitySettings` (`ActivitySettingsID` INTEGER NOT NULL, `StartActivity` TEXT NOT NULL , `EndActivity` TEXT NOT NULL ,`KeyValue` TEXT NOT NULL ,`SerialNo` TEXT NOT NULL ,  PRIMARY KEY(`ActivitySettingsID`))");

        // SQLite will not add a NOT NULL column without a default, so the empty string fills every
        // existing User row.
        frameworkDatabase.execSQL("ALTER TABLE 'User' ADD COLUMN 'UserType' TEXT  NOT NULL DEFAULT ''  ");
    }

    public ActivitySettingsMigration() {
        super(7, 8);
    }
}
