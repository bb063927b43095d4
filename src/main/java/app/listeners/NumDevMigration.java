package app.listeners;

public final class NumDevMigration extends f.s.l.a {
    @Override
    public void a(f.u.a.b_2 database) {
        h.q.c.i.e(database, "database");
        f.u.a.f.a frameworkDatabase = (f.u.a.f.a) database;
        // The empty defaults let SQLite add both NOT NULL columns to rows already in Note.
        frameworkDatabase.m.execSQL("ALTER TABLE 'Note' ADD COLUMN 'NumDevIn' TEXT  NOT NULL DEFAULT ''  ");
        frameworkDatabase.m.execSQL("ALTER TABLE 'Note' ADD COLUMN 'NumDevOut' TEXT  NOT NULL DEFAULT ''  ");
    }

    public NumDevMigration() {
        super(8, 9);
    }
}
