/*
 * Batch insert and update of CustomerDebit rows, per-customer and overall invoice_amount totals,
 * and lists filtered to debits or customers whose amounts are still positive.
 */
package app.note.dao;

import app.purchases.CustomerDebit;
import java.util.List;

/**
 * Queries of the customers_debit table; CustomerDebitDaoImpl implements them.
 */
public interface CustomerDebitDao {
    void insertDebits(CustomerDebit... debit);
    void updateDebits(CustomerDebit... debit);
    String sumInvoiceAmount(String custid);
    List<CustomerDebit> query(String custid);
    List<CustomerDebit> getCustDebitAdapter(String custid);
    String getSum();
    String countCustomersDebitFiltered();
}
