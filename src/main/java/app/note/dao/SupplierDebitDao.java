/*
 * Declares a batch update of SupplierDebit rows, a debit id lookup by invoice number, two list
 * queries by supplier, and four totals or counts returned as text.
 */
package app.note.dao;

import app.purchases.SupplierDebit;
import java.util.List;

/**
 * Queries of the supplier_debit table; SupplierDebitDaoImpl implements them.
 */
public interface SupplierDebitDao {
    void updateDebits(SupplierDebit... debits);
    int getDebitIdByInvoiceNo(String invoiceNo);
    List<SupplierDebit> getSupplierAdapter(String supplierId);
    List<SupplierDebit> getSupplierDebitBySupplierId(String supplierId);
    String getSum();
    String countsupplierDebitFiltered();
    String sumsupplierinvoice(String supplierId);
    String loadSuppliersWithDebtBalance(String supplierId);
}
