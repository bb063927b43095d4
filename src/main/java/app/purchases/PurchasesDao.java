package app.purchases;

/**
 * The type NotesDatabase.getMediaDao() returns; the Purchases queries are declared in Record and
 * implemented by PurchasesDao_Impl.
 */
public interface PurchasesDao extends Record {
}
