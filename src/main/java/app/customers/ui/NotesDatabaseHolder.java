/*
 * Holds one NotesDatabase reference in a mutable static field shared process-wide.
 */
package app.customers.ui;

import com.lorretia.navigation.NotesDatabase;

public final class NotesDatabaseHolder {
    public static NotesDatabase database;
}
