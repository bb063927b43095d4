/*
 * Filters the parts list inside a search dialog. On click it takes the actionSearch text, asks
 * NoteDetails.findPartsContaining for matching parts and shows them in lvPart2 through a new
 * PartsAdapter.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.lorretia.navigation.NoteDetails;
import com.lorretia.navigation.R;

public final class SearchPartsListener implements View.OnClickListener {
    public final View dialogView;
    public final NoteDetails noteDetails;

    public SearchPartsListener(View dialogView, NoteDetails noteDetails) {
        this.dialogView = dialogView;
        this.noteDetails = noteDetails;
    }

    @Override
    public final void onClick(View view) {
        View dialogView = this.dialogView;
        NoteDetails noteDetails = this.noteDetails;
        int defaultFlag = NoteDetails.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(noteDetails, "this$0");
        // The search text is wrapped in % on both sides before the lookup, so "bolt" is sent as
        // "%bolt%" and an empty box as "%%".
        Editable text = ((EditText) dialogView.findViewById(R.id.actionSearch)).getText();
        ((ListView) dialogView.findViewById(R.id.lvPart2)).setAdapter(noteDetails.new PartsAdapter(noteDetails.findPartsContaining("%" + text + "%")));
    }
}
