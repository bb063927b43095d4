/*
 * Declares the InvoiceExtra lookups: paid and remaining totals by invoice type or number, the
 * highest sequence, and single-value reads of one invoice's fields by number, most of them also
 * within a date range.
 */
package app.purchases;

/**
 * The InvoiceExtra queries, implemented by InvoiceExtraDaoImpl.
 */
public interface InvoiceExtraDao {
    /**
     * Totals are returned as String, while sequence lookups and the paid-amount lookup by date
     * range return int.
     */
    String sumPaidAmountByType(String invoice_type);
    String sumPaidAmountByInvoiceNo(String invoice_no);
    String sumRemainingAmountByType(String invoice_type);
    String sumRemainingAmountByInvoiceNo(String invoice_no);
    int getMaxInvoiceSeq();
    int getMaxInvoiceSeqAlt();
    int findSeqByNoAndDateRange(String invoice_no, String dateStart, String dateEnd);
    int findInvoiceNoByNoAndDateRange(String invoice_no, String dateStart, String dateEnd);
    String findInvoiceDateByNoAndDateRange(String invoice_no, String dateStart, String dateEnd);
    String findCustomerIdByNoAndDateRange(String invoice_no, String dateStart, String dateEnd);
    int findPaidAmountByNoAndDateRange(String invoice_no, String dateStart, String dateEnd);
    String findRemainingAmountByNoAndDateRange(String invoice_no, String dateStart, String dateEnd);
    String findInvoiceTypeByNoAndDateRange(String invoice_no, String dateStart, String dateEnd);
    String getDateByIDDao(String invoice_no);
    String getTimeByDao(String invoice_no);
}
