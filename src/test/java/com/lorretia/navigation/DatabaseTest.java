/*
 * Checks that the Room database opens at schema version 15 in two passes. First a fresh file is
 * created and takes a note. Then a version 4 file is built by hand with raw SQLite and must
 * upgrade to 15, keeping its row and accepting inserts into the tables it lacked. open keeps the
 * latest instance in db so that close can release it after each test, even when the test has
 * already closed an earlier one.
 */
package com.lorretia.navigation;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import app.listeners.Note;
import app.listeners.User;
import app.note.dao.NoteDao;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Room database as every screen opens it, and its migrations. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Overwritten by each call to open; close after the test only reaches the last instance
     * opened.
     */
    private NotesDatabase db;

    /** As draw.kt builds it: "MyNotesDB" with the migrations 4→5 … 14→15. */
    private NotesDatabase open() {
        db = AppFlow.database(ctx);
        return db;
    }

    @After
    public void close() {
        if (db != null) db.close();
    }

    private static Note note(int id, String title, String check, String delivery, String price, String before) {
        // Only the id, title, check status, delivery, price and before values vary; every other
        // column gets the same fixed value, so the inserted notes differ only there.
        return new Note(id, title, "screen", "broken", "2026/12/17", "10:00", "777", "صيانة", "1", "0", price, before,
                check, delivery, "", "", "", "", "admin", "", "5", "", "");
    }

    @Test
    public void opensFreshAtVersion15_andAVersion4FileThroughEveryMigration() {
        open().getDraftDao().insertAll(note(0, "fresh", "جاهز", "دخول", "1", "0"));
        assertEquals(15, db.getOpenHelper().getReadableDatabase().getVersion());
        // The fresh database is closed and its file deleted, so the version 4 file below is built
        // on an empty path instead of on the version 15 schema.
        db.close();
        ctx.deleteDatabase("MyNotesDB");

        // Version 4 held only Note, with the columns the migrations 4→5 … 9→10 do not add.
        File f = ctx.getDatabasePath("MyNotesDB");
        f.getParentFile().mkdirs();
        SQLiteDatabase v4 = SQLiteDatabase.openOrCreateDatabase(f, null);
        v4.execSQL("CREATE TABLE `Note` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Title` TEXT NOT NULL, `Description` TEXT NOT NULL, `ErrorPhone` TEXT NOT NULL, `Date` TEXT NOT NULL, `MyNotePhone` TEXT NOT NULL, `MyCheckPhone` TEXT NOT NULL, `Price` TEXT NOT NULL, `Before` TEXT NOT NULL, `CheckNow` TEXT NOT NULL, `Delivery` TEXT NOT NULL)");
        v4.execSQL("INSERT INTO Note (Title,Description,ErrorPhone,Date,MyNotePhone,MyCheckPhone,Price,Before,CheckNow,Delivery) VALUES ('old','d','e','2020/01/01','p','برمجة','40','10','جاهز','دخول')");
        // The SQLite user_version is set to 4; Room compares it with 15 on open to choose which
        // migrations to run.
        v4.setVersion(4);
        v4.close();

        NoteDao notes = open().getDraftDao();
        assertEquals(15, db.getOpenHelper().getReadableDatabase().getVersion());
        // The upgraded file still holds one row. That row got id 1 from AUTOINCREMENT, and its
        // Price of 40 comes back as the total.
        assertEquals(1, notes.getNoteCount());
        assertEquals("old", notes.getTitleById2("1"));
        assertEquals("40", notes.getTotalPrice());
        notes.insertAll(note(0, "new", "جاهز", "دخول", "5", "0"));
        // The id sequence carries on after the migrated row, so the new note gets id 2.
        assertEquals(2, notes.findMaxId());
        // Version 4 had only Note, so a user insert and a count of 1 show that a migration created
        // the user table.
        db.getShareDao().insertUsers(new User(0, "u", "p", "t"));
        assertEquals(1, db.getShareDao().getCountUser());
    }
}
