package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lorretia.navigation.MyNotes;
import com.lorretia.navigation.R;

/**
 * Opens a second confirmation dialog instead of acting directly. Only the positive button there
 * hands myNotes and myNote on to DeleteNoteClickListener.
 */
public final class DeleteNoteConfirmListener implements DialogInterface.OnClickListener {

	public final MyNotes notes;
	public final String usId;
	public final h.q.c.p myNote;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		MyNotes myNotes = this.notes;
		String usId = this.usId;
		h.q.c.p myNote = this.myNote;
		h.q.c.i.e(myNotes, "this$0");
		h.q.c.i.e(usId, "$usId");
		h.q.c.i.e(myNote, "$myNote");
		AlertDialog.Builder builder = new AlertDialog.Builder(myNotes.k());
		builder.setTitle(myNotes.H(R.string.co_my_text5));
		// The message puts usId between the co_my_text6 and co_my_text7 strings.
		builder.setMessage(myNotes.H(R.string.co_my_text6) + usId + myNotes.H(R.string.co_my_text7));
		builder.setPositiveButton(myNotes.H(R.string.co_my_text8), new DeleteNoteClickListener(myNotes, myNote));
		builder.setNegativeButton(myNotes.H(R.string.co_my_text9), NoOpDialogClickListener3.INSTANCE);
		builder.show();
	}

	public DeleteNoteConfirmListener(MyNotes myNotes, String usId, h.q.c.p myNote) {
        this.notes = myNotes;
        this.usId = usId;
        this.myNote = myNote;
    }
}
