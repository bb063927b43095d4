package app.listeners;

public final class Migration4To5 extends f.s.l.a
{
    /**
     * SQLite accepts a NOT NULL column in ALTER TABLE only with a non-null default, which existing
     * rows take.
     */
    @Override
    public void a(f.u.a.b_2 db)
    {
        ((f.u.a.f.a) db).m.execSQL("ALTER TABLE 'Note' ADD COLUMN 'Date2' TEXT  NOT NULL DEFAULT ''  ");
    }

    public Migration4To5() { super(4, 5); }
}
