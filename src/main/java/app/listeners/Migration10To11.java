/*
 * Room migration from schema 10 to 11. It rebuilds Part and Note as new tables with every column
 * NOT NULL, copies all rows across and swaps the copies in by renaming. It then drops the old
 * tables and adds a PhoneColor column to the rebuilt Note.
 */
package app.listeners;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration10To11 extends Migration {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
        SupportSQLiteDatabase sQLiteConnection = database;
        sQLiteConnection.execSQL("CREATE TABLE `Part2` (`PartID` INTEGER NOT NULL, `PartName` TEXT NOT NULL , `PartDescrip` TEXT NOT NULL , `PartAmount` TEXT NOT NULL ,`PartPrice` TEXT NOT NULL ,  PRIMARY KEY(`PartID`))");
        sQLiteConnection.execSQL("CREATE TABLE `Note2` (`ID` INTEGER NOT NULL, `Title` TEXT NOT NULL , `Description` TEXT NOT NULL , `ErrorPhone` TEXT NOT NULL , `Date` TEXT NOT NULL , `Date2` TEXT NOT NULL , `MyNotePhone` TEXT NOT NULL , `MyCheckPhone` TEXT NOT NULL , `NumDevIn` TEXT NOT NULL , `NumDevOut` TEXT NOT NULL ,`Price` TEXT NOT NULL , `Before` TEXT NOT NULL , `CheckNow` TEXT NOT NULL , `Delivery` TEXT NOT NULL , `Tell` TEXT NOT NULL , `Imel` TEXT NOT NULL , `InfoPhone` TEXT NOT NULL , `DevWith` TEXT NOT NULL , `UserName` TEXT NOT NULL , `NotePartName` TEXT NOT NULL , `NotePartPrice` TEXT NOT NULL , `DateReceipt` TEXT NOT NULL ,   PRIMARY KEY(`ID`))");
        // Each copy fails if a source row holds NULL in any copied column, since every target
        // column is NOT NULL. It also needs the old tables to have every listed column.
        sQLiteConnection.execSQL("INSERT INTO Part2 (PartID, PartName, PartDescrip, PartAmount, PartPrice) SELECT PartID, PartName, PartDescrip, PartAmount, PartPrice FROM Part");
        sQLiteConnection.execSQL("INSERT INTO Note2 (ID, Title, Description, ErrorPhone, Date, Date2, MyNotePhone, MyCheckPhone, NumDevIn, NumDevOut, Price, Before, CheckNow, Delivery, Tell, Imel, InfoPhone, DevWith, UserName, NotePartName, NotePartPrice, DateReceipt ) SELECT ID, Title, Description, ErrorPhone, Date, Date2, MyNotePhone, MyCheckPhone, NumDevIn, NumDevOut, Price, Before, CheckNow, Delivery, Tell, Imel, InfoPhone, DevWith, UserName, NotePartName, NotePartPrice, DateReceipt FROM Note");
        // The old tables are renamed away before the new ones take their names, because renaming
        // onto an existing table name fails. The rows are already copied, so the later drops lose
        // nothing.
        sQLiteConnection.execSQL("ALTER TABLE Part RENAME TO Part33");
        sQLiteConnection.execSQL("ALTER TABLE Note RENAME TO Note33");
        sQLiteConnection.execSQL("ALTER TABLE Note2 RENAME TO Note");
        sQLiteConnection.execSQL("ALTER TABLE Part2 RENAME TO Part");
        sQLiteConnection.execSQL("DROP TABLE Part33");
        sQLiteConnection.execSQL("DROP TABLE Note33");
        // SQLite only allows adding a NOT NULL column when a default is given, and existing rows
        // receive that default.
        sQLiteConnection.execSQL("ALTER TABLE 'Note' ADD COLUMN 'PhoneColor' TEXT  NOT NULL DEFAULT ''  ");
    }

    public Migration10To11() {
        super(10, 11);
    }
}
