/*
 * Deletes the part held in myPart when a dialog button is pressed, then rebuilds the lvPart list.
 * The delete goes through the fragment's database and its GroupingDao, cast to GroupingDaoImpl.
 * The list then gets a new PartAdapter over loadParts("%").
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import com.lorretia.navigation.NotesDatabase;
import com.lorretia.navigation.ProductGrouping;
import com.lorretia.navigation.R;

import app.note.dao.GroupingDao;
import app.note.dao.GroupingDaoImpl;
import app.purchases.Grouping;

public final class DeletePartListener implements DialogInterface.OnClickListener {
    public final ProductGrouping productGrouping;
    public final Ref.ObjectRef myPart;

    public DeletePartListener(ProductGrouping productGrouping, Ref.ObjectRef myPart) {
        this.productGrouping = productGrouping;
        this.myPart = myPart;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ProductGrouping productGrouping = this.productGrouping;
        Ref.ObjectRef myPart = this.myPart;
        Intrinsics.checkNotNullParameter(productGrouping, "this$0");
        Intrinsics.checkNotNullParameter(myPart, "$myPart");
        NotesDatabase notesDatabase = productGrouping.database;
        // With no database or no DAO the delete is skipped, but the list below is still rebuilt,
        // so the click always refreshes the screen.
        if (notesDatabase != null) {
            GroupingDao noteDao = notesDatabase.getNoteDao();
            if (noteDao != null) {
                // deleteGroupings takes an array, so the single part read from the Ref box is
                // wrapped in a one-element array.
                Grouping[] parts = {(Grouping) myPart.element};
                ((GroupingDaoImpl) noteDao).deleteGroupings(parts);
            }
        }
        View view = productGrouping.getView();
        ((ListView) (view == null ? null : view.findViewById(R.id.lvPart))).setAdapter(productGrouping.new PartAdapter(productGrouping.loadParts("%")));
    }
}
