package app.note.dao;

/**
 * SafeDaoImpl implements SafeRecordDao, not this interface.
 */
public interface SafeDao {
}
