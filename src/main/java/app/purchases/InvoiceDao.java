/*
 * Declares the Invoice table operations: a batch insert, a quantity update keyed by invoice number
 * and product id, and lookups that each read one value by invoice number, some narrowed further by
 * sequence or date range.
 */
package app.purchases;

/**
 * The Invoice queries, implemented by InvoiceDaoImpl.
 */
public interface InvoiceDao {
    void insertInvoices(Invoice... invoices);
    void updateProductQuantity(String quantity, String invoiceNo, String productId);
    String countByInvoiceNo(String keyword);
    int maxSeqByInvoiceNo(String keyword);
    int minSeqByInvoiceNo(String keyword);
    int findSeqByInvoiceAndDateRange(String keyword, String invoiceSeq, String first, String last);
    String getProductPrice(String keyword, String invoiceSeq);
    String getProductQuantity(String keyword, String invoiceSeq);
    String getProductsId(String keyword, String invoiceSeq);
    String getCustomerId(String keyword, String invoiceSeq);
}
