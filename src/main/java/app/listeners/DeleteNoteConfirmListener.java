/*
 * Asks a second time before deleting, for the MyNotes screen. Pressing this dialog button opens a
 * new dialog whose message puts usId between two string resources. Its positive button passes the
 * shared myNote holder to DeleteNoteClickListener, and its negative button uses
 * NoOpDialogClickListener3. The note is passed on only after this second confirmation.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lorretia.navigation.MyNotes;
import com.lorretia.navigation.R;

public final class DeleteNoteConfirmListener implements DialogInterface.OnClickListener {

	public final MyNotes notes;
	public final String usId;
	/**
	 * The holder itself is passed on, not its current element. Whatever element holds when the
	 * next listener reads it is what that listener gets.
	 */
	public final Ref.ObjectRef myNote;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		MyNotes myNotes = this.notes;
		String usId = this.usId;
		Ref.ObjectRef myNote = this.myNote;
		Intrinsics.checkNotNullParameter(myNotes, "this$0");
		Intrinsics.checkNotNullParameter(usId, "$usId");
		Intrinsics.checkNotNullParameter(myNote, "$myNote");
		AlertDialog.Builder builder = new AlertDialog.Builder(myNotes.getActivity());
		builder.setTitle(myNotes.getString(R.string.co_my_text5));
		builder.setMessage(myNotes.getString(R.string.co_my_text6) + usId + myNotes.getString(R.string.co_my_text7));
		builder.setPositiveButton(myNotes.getString(R.string.co_my_text8), new DeleteNoteClickListener(myNotes, myNote));
		builder.setNegativeButton(myNotes.getString(R.string.co_my_text9), NoOpDialogClickListener3.INSTANCE);
		builder.show();
	}

	public DeleteNoteConfirmListener(MyNotes myNotes, String usId, Ref.ObjectRef myNote) {
        this.notes = myNotes;
        this.usId = usId;
        this.myNote = myNote;
    }
}
