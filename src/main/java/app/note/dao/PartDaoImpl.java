/*
 * Stores and reads Part rows in a Room-managed SQLite table. The constructor builds three reusable
 * statements: an insert adapter, an update-by-id adapter and a single-column amount update. The
 * write methods run these statements inside a transaction on the shared database. Each lookup
 * acquires a pooled one-argument query, binds its key, reads at most the first row of the cursor,
 * and returns a default (0 or null) when no row matches. The two search methods turn every row of
 * a LIKE match into a new Part by mapping column names to constructor arguments.
 */
package app.note.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.purchases.Part;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Room-backed implementation of the Part queries. Every read closes its cursor and calls release() on
 * its query in a finally block, so both happen even when reading a column throws.
 */
public final class PartDaoImpl implements PartDao {
    /**
     * This is the shared database that every statement, query and transaction in this class runs
     * against. The write methods rely on its begin, set-successful and end sequence.
     */
    public final RoomDatabase database;

    /**
     * Built once in the constructor and reused by insertParts. Room supplies its SQL from
     * createQuery and fills each Part into it through bind().
     */
    public final EntityInsertionAdapter<Part> insertionAdapter;

    /**
     * Used by updateParts. Its statement rewrites all thirteen columns of the row whose PartID
     * equals the Part's id.
     */
    public final EntityDeletionOrUpdateAdapter<Part> updateAdapter;

    /**
     * Holds one compiled UPDATE that updatePartAmount acquires, binds and releases on each call,
     * so the SQL is not rebuilt per call.
     */
    public final SharedSQLiteStatement updatePartAmountStatement;

    /**
     * Only builds statement objects; no SQL runs here, and each adapter's query is used later by
     * the DAO methods.
     */
    public PartDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Part>(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation, such as an existing PartID, fail the
                // statement with an exception, and insertParts then leaves the transaction
                // unmarked. The placeholder order here must match the bind indexes below.
                return "INSERT OR ABORT INTO `Part` (`PartID`,`PartName`,`PartDescrip`,`PartAmount`,`PartPrice`,"
                        + "`PartPrice_cost`,`grouping_id`,`product_images`,`status`,`expire_date`,`productunit`,"
                        + "`productsup_id`,`productspack`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Part value) {
                // Bound as a long with no null check because partId is read as a primitive.
                // Through nullif in the SQL, an id of 0 reaches the table as NULL, which for an
                // integer primary key lets SQLite pick the next rowid, while any other value, e.g.
                // 7, is stored as 7.
                stmt.bindLong(1, value.partId);
                // Each text column follows this pattern: a null field becomes SQL NULL, because
                // Android's bindString rejects a null value.
                if (value.partName == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.partName);
                }
                if (value.partDescrip == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.partDescrip);
                }
                if (value.partAmount == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.partAmount);
                }
                if (value.partPrice == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.partPrice);
                }
                if (value.partPriceCost == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.partPriceCost);
                }
                if (value.groupingId == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.groupingId);
                }
                if (value.productImages == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.productImages);
                }
                if (value.status == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.status);
                }
                if (value.expireDate == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.expireDate);
                }
                if (value.productUnit == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.productUnit);
                }
                if (value.productSupId == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.productSupId);
                }
                if (value.productsPack == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.productsPack);
                }
            }
        };
        new AtomicBoolean(false);
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Part>(database) {
            @Override
            public String createQuery() {
                // Indexes 1 to 13 set the columns and index 14 is the WHERE key. Both come from
                // the same partId, so this statement never changes a row's id, only the other
                // twelve columns. A Part whose id matches no row updates nothing and raises no
                // error.
                return "UPDATE OR ABORT `Part` SET `PartID` = ?,`PartName` = ?,`PartDescrip` = ?,`PartAmount` = ?,"
                        + "`PartPrice` = ?,`PartPrice_cost` = ?,`grouping_id` = ?,`product_images` = ?,`status` "
                        + "= ?,`expire_date` = ?,`productunit` = ?,`productsup_id` = ?,`productspack` = ? WHERE "
                        + "`PartID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Part value) {
                stmt.bindLong(1, value.partId);
                if (value.partName == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.partName);
                }
                if (value.partDescrip == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.partDescrip);
                }
                if (value.partAmount == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.partAmount);
                }
                if (value.partPrice == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.partPrice);
                }
                if (value.partPriceCost == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.partPriceCost);
                }
                if (value.groupingId == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.groupingId);
                }
                if (value.productImages == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.productImages);
                }
                if (value.status == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.status);
                }
                if (value.expireDate == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.expireDate);
                }
                if (value.productUnit == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.productUnit);
                }
                if (value.productSupId == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.productSupId);
                }
                if (value.productsPack == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.productsPack);
                }
                // Must stay in step with slot 1: with partId 5, the statement becomes SET PartID =
                // 5, … WHERE PartID = 5.
                stmt.bindLong(14, value.partId);
            }
        };
        // Unlike the two adapters, this statement has no bind(); updatePartAmount binds its two
        // slots by hand on every call.
        this.updatePartAmountStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Slot 1 is the new amount and slot 2 is the id of the row to change; an id that
                // matches no row updates nothing.
                final String q = "UPDATE Part SET PartAmount = ? WHERE  PartID =  ? ";
                return q;
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public void updatePartAmount(final String amount, final String partId) {
        // This is Room's check that this blocking call is not made from inside a suspending
        // transaction. It runs before the shared statement is acquired.
        this.database.assertNotSuspendingTransaction();
        // acquire() hands out the shared compiled statement, so binding has to happen after this
        // call and before execution.
        final SupportSQLiteStatement stmt = this.updatePartAmountStatement.acquire();
        if (amount == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, amount);
        }
        if (partId == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, partId);
        }
        // setTransactionSuccessful() runs only if executeUpdateDelete() returned; endTransaction() and release(stmt) run
        // either way.
        this.database.beginTransaction();
        try {
            // The count of changed rows is discarded, so the caller cannot tell whether partId
            // matched any row.
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // The same statement object obtained above is passed back here on every call, also
            // when stmt.executeUpdateDelete() throws.
            this.updatePartAmountStatement.release(stmt);
        }
    }

    @Override
    public int getMaxPartId() {
        // An aggregate without GROUP BY returns one row even for an empty table. So moveToFirst
        // succeeds and the result is whatever getInt gives for a MAX that may be NULL.
        final String q = "SELECT MAX(PartID) FROM Part";
        // Takes a pooled query object with zero argument slots; it must go back to the pool and
        // not be touched afterwards.
        final RoomSQLiteQuery r = RoomSQLiteQuery.acquire(q, 0);
        this.database.assertNotSuspendingTransaction();
        // false skips DBUtil's optional copy of the cursor, and null passes no cancellation
        // signal, so the query cannot be cancelled from outside once started.
        final Cursor cur = DBUtil.query(this.database, r, false, null);
        try {
            final int result;
            if (cur.moveToFirst()) {
                result = cur.getInt(0);
            } else {
                result = 0;
            }
            return result;
        } finally {
            cur.close();
            r.release();
        }
    }

    @Override
    public int getHighestPartId() {
        // Runs the same MAX(PartID) query and row handling as getMaxPartId, so both return the
        // same value for the same table state.
        final String q = "SELECT MAX(PartID) FROM Part";
        final RoomSQLiteQuery r = RoomSQLiteQuery.acquire(q, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor cur = DBUtil.query(this.database, r, false, null);
        try {
            final int result;
            if (cur.moveToFirst()) {
                result = cur.getInt(0);
            } else {
                result = 0;
            }
            return result;
        } finally {
            cur.close();
            r.release();
        }
    }

    @Override
    public String getPartAmount(final int part_id) {
        // The int key is bound with bindLong, so it compares numerically with PartID; when no row
        // has that id the method returns null.
        final String q = "SELECT PartAmount FROM Part WHERE PartID =  ?";
        final RoomSQLiteQuery r = RoomSQLiteQuery.acquire(q, 1);
        r.bindLong(1, part_id);
        this.database.assertNotSuspendingTransaction();
        final Cursor cur = DBUtil.query(this.database, r, false, null);
        try {
            final String result;
            if (cur.moveToFirst()) {
                result = cur.getString(0);
            } else {
                result = null;
            }
            return result;
        } finally {
            cur.close();
            r.release();
        }
    }

    @Override
    public String getPartAmountByName(final String part_name) {
        // bindString rejects null, so part_name must be non-null here, unlike getPartIdByName,
        // which binds NULL instead.
        final String q = "SELECT PartAmount FROM Part WHERE PartName = ?";
        final RoomSQLiteQuery r = RoomSQLiteQuery.acquire(q, 1);
        r.bindString(1, part_name);
        this.database.assertNotSuspendingTransaction();
        final Cursor cur = DBUtil.query(this.database, r, false, null);
        try {
            final String result;
            // The query does not require names to be unique, so when several rows share a name
            // only the first row the cursor returns is used; with no ORDER BY, that row is not
            // fixed.
            if (cur.moveToFirst()) {
                result = cur.getString(0);
            } else {
                result = null;
            }
            return result;
        } finally {
            cur.close();
            r.release();
        }
    }

    @Override
    public int getPartIdByName(final String part_name) {
        // Returns 0 when no part has the name, which callers must read as not found. A null name
        // is bound as NULL, and since NULL = NULL is not true in SQL, it matches no row and also
        // gives 0.
        final String q = "SELECT PartID FROM Part WHERE PartName = ?";
        final RoomSQLiteQuery r = RoomSQLiteQuery.acquire(q, 1);
        if (part_name == null) {
            r.bindNull(1);
        } else {
            r.bindString(1, part_name);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor cur = DBUtil.query(this.database, r, false, null);
        try {
            final int result;
            if (cur.moveToFirst()) {
                result = cur.getInt(0);
            } else {
                result = 0;
            }
            return result;
        } finally {
            cur.close();
            r.release();
        }
    }

    @Override
    public String getPartNameById(final String part_id) {
        // The id arrives as a String and is bound as text. When PartID has numeric affinity,
        // SQLite converts the text before comparing, e.g. "12" matches a stored 12.
        final String q = "SELECT PartName FROM Part WHERE PartID = ?";
        final RoomSQLiteQuery r = RoomSQLiteQuery.acquire(q, 1);
        if (part_id == null) {
            r.bindNull(1);
        } else {
            r.bindString(1, part_id);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor cur = DBUtil.query(this.database, r, false, null);
        try {
            final String result;
            if (cur.moveToFirst()) {
                result = cur.getString(0);
            } else {
                result = null;
            }
            return result;
        } finally {
            cur.close();
            r.release();
        }
    }

    @Override
    public String getPartNameByName(final String part_name) {
        // Returns the stored name itself when a row matches and null otherwise, so a non-null
        // result serves as an existence check for that exact name.
        final String q = "SELECT PartName FROM Part WHERE PartName = ?";
        final RoomSQLiteQuery r = RoomSQLiteQuery.acquire(q, 1);
        r.bindString(1, part_name);
        this.database.assertNotSuspendingTransaction();
        final Cursor cur = DBUtil.query(this.database, r, false, null);
        try {
            final String result;
            if (cur.moveToFirst()) {
                result = cur.getString(0);
            } else {
                result = null;
            }
            return result;
        } finally {
            cur.close();
            r.release();
        }
    }

    @Override
    public String getPartPriceByName(final String part_name) {
        // Uses the same first-row rule as getPartAmountByName; the price is returned through
        // getString without any parsing.
        final String q = "SELECT PartPrice FROM Part WHERE PartName = ?";
        final RoomSQLiteQuery r = RoomSQLiteQuery.acquire(q, 1);
        r.bindString(1, part_name);
        this.database.assertNotSuspendingTransaction();
        final Cursor cur = DBUtil.query(this.database, r, false, null);
        try {
            final String result;
            if (cur.moveToFirst()){
                result = cur.getString(0);
            } else {
                result = null;
            }
            return result;
        } finally {
            cur.close();
            r.release();
        }
    }

    @Override
    public String getPartCostByName(final String part_name) {
        // Reads PartPrice_cost, the column that the insert and update statements fill from
        // partPriceCost.
        final String q = "SELECT PartPrice_cost FROM Part WHERE PartName = ?";
        final RoomSQLiteQuery r = RoomSQLiteQuery.acquire(q, 1);
        r.bindString(1, part_name);
        this.database.assertNotSuspendingTransaction();
        final Cursor cur = DBUtil.query(this.database, r, false, null);
        try {
            final String result;
            if (cur.moveToFirst()) {
                result = cur.getString(0);
            } else {
                result = null;
            }
            return result;
        } finally {
            cur.close();
            r.release();
        }
    }

    @Override
    public int findPartId(final String part_id) {
        // Gives back the id as an int when the row exists and 0 when it does not, so a nonzero
        // result confirms existence.
        final String q = "SELECT PartID FROM Part WHERE PartID =  ?   ";
        final RoomSQLiteQuery r = RoomSQLiteQuery.acquire(q, 1);
        if (part_id == null){
            r.bindNull(1);
        } else {
            r.bindString(1, part_id);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor cur = DBUtil.query(this.database, r, false, null);
        try {
            final int result;
            if (cur.moveToFirst()) {
                result = cur.getInt(0);
            } else {
                result = 0;
            }
            return result;
        } finally {
            cur.close();
            r.release();
        }
    }

    @Override
    public String getPartNameForId(final String part_id) {
        // Runs the same lookup as getPartNameById, returning null when no row has the id.
        final String q = "SELECT PartName FROM Part WHERE PartID =  ? ";
        final RoomSQLiteQuery r = RoomSQLiteQuery.acquire(q, 1);
        if (part_id == null) {
            r.bindNull(1);
        } else {
            r.bindString(1, part_id);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor cur = DBUtil.query(this.database, r, false, null);
        try {
            final String result;
            if (cur.moveToFirst()) {
                result = cur.getString(0);
            } else {
                result = null;
            }
            return result;
        } finally {
            cur.close();
            r.release();
        }
    }

    @Override
    public String getPartDescriptionById(final String part_id) {
        // Returns the PartDescrip text of the matching row, or null when the id is absent.
        final String q = "SELECT PartDescrip FROM Part WHERE PartID =  ?   ";
        final RoomSQLiteQuery r = RoomSQLiteQuery.acquire(q, 1);
        if (part_id == null) {
            r.bindNull(1);
        } else {
            r.bindString(1, part_id);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor cur = DBUtil.query(this.database, r, false, null);
        try {
            final String result;
            if (cur.moveToFirst()) {
                result = cur.getString(0);
            } else {
                result = null;
            }
            return result;
        } finally {
            cur.close();
            r.release();
        }
    }

    @Override
    public String getPartAmountById(final String part_id) {
        // Same column as getPartAmount, but the id is taken and bound as text instead of as an
        // int.
        final String q = "SELECT PartAmount FROM Part WHERE PartID =  ?   ";
        final RoomSQLiteQuery r = RoomSQLiteQuery.acquire(q, 1);
        if (part_id == null) {
            r.bindNull(1);
        } else {
            r.bindString(1, part_id);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor cur = DBUtil.query(this.database, r, false, null);
        try {
            final String result;
            if (cur.moveToFirst()) {
                result = cur.getString(0);
            } else {
                result = null;
            }
            return result;
        } finally {
            cur.close();
            r.release();
        }
    }

    @Override
    public int getPartPriceById(final String part_id){
        // PartPrice, which bind() writes as text, is read here with getInt, so callers receive an
        // int rather than the stored string. 0 comes back when no row matches.
        final String q = "SELECT PartPrice FROM Part WHERE PartID =  ?  ";
        final RoomSQLiteQuery r = RoomSQLiteQuery.acquire(q, 1);
        if (part_id == null) {
            r.bindNull(1);
        } else {
            r.bindString(1, part_id);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor cur = DBUtil.query(this.database, r, false, null);
        try {
            final int result;
            if (cur.moveToFirst()) {
                result = cur.getInt(0);
            } else {
                result = 0;
            }
            return result;
        } finally {
            cur.close();
            r.release();
        }
    }

    @Override
    public String getPartCostById(final String part_id) {
        // Returns PartPrice_cost for the id as text, or null when no row matches.
        final String q = "SELECT PartPrice_cost FROM Part WHERE PartID =  ?   ";
        final RoomSQLiteQuery r = RoomSQLiteQuery.acquire(q, 1);
        if (part_id == null) {
            r.bindNull(1);
        } else {
            r.bindString(1, part_id);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor cur = DBUtil.query(this.database, r, false, null);
        try {
            final String result;
            if (cur.moveToFirst()) {
                result = cur.getString(0);
            } else {
                result = null;
            }
            return result;
        } finally {
            cur.close();
            r.release();
        }
    }

    /**
     * All parts go through one transaction. setTransactionSuccessful() is reached only after the insertion
     * adapter has handled every part without throwing, and endTransaction() runs in every case, including when
     * a duplicate id aborts one insert.
     */
    @Override
    public void insertParts(final Part... parts) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // insert(parts) binds and executes each part in array order on one statement. An
            // exception from any part skips setTransactionSuccessful, so earlier inserts from the
            // same call are rolled back too.
            this.insertionAdapter.insert(parts);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void updateParts(final Part... parts) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handleMultiple runs the update once per part and sums the changed-row counts, which
            // this void method drops. If one update throws, no update from this call is committed.
            this.updateAdapter.handleMultiple(parts);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<Part> searchPartsById(final String value) {
        // The argument is used as a LIKE pattern exactly as given, so the caller supplies any
        // wildcards: "%12%" matches ids containing 12, while "12" alone matches only 12. PartID is
        // compared as text here, so "1_" matches 10 through 19.
        final String q = "select * from Part where PartID like ?";
        final RoomSQLiteQuery r = RoomSQLiteQuery.acquire(q, 1);
        // bindString rejects null, so value must be non-null.
        r.bindString(1, value);
        this.database.assertNotSuspendingTransaction();
        final Cursor cur = DBUtil.query(this.database, r, false, null);
        try {
            // Columns are located by name rather than by position, since select * returns them in
            // table order. A missing column makes getColumnIndexOrThrow throw before any row is
            // read.
            final int col_partID = CursorUtil.getColumnIndexOrThrow(cur, "PartID");
            final int col_partName = CursorUtil.getColumnIndexOrThrow(cur, "PartName");
            final int col_part_descrip = CursorUtil.getColumnIndexOrThrow(cur, "PartDescrip");
            final int col_partAmount = CursorUtil.getColumnIndexOrThrow(cur, "PartAmount");
            final int col_partPrice = CursorUtil.getColumnIndexOrThrow(cur, "PartPrice");
            final int col_partPrice_cost = CursorUtil.getColumnIndexOrThrow(cur, "PartPrice_cost");
            final int col_grouping = CursorUtil.getColumnIndexOrThrow(cur, "grouping_id");
            final int col_product_images = CursorUtil.getColumnIndexOrThrow(cur, "product_images");
            final int col_status = CursorUtil.getColumnIndexOrThrow(cur, "status");
            final int col_expire_date = CursorUtil.getColumnIndexOrThrow(cur, "expire_date");
            final int col_productunit = CursorUtil.getColumnIndexOrThrow(cur, "productunit");
            final int col_productsup_id = CursorUtil.getColumnIndexOrThrow(cur, "productsup_id");
            final int col_productspack = CursorUtil.getColumnIndexOrThrow(cur, "productspack");
            // The list is presized to the row count; a search with no matches returns an empty
            // list, never null.
            final List<Part> r_list = new ArrayList<>(cur.getCount());
            while (cur.moveToNext()) {
                // Constructor arguments follow the same thirteen-column order as the insert
                // statement, with PartID read as an int and the rest as strings.
                final Part i_part = new Part(cur.getInt(col_partID), cur.getString(col_partName),
                        cur.getString(col_part_descrip), cur.getString(col_partAmount), cur.getString(col_partPrice),
                        cur.getString(col_partPrice_cost), cur.getString(col_grouping), cur.getString(col_product_images),
                        cur.getString(col_status), cur.getString(col_expire_date), cur.getString(col_productunit),
                        cur.getString(col_productsup_id), cur.getString(col_productspack));
                r_list.add(i_part);
            }
            return r_list;
        } finally {
            cur.close();
            r.release();
        }
    }

    @Override
    public List<Part> searchPartsByName(final String value) {
        // SQLite's LIKE ignores ASCII case by default, so "%bolt%" also matches "Hex BOLT"; the
        // caller adds the % wildcards.
        final String q = "select * from Part where PartName like ?";
        final RoomSQLiteQuery r = RoomSQLiteQuery.acquire(q, 1);
        r.bindString(1, value);
        this.database.assertNotSuspendingTransaction();
        final Cursor cur = DBUtil.query(this.database, r, false, null);
        try {
            final int col_partID = CursorUtil.getColumnIndexOrThrow(cur, "PartID");
            final int col_partName = CursorUtil.getColumnIndexOrThrow(cur, "PartName");
            final int col_part_descrip = CursorUtil.getColumnIndexOrThrow(cur,"PartDescrip");
            final int col_partAmount = CursorUtil.getColumnIndexOrThrow(cur,"PartAmount");
            final int col_partPrice = CursorUtil.getColumnIndexOrThrow(cur,"PartPrice");
            final int col_partPrice_cost = CursorUtil.getColumnIndexOrThrow(cur,"PartPrice_cost");
            final int col_grouping = CursorUtil.getColumnIndexOrThrow(cur,"grouping_id");
            final int col_product_images = CursorUtil.getColumnIndexOrThrow(cur,"product_images");
            final int col_status = CursorUtil.getColumnIndexOrThrow(cur,"status");
            final int col_expire_date = CursorUtil.getColumnIndexOrThrow(cur,"expire_date");
            final int col_productunit = CursorUtil.getColumnIndexOrThrow(cur,"productunit");
            final int col_productsup_id = CursorUtil.getColumnIndexOrThrow(cur,"productsup_id");
            final int col_productspack = CursorUtil.getColumnIndexOrThrow(cur,"productspack");
            // Uses the same column-to-constructor mapping as searchPartsById, so both methods must
            // change together if the table's columns change.
            final List<Part> r_list = new ArrayList<>(cur.getCount());
            while (cur.moveToNext()) {
                final Part i_part = new Part(cur.getInt(col_partID), cur.getString(col_partName), cur.getString(col_part_descrip)
                        ,cur.getString(col_partAmount),cur.getString(col_partPrice), cur.getString(col_partPrice_cost)
                        ,cur.getString(col_grouping),cur.getString(col_product_images),cur.getString(col_status)
                        ,cur.getString(col_expire_date),cur.getString(col_productunit),cur.getString(col_productsup_id)
                        ,cur.getString(col_productspack));
                r_list.add(i_part);
            }
            return r_list;
        } finally {
            cur.close();
            r.release();
        }
    }
}
