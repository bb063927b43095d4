/*
 * Fills the phone field when a suggestion is picked in the customer name field. On each item click
 * it reads the name from the root view, queries the Customers table through Room for that name's
 * mobile number and writes the result into the etTell field. If the NoteDetails fragment's
 * database or its DAO is null, no query runs and the field is set to a blank.
 */
package app.listeners;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import com.lorretia.navigation.NoteDetails;
import com.lorretia.navigation.NotesDatabase;
import com.lorretia.navigation.R;

import app.note.dao.CustomerDao;
import app.note.dao.CustomerDaoImpl;

public final /* synthetic */ class CustomerPhoneLookupListener implements AdapterView.OnItemClickListener {
    public final /* synthetic */ NoteDetails noteDetails;
    public final /* synthetic */ View rootView;

    public CustomerPhoneLookupListener(View view, NoteDetails noteDetails) {
        this.rootView = view;
        this.noteDetails = noteDetails;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        String mobile;
        View root = this.rootView;
        NoteDetails fragment = this.noteDetails;
        // The name comes from the text view, not from the adapter item at position, so whatever
        // text the view holds at click time is what gets looked up.
        String selectedName = ((AutoCompleteTextView) root.findViewById(R.id.etTitle)).getText().toString();
        NotesDatabase notesDatabase = fragment.database;
        if (notesDatabase == null) {
            mobile = null;
        } else {
            CustomerDao checklistDao = notesDatabase.getChecklistDao();
            if (checklistDao == null) {
                mobile = null;
            } else {
                String customerName = String.valueOf(selectedName);
                // The cast needs the DAO from getChecklistDao to be a CustomerDaoImpl, because the
                // query reaches into its database field directly; any other implementation throws
                // ClassCastException.
                CustomerDaoImpl customerDaoImpl = (CustomerDaoImpl) checklistDao;
                // Look up the mobile number of the selected customer
                androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("SELECT customermobile FROM Customers WHERE customername = ?", 1);
                acquire.bindString(1, customerName);
                customerDaoImpl.database.assertNotSuspendingTransaction();
                Cursor query = androidx.room.util.DBUtil.query(customerDaoImpl.database, acquire, false, null);
                try {
                    // Only the first row is read. If several customers share a name, which one
                    // comes first is unspecified because the query has no ORDER BY. No matching
                    // row gives null, which ends as a blank field.
                    mobile = query.moveToFirst() ? query.getString(0) : null;
                } finally {
                    // Closing the cursor and releasing the acquired query in finally keeps both
                    // from leaking even if reading the column throws.
                    query.close();
                    acquire.release();
                }
            }
        }
        ((AutoCompleteTextView) root.findViewById(R.id.etTell)).setText(mobile == null ? "" : mobile);
    }
}
