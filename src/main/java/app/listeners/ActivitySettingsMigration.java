package app.listeners;

public final class ActivitySettingsMigration extends f.s.l.a {
    @Override
    public void a(f.u.a.b_2 database) {
        h.q.c.i.e(database, "database");
        f.u.a.f.a frameworkDatabase = (f.u.a.f.a) database;
        // Creating ActivitySettings table when upgrading the database from version 7 to 8

        frameworkDatabase.m.execSQL("CREATE TABLE `ActivitySettings` (`ActivitySettingsID` INTEGER NOT NULL, `StartActivity` TEXT NOT NULL , `EndActivity` TEXT NOT NULL ,`KeyValue` TEXT NOT NULL ,`SerialNo` TEXT NOT NULL ,  PRIMARY KEY(`ActivitySettingsID`))");

        // SQLite refuses a NOT NULL column added without a default. The empty default lets rows
        // already in User take an empty UserType.
        frameworkDatabase.m.execSQL("ALTER TABLE 'User' ADD COLUMN 'UserType' TEXT  NOT NULL DEFAULT ''  ");
    }

    public ActivitySettingsMigration() {
        super(7, 8);
    }
}
