/*
 * Declares operations on expenditure codes: a varargs insert and lookups between code names and
 * ids.
 */
package app.note.dao;

import app.purchases.ExpenditureType;

/**
 * The Expenditure_cod queries, implemented by ExpenditureCodeDaoImpl.
 */
public interface ExpenditureCodeDao {
    void insertExpenditureCode(ExpenditureType... types);
    String findExistingName(String name);
    String getNameById(String Id);
    int getIdByName(String name);
}
