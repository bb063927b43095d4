/*
 * Room migration from schema 12 to 13 that adds one NOT NULL TEXT column, invoicen_no, to Safe and
 * gives existing rows an empty string.
 */
package app.listeners;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;
public final class Migration12To13 extends Migration {
    public Migration12To13() {
        super(12, 13);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        database.execSQL("ALTER TABLE 'Safe' ADD COLUMN 'invoicen_no' TEXT  NOT NULL DEFAULT ''  ");
    }
}
