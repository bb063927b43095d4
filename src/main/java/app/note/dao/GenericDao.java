package app.note.dao;

/**
 * Has no members.
 */
public interface GenericDao {}
