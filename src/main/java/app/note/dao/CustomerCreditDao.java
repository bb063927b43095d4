package app.note.dao;

import app.purchases.CustomerCredit;

/**
 * Writes of the customers_credit table; CustomerCreditDaoImpl implements them.
 */
public interface CustomerCreditDao {
    void insertCredits(CustomerCredit... credit);
    void updateCreditAmount(String amount, String invoice);
}
