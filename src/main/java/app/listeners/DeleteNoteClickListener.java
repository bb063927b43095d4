package app.listeners;

import android.content.DialogInterface;

import com.lorretia.navigation.MyNotes;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Positive button of the second delete confirmation in the notes list: deletes the note held in
 * myNote.element.
 */
public final class DeleteNoteClickListener implements DialogInterface.OnClickListener {

	public final MyNotes notes;
	public final Ref.ObjectRef myNote;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		MyNotes myNotes = this.notes;
		Ref.ObjectRef myNote2 = this.myNote;
		Intrinsics.checkNotNullParameter(myNotes, "this$0");
		Intrinsics.checkNotNullParameter(myNote2, "$myNote");
		myNotes.deleteNote((Note) myNote2.element);
	}

	public DeleteNoteClickListener(MyNotes myNotes, Ref.ObjectRef myNote) {
        this.notes = myNotes;
        this.myNote = myNote;
    }
}
