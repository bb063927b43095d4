package app.note.dao;

/**
 * Declares no members, so code typed as this interface reaches no queries.
 */
public interface ExpenditureCodeDao {
}
