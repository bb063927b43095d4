/*
 * Declares a batch insert of Expenditure rows and twelve lookups. Each lookup takes a seq value
 * and a date range passed as two strings and returns one int or String.
 */
package app.note.dao;

import app.purchases.Expenditure;

/**
 * The Expenditure queries, implemented by ExpenditureDaoImpl.
 */
public interface GenericDao {
    void insertAll(Expenditure... noteInfos);
    int findSeqByIdAndDateRange(String seq, String Id, String Date, String Datee);
    int findSeqByIdAndDateRangeBySeq(String seq, String Id, String Date, String Datee);
    String getDateByIdAndRange(String seq, String Id, String Date, String Datee);
    String getPaidAmountByIdAndRange(String seq, String Id, String Date, String Datee);
    int getIdByIdAndRange(String seq, String Id, String Date, String Datee);
    String getExtraNoteByIdAndRange(String seq, String Id, String Date, String Datee);
    /**
     * The six lookups from here on take the same arguments as the six above, minus the id.
     */
    int findSeqByDateRange(String seq, String Date, String Datee);
    int findSeqInInDateRange(String seq, String Date, String Datee);
    String getDateByRange(String seq, String Date, String Datee);
    String getPaidAmountByRange(String seq, String Date, String Datee);
    int getIdByRange(String seq, String Date, String Datee);
    String getExtraNoteByRange(String seq, String Date, String Datee);
}
