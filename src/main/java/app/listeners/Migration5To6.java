/*
 * Room migration from version 5 to 6 that adds the column Tell to Note.
 */
package app.listeners;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration5To6 extends Migration {
    public Migration5To6() {
        super(5, 6);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // SQLite requires a non-null default when adding a NOT NULL column, so existing rows
        // receive an empty string.
        database.execSQL("ALTER TABLE 'Note' ADD COLUMN 'Tell' TEXT  NOT NULL DEFAULT ''  ");
    }
}
