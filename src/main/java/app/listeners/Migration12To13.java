package app.listeners;

public final class Migration12To13 extends f.s.l.a {
    public Migration12To13() {
        super(12, 13);
    }

    @Override // f.s.l.a
    public void a(f.u.a.b_2 database) {
        // NOT NULL needs a default, so existing Safe rows get the empty default.
        h.q.c.i.e(database, "database");
        ((f.u.a.f.a) database).m.execSQL("ALTER TABLE 'Safe' ADD COLUMN 'invoicen_no' TEXT  NOT NULL DEFAULT ''  ");
    }
}
