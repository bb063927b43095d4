/*
 * Batch insert, delete and update of Grouping objects, plus lookups of a name by id, an id by
 * name, the highest id, the row count and LIKE-matched rows.
 */
package app.note.dao;

import app.purchases.Grouping;

import java.util.List;

/**
 * The grouping queries, implemented by GroupingDaoImpl.
 */
public interface GroupingDao {
    void insertGroupings(Grouping... groupings);
    void deleteGroupings(Grouping... groupings);
    void updateGrouping(Grouping... groupings);
    int maxGroupingId();
    String findGroupingName(String groupingId);
    int getGroupCount();
    int findGroupingId(String groupingName);
    List<Grouping> getAllParts(String groupingName);
}
