package app.note.dao;

import app.purchases.Supplier;

/**
 * Interface for accessing supplier data.
 */
public interface SupplierDao {
    void insertSuppliers(Supplier... suppliers);
    String getSupplierName(String id);
}
