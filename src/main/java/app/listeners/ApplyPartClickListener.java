/*
 * Dialog button handler that deletes the part held in the shared ObjectRef from the notes
 * database, then rebuilds the lvPart list with a new adapter. The deletion runs before the reload,
 * so the reloaded list reflects the removal.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import app.note.dao.GroupingDao;
import app.note.dao.GroupingDaoImpl;
import app.purchases.Grouping;

import com.lorretia.navigation.NotesDatabase;
import com.lorretia.navigation.ProductGrouping;
import com.lorretia.navigation.R;

import kotlin.jvm.internal.Ref;

public final class ApplyPartClickListener implements DialogInterface.OnClickListener {
    public final ProductGrouping grouping;
    public final Ref.ObjectRef part;

    public ApplyPartClickListener(ProductGrouping grouping, Ref.ObjectRef part) {
        this.grouping = grouping;
        this.part = part;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        ProductGrouping productGrouping = this.grouping;
        Ref.ObjectRef partRef = this.part;

        NotesDatabase database = productGrouping.database;
        // If the database or its DAO is null, the deletion is skipped, but the list below is still
        // reloaded.
        if (database != null) {
            GroupingDao dao = database.getNoteDao();
            if (dao != null) {
                ((GroupingDaoImpl) dao).deleteGroupings(new Grouping[]{(Grouping) partRef.element});
            }
        }

        View rootView = productGrouping.getView();
        ListView partListView = (ListView) (rootView == null ? null : rootView.findViewById(R.id.lvPart));
        // Each click builds a new PartAdapter, an inner instance of the fragment, from
        // loadParts("%") instead of updating the existing adapter.
        partListView.setAdapter(productGrouping.new PartAdapter(productGrouping.loadParts("%")));
    }
}
