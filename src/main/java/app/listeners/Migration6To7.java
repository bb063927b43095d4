/*
 * Room migration from version 6 to 7 that creates the User table and adds four text columns to
 * Note.
 */
package app.listeners;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class Migration6To7 extends Migration {
    public Migration6To7() {
        super(6, 7);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // Statements run in order and a failing one throws out of migrate; Room then checks the
        // result against its entities, so these types and constraints must match them.
        database.execSQL("CREATE TABLE `User` (`UserID` INTEGER NOT NULL, `UserName` TEXT NOT NULL , `UserPass` TEXT NOT NULL ,  PRIMARY KEY(`UserID`))");
        database.execSQL("ALTER TABLE 'Note' ADD COLUMN 'Imel' TEXT  NOT NULL DEFAULT ''  ");
        database.execSQL("ALTER TABLE 'Note' ADD COLUMN 'InfoPhone' TEXT  NOT NULL DEFAULT ''  ");
        database.execSQL("ALTER TABLE 'Note' ADD COLUMN 'DevWith' TEXT  NOT NULL DEFAULT ''  ");
        database.execSQL("ALTER TABLE 'Note' ADD COLUMN 'UserName' TEXT  NOT NULL DEFAULT ''  ");
    }
}
