package app.note.dao;

import app.purchases.SupplierCredit;

/**
 * Writes of the supplier_credit table; SupplierCreditDaoImpl implements them.
 */
public interface SupplierCreditDao {
    void insertCredits(SupplierCredit... credits);
    void updateCreditAmount(String creditAmount, String invoiceNo);
}
