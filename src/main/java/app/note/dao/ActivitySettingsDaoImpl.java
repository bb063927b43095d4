/*
 * Writes ActivitySettings rows through a Room insertion adapter. The adapter holds the INSERT text
 * and binds each object's five fields to its slots, and insertAllActivetid runs one batch of
 * inserts inside a single transaction on the given database.
 */
package app.note.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.listeners.ActivitySettings;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ActivitySettingsDaoImpl implements ActivitySettingsDao
{
    public ActivitySettingsDaoImpl(RoomDatabase database)
    {
        this.act = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, Object o)
            {
                // Slot order must match the column list in createQuery(). An id of 0 is sent as NULL
                // through nullif.
                ActivitySettings settings = (ActivitySettings) o;

                stmt.bindLong(1, settings.activitySettingsId);

                if (settings.startActivity == null)
                    stmt.bindNull(2);

                else stmt.bindString(2, settings.startActivity);

                if (settings.endActivity == null)
                    stmt.bindNull(3);

                else stmt.bindString(3, settings.endActivity);

                if (settings.serialNo == null)
                    stmt.bindNull(4);

                else stmt.bindString(4, settings.serialNo);

                if (settings.keyValue == null)
                    stmt.bindNull(5);

                else stmt.bindString(5, settings.keyValue);
            }

            @Override
            public String createQuery()
            {
                // OR ABORT makes a constraint conflict throw, which leaves insertAllActivetid
                // before the transaction is marked successful.
                final String q = "INSERT OR ABORT INTO `ActivitySettings` (`ActivitySettingsID`,`StartActivity`,`EndActivity`,`SerialNo`,`KeyValue`) VALUES (nullif(?, 0),?,?,?,?)";

                return q;
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    public void insertAllActivetid(ActivitySettings... settings)
    {
        // The transaction is marked successful only after every row is in, so endTransaction in
        // finally rolls back the whole batch if any insert throws; an empty array writes no rows.
        act.assertNotSuspendingTransaction();
        act.beginTransaction();

        try
        {
            this.insertionAdapter.insert(settings);
            act.setTransactionSuccessful();
        }
        finally { act.endTransaction(); }
    }

    public final RoomDatabase act;
    /**
     * Built once per DAO, so Room can reuse its compiled statement across inserts.
     */
    public final EntityInsertionAdapter<ActivitySettings> insertionAdapter;
}
