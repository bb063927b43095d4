package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import android.content.DialogInterface;

import com.lorretia.navigation.MyNotes;

/**
 * Passes the value held in myNote.element, cast to Note, to handleNote. The cast throws
 * ClassCastException if m holds any other type.
 */
public final class NoteDeleteConfirmListener implements DialogInterface.OnClickListener {

	public final MyNotes notes;
	public final Ref.ObjectRef myNote;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		MyNotes myNotes = this.notes;
		Ref.ObjectRef myNote2 = this.myNote;
		Intrinsics.checkNotNullParameter(myNotes, "this$0");
		Intrinsics.checkNotNullParameter(myNote2, "$myNote");
		myNotes.handleNote((Note) myNote2.element);
	}

	public NoteDeleteConfirmListener(MyNotes myNotes, Ref.ObjectRef myNote) {
        this.notes = myNotes;
        this.myNote = myNote;
    }
}
