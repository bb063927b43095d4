/*
 * Room migration from schema 14 to 15. It adds one text column to Safe and six to
 * customers_Balance. Each column is NOT NULL with an empty-string default, so existing rows stay
 * valid.
 */
package app.listeners;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;
/** Room migration from schema version 14 to 15. */
public final class Migration14To15 extends Migration {
    public Migration14To15() {
        super(14, 15);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        SupportSQLiteDatabase db = database;
        // SQLite's ADD COLUMN cannot add a NOT NULL column without a default, so each statement
        // supplies ''. Rows that existed before the upgrade read back that empty string.
        db.execSQL("ALTER TABLE 'Safe' ADD COLUMN 'invoiceb_no' TEXT  NOT NULL DEFAULT ''  ");
        db.execSQL("ALTER TABLE 'customers_Balance' ADD COLUMN 'open_amount' TEXT  NOT NULL DEFAULT ''  ");
        db.execSQL("ALTER TABLE 'customers_Balance' ADD COLUMN 'credit_amount' TEXT  NOT NULL DEFAULT ''  ");
        db.execSQL("ALTER TABLE 'customers_Balance' ADD COLUMN 'cb_status' TEXT  NOT NULL DEFAULT ''  ");
        db.execSQL("ALTER TABLE 'customers_Balance' ADD COLUMN 'receiptno' TEXT  NOT NULL DEFAULT ''  ");
        db.execSQL("ALTER TABLE 'customers_Balance' ADD COLUMN 'paidtype' TEXT  NOT NULL DEFAULT ''  ");
        db.execSQL("ALTER TABLE 'customers_Balance' ADD COLUMN 'rectype' TEXT  NOT NULL DEFAULT ''  ");
    }
}
