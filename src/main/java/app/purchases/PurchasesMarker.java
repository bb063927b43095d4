/*
 * Declares fifteen lookups over invoice records: paid and remaining totals by type or invoice
 * number, the highest sequence, and single invoice fields limited to a start and end range.
 */
package app.purchases;

/**
 * The PurchasesExtra queries, implemented by PurchasesExtraDao.
 */
public interface PurchasesMarker {
    String sumPaidByType(String itype);
    String sumPaidByInvoice(String invoice_no);
    String sumRemainingByType(String itype);
    String sumRemainingByInvoice(String invoice_no);
    int maxInvoiceSeq();
    int MaxInvoiceSeq_();
    int seqByInvoiceBetweenDates(String invoice_no, String start, String end);
    int invoiceNoBetweenDates(String invoice_no, String start, String end);
    String invoiceDateBetween(String invoice_no, String start, String end);
    String supplierIdBetween(String invoice_no, String start, String end);
    /**
     * paidAmountBetween returns int, while remainingAmountBetween and the four sum methods return
     * String.
     */
    int paidAmountBetween(String invoice_no, String start, String end);
    String remainingAmountBetween(String invoice_no, String start, String end);
    String invoiceTypeBetween(String invoice_no, String start, String end);
    String getInvoiceDate(String invoice_no);
    String getInvoiceTime(String invoice_no);
}
