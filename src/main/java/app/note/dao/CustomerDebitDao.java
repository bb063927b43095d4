package app.note.dao;

/**
 * Declares no members; callers use CustomerDebitDaoImpl's methods through the class itself.
 */
public interface CustomerDebitDao {
}
