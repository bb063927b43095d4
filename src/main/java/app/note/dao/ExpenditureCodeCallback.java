/*
 * Declares reads and writes for Part records. The scalar getters take a part id or name, as a
 * String or an int, and return one amount, name, description, price, cost or id. There are varargs
 * insert and update methods, and two searches that return lists. What a missing row yields is left
 * to the implementation.
 */
package app.note.dao;

import app.purchases.Part;

import java.util.List;

/**
 * The Part queries, implemented by PartDaoImpl.
 */
public interface ExpenditureCodeCallback {
    void updatePartAmount(String amount, String partId);
    int getMaxPartId();
    int getHighestPartId();
    String getPartAmount(int part_id);
    String getPartAmountByName(String part_name);
    int getPartIdByName(String part_name);
    String getPartNameById(String part_id);
    String getPartNameByName(String part_name);
    String getPartPriceByName(String part_name);
    String getPartCostByName(String part_name);
    int findPartId(String part_id);
    String getPartNameForId(String part_id);
    String getPartDescriptionById(String part_id);
    String getPartAmountById(String part_id);
    /**
     * This is the only getter here that returns a price as an int; getPartPriceByName returns a
     * String.
     */
    int getPartPriceById(String part_id);
    String getPartCostById(String part_id);
    void insertParts(Part... parts);
    void updateParts(Part... parts);
    List<Part> searchPartsById(String value);
    List<Part> searchPartsByName(String value);
}
