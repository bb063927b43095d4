/*
 * Moves the Room schema from version 4 to 5 by adding a Date2 text column to the Note table.
 */
package app.listeners;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration4To5 extends Migration
{
    @Override
    public void migrate(SupportSQLiteDatabase db)
    {
        // SQLite accepts a new NOT NULL column only with a non-null default, and existing rows
        // take that default.
        db.execSQL("ALTER TABLE 'Note' ADD COLUMN 'Date2' TEXT  NOT NULL DEFAULT ''  ");
    }

    public Migration4To5() { super(4, 5); }
}
