package app.note.dao;

/**
 * Interface for accessing user data.
 */
public interface UserDao {
}
