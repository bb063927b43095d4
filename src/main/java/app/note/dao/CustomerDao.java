/*
 * Declares a batch insert of Customer rows and lookups that read one customer field by name or id,
 * or the highest customer id.
 */
package app.note.dao;

import app.purchases.Customer;

/**
 * Queries of the Customers table; CustomerDaoImpl implements them.
 */
public interface CustomerDao {
    String findCustomerByName(String name);
    void insertCustomers(Customer... customers);
    String getCustomerNameByIdNullable(String customerId);
    String getCustomerNameById(String customerId);
    int getCustomerIdByName(String customerName);
    int getMaxCustomerId();
    String getCustomerMobilebyID(String customerId);
}
