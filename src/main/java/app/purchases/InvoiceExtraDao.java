package app.purchases;

/**
 * Declares no methods, so an InvoiceExtraDao reference exposes no operations.
 */
public interface InvoiceExtraDao {
}
