/*
 * Declares user storage operations: bulk insert and delete, listing by name pattern, and counting.
 */
package app.note.dao;

import app.listeners.User;
import java.util.List;

/**
 * Interface for accessing user data.
 */
public interface UserDao {
    void insertUsers(User... users);
    void deleteUsers(User... users);
    List<User> getAllUsers(String userName);
    int getCountUser();
}
