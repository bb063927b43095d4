/*
 * Room schema step from database version 9 to 10. It creates the Part table and adds to Note a
 * part name, a part price and a receipt date column.
 */
package app.listeners;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;
public final class PartMigration extends Migration {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        SupportSQLiteDatabase frameworkDatabase = database;

        frameworkDatabase.execSQL("CREATE TABLE `Part` (`PartID` INTEGER NOT NULL, `PartName` TEXT NOT NULL , `PartDescrip` TEXT NOT NULL , `PartAmount` INTEGER NOT NULL ,`PartPrice` INTEGER NOT NULL ,  PRIMARY KEY(`PartID`))");
        frameworkDatabase.execSQL("ALTER TABLE 'Note' ADD COLUMN 'NotePartName' TEXT  NOT NULL DEFAULT ''  ");
        // Prices are INTEGER columns in both tables. Existing notes get price 0 and empty texts,
        // which lets SQLite add the NOT NULL columns.
        frameworkDatabase.execSQL("ALTER TABLE 'Note' ADD COLUMN 'NotePartPrice' INTEGER  NOT NULL DEFAULT '0'  ");
        frameworkDatabase.execSQL("ALTER TABLE 'Note' ADD COLUMN 'DateReceipt' TEXT  NOT NULL DEFAULT ''  ");
    }

    public PartMigration() {
        super(9, 10);
    }
}
