package app.note.dao;

import app.purchases.SafeRecord;

/**
 * Queries of the Safe table (cash safe); getCategoryDao() returns it and SafeDaoImpl implements
 * it. It extends PartDaoMarker, the type some callers still hold it as.
 */
public interface SafeRecordDao extends PartDaoMarker {
    void insertSafes(SafeRecord... values);
    void updateCreditP(String creditAmount, String invoicePNo);
    void updateDebtP(String debtAmount, String invoicePNo);
    void updateDebt(String debtAmount, String invoiceNo);
    void updateDebtN(String debtAmount, String invoiceNNo);
    int getMaxSafeSeq();
    int getSafeSeq(String status, String dateStart, String dateEnd);
    int getSafeSeqByDateRange(String status, String dateStart, String dateEnd);
    String getSafeDate(String status, String dateStart, String dateEnd);
    String getDebtAmount(String status, String dateStart, String dateEnd);
    String getCreditAmount(String status, String dateStart, String dateEnd);
    String getNotes(String status, String dateStart, String dateEnd);
    String getTotalCredit();
    String getTotalDebt();
}
