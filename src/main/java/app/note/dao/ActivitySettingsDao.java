package app.note.dao;

import app.listeners.ActivitySettings;

/**
 * Inserts the activation rows of the ActivitySettings table.
 */
public interface ActivitySettingsDao {
    void insertAllActivetid(ActivitySettings... settings);
}
