package app.note.dao;

import app.listeners.ActivitySettings;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ActivitySettingsDaoImpl implements ActivitySettingsDao
{
    public ActivitySettingsDaoImpl(f.s.g_2 database)
    {
        this.act = database;
        this.insertionAdapter = new f.s.c_2(database) {
            @Override
            public void e(f.u.a.f.f_2 stmt, Object o)
            {
                // Slot order must match the column list in c(). An activityId of 0 is sent as NULL
                // through nullif.
                ActivitySettings settings = (ActivitySettings) o;

                stmt.m.bindLong(1, settings.activityId);

                // Null strings go through bindNull, because bindString would reject null.
                if (settings.startActivity == null)
                    stmt.m.bindNull(2);

                else stmt.m.bindString(2, settings.startActivity);

                if (settings.endActivity == null)
                    stmt.m.bindNull(3);

                else stmt.m.bindString(3, settings.endActivity);

                if (settings.serialNo == null)
                    stmt.m.bindNull(4);

                else stmt.m.bindString(4, settings.serialNo);

                if (settings.keyValue == null)
                    stmt.m.bindNull(5);

                else stmt.m.bindString(5, settings.keyValue);
            }

            @Override
            public String c()
            {
                // OR ABORT makes a duplicate or constraint failure abort this statement.
                final String q = "INSERT OR ABORT INTO `ActivitySettings` (`ActivitySettingsID`,`StartActivity`,`EndActivity`,`SerialNo`,`KeyValue`) VALUES (nullif(?, 0),?,?,?,?)";

                return q;
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    public final f.s.g_2 act;
    public final f.s.c_2<ActivitySettings> insertionAdapter;
}
