package app.listeners;

public final class PartMigration extends f.s.l.a {
    @Override
    public void a(f.u.a.b_2 database) {
        h.q.c.i.e(database, "database");
        f.u.a.f.a frameworkDatabase = (f.u.a.f.a) database;

        // Creates the Part table, then adds part name, part price and receipt date columns to
        // Note.
        frameworkDatabase.m.execSQL("CREATE TABLE `Part` (`PartID` INTEGER NOT NULL, `PartName` TEXT NOT NULL , `PartDescrip` TEXT NOT NULL , `PartAmount` INTEGER NOT NULL ,`PartPrice` INTEGER NOT NULL ,  PRIMARY KEY(`PartID`))");
        frameworkDatabase.m.execSQL("ALTER TABLE 'Note' ADD COLUMN 'NotePartName' TEXT  NOT NULL DEFAULT ''  ");
        // Defaults let SQLite add these NOT NULL columns to existing Note rows. The price starts
        // at 0.
        frameworkDatabase.m.execSQL("ALTER TABLE 'Note' ADD COLUMN 'NotePartPrice' INTEGER  NOT NULL DEFAULT '0'  ");
        frameworkDatabase.m.execSQL("ALTER TABLE 'Note' ADD COLUMN 'DateReceipt' TEXT  NOT NULL DEFAULT ''  ");
    }

    public PartMigration() {
        super(9, 10);
    }
}
