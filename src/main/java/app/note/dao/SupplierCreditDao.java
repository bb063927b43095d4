package app.note.dao;

/**
 * Has no members; the queries live in SupplierCreditDaoImpl.
 */
public interface SupplierCreditDao {}
