package app.note.dao;

/**
 * Has no members; the queries live in CustomerDaoImpl.
 */
public interface CustomerDao {}
