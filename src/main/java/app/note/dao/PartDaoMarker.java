/*
 * Declares an interface with no methods, constants or supertypes.
 */
package app.note.dao;

public interface PartDaoMarker {}
