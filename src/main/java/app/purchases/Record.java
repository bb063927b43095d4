/*
 * Declares the purchase-line queries: quantity updates, sequence lookups by invoice, per-line
 * reads of price, quantity, product and supplier, and bulk insert.
 */
package app.purchases;

/**
 * The Purchases queries, implemented by PurchasesDao_Impl.
 */
public interface Record {
    void updateProductQuantity(String newQuantity, String invoiceNo, String pId);
    int getMaxInvoiceSeq();
    String getInvoiceCount(String invoiceNo);
    int getMaxSeqByInvoice(String invoiceNo);
    int getMinSeqByInvoice(String invoiceNo);
    int getSeqByInvoiceAndDate(String invNum, String seqNum, String startDate, String endDate);
    String getProductPrice(String invNum, String seqNum);
    String getProductQuantity(String invNum, String seqNum);
    String getProductsId(String invNum, String seqNum);
    String getSupplierId(String invNum, String seqNum);
    /**
     * Varargs, so a call may pass any number of rows, none included.
     */
    void insertAll(Purchases... purchases);
}
