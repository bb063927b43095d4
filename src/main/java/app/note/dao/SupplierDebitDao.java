package app.note.dao;

/**
 * Has no members; the queries live in SupplierDebitDaoImpl.
 */
public interface SupplierDebitDao {}
