package app.note.dao;

/**
 * Interface for accessing supplier data.
 */
public interface SupplierDao {
}
