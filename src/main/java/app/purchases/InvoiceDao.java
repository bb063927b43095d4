package app.purchases;

/**
 * Declares no methods; the queries exist only on InvoiceDaoImpl.
 */
public interface InvoiceDao {
}
