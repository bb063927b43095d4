package app.note.dao;

/**
 * Declares no members; callers use GroupingDaoImpl's methods through the class itself.
 */
public interface GroupingDao {
}
