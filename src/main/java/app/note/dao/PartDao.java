package app.note.dao;

/**
 * The type NotesDatabase.getBackupDao() returns; the Part queries are declared in
 * ExpenditureCodeCallback and implemented by PartDaoImpl.
 */
public interface PartDao extends ExpenditureCodeCallback {
}
