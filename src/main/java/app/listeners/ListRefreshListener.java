/*
 * Reloads the part list inside a dialog's view when a dialog button is pressed. The adapter is
 * rebuilt on each press, so the list shows whatever findExactParts returns at that moment, not an
 * earlier result.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import com.lorretia.navigation.NoteDetails;
import com.lorretia.navigation.R;

/**
 * On each click, builds a new PartsAdapter from findExactParts("%") and replaces the adapter on
 * lvPart2 in the given view.
 */
public final class ListRefreshListener implements DialogInterface.OnClickListener {

	/**
	 * The view that holds lvPart2, fixed at construction. It need not belong to the dialog passed
	 * to onClick.
	 */
	public final View view;
	public final NoteDetails noteDetails;

	@Override
	public final void onClick(DialogInterface dialogInterface, int checkbox) {
		View view = this.view;
        NoteDetails noteDetails = this.noteDetails;
        int defaultFlag = NoteDetails.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(noteDetails, "this$0");
        ((ListView) view.findViewById(R.id.lvPart2)).setAdapter(noteDetails.new PartsAdapter(noteDetails.findExactParts("%")));
    }

    public ListRefreshListener(View view, NoteDetails noteDetails) {
        this.view = view;
        this.noteDetails = noteDetails;
    }
}
