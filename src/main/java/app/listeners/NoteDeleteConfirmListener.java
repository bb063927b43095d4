package app.listeners;

import android.content.DialogInterface;

import com.lorretia.navigation.MyNotes;

/**
 * Passes the value held in myNote.m, cast to NoteRecord, to handleNote. The cast throws
 * ClassCastException if m holds any other type.
 */
public final class NoteDeleteConfirmListener implements DialogInterface.OnClickListener {

	public final MyNotes notes;
	public final h.q.c.p myNote;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		MyNotes myNotes = this.notes;
		h.q.c.p myNote2 = this.myNote;
		h.q.c.i.e(myNotes, "this$0");
		h.q.c.i.e(myNote2, "$myNote");
		myNotes.handleNote((NoteRecord) myNote2.m);
	}

	public NoteDeleteConfirmListener(MyNotes myNotes, h.q.c.p myNote) {
        this.notes = myNotes;
        this.myNote = myNote;
    }
}
