package app.note.dao;

import app.purchases.CustomerBalance;

/**
 * Queries of the customers_Balance table; getColorDao() returns it and CustomerBalanceDaoImpl
 * implements it. It extends SafeDao, the type some callers still hold it as.
 */
public interface CustomerBalanceDao extends SafeDao {
    void insertBalances(CustomerBalance... balance);
    void updateBalances(CustomerBalance... balance);
    int findSequence(String customerId, String balanceDate);
    String countByCustomer(String customerId);
    String sumDebtByCustomer(String customerId);
    String sumCreditByCustomer(String customerId);
}
