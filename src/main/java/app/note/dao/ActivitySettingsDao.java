package app.note.dao;

/**
 * Has no members; the insert logic lives in ActivitySettingsDaoImpl.
 */
public interface ActivitySettingsDao {}
