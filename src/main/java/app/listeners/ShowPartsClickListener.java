/*
 * Handles a click by filling the lvPart2 list inside the captured view with the result of
 * noteDetails.findExactParts("%"), wrapped in a new NoteDetails.PartsAdapter. Every click runs the
 * lookup again and replaces any adapter already on the list.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ListView;

import com.lorretia.navigation.NoteDetails;
import com.lorretia.navigation.R;

public final class ShowPartsClickListener implements View.OnClickListener {
    public final View partsView;
    public final NoteDetails noteDetails;

    public ShowPartsClickListener(View view, NoteDetails noteDetails) {
        this.partsView = view;
        this.noteDetails = noteDetails;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View partsView = this.partsView;
        NoteDetails noteDetails = this.noteDetails;
        int defaultFlag = NoteDetails.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(noteDetails, "this$0");
        ((ListView) partsView.findViewById(R.id.lvPart2)).setAdapter(noteDetails.new PartsAdapter(noteDetails.findExactParts("%")));
    }
}
