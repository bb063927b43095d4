package app.note.dao;

/**
 * Declares no members; callers use CustomerCreditDaoImpl's methods through the class itself.
 */
public interface CustomerCreditDao {
}
