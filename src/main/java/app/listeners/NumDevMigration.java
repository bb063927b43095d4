/*
 * Room schema step from database version 8 to 9 that adds the NumDevIn and NumDevOut text columns
 * to Note.
 */
package app.listeners;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;
public final class NumDevMigration extends Migration {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        SupportSQLiteDatabase frameworkDatabase = database;
        // The empty default fills every existing Note row, which lets SQLite add the NOT NULL
        // columns.
        frameworkDatabase.execSQL("ALTER TABLE 'Note' ADD COLUMN 'NumDevIn' TEXT  NOT NULL DEFAULT ''  ");
        frameworkDatabase.execSQL("ALTER TABLE 'Note' ADD COLUMN 'NumDevOut' TEXT  NOT NULL DEFAULT ''  ");
    }

    public NumDevMigration() {
        super(8, 9);
    }
}
