/*
 * Room migration used when a database moves from schema 13 to 14. It creates a grouping table and
 * adds seven text columns to Part, running the statements in order. Room supplies the open
 * database. The resulting schema must match the entity definitions, or Room's validation fails
 * after the migration.
 */
package app.listeners;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;
/** Room migration from schema version 13 to 14. */
public final class Migration13To14 extends Migration {
    public Migration13To14() {
        super(13, 14);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        SupportSQLiteDatabase db = database;
        db.execSQL("CREATE TABLE `grouping` (`grouping_id` INTEGER NOT NULL, `grouping_name` TEXT NOT NULL ,  PRIMARY KEY(`grouping_id`))");
        // Each added column is NOT NULL with a default, which SQLite requires when such a column
        // is added to a table. Existing rows get grouping_id '0' and an empty string in the other
        // new columns.
        db.execSQL("ALTER TABLE 'Part' ADD COLUMN 'grouping_id' TEXT  NOT NULL DEFAULT '0'  ");
        db.execSQL("ALTER TABLE 'Part' ADD COLUMN 'product_images' TEXT  NOT NULL DEFAULT ''  ");
        db.execSQL("ALTER TABLE 'Part' ADD COLUMN 'status' TEXT  NOT NULL DEFAULT ''  ");
        db.execSQL("ALTER TABLE 'Part' ADD COLUMN 'expire_date' TEXT  NOT NULL DEFAULT ''  ");
        db.execSQL("ALTER TABLE 'Part' ADD COLUMN 'productunit' TEXT  NOT NULL DEFAULT ''  ");
        db.execSQL("ALTER TABLE 'Part' ADD COLUMN 'productsup_id' TEXT  NOT NULL DEFAULT ''  ");
        db.execSQL("ALTER TABLE 'Part' ADD COLUMN 'productspack' TEXT  NOT NULL DEFAULT ''  ");
    }
}
