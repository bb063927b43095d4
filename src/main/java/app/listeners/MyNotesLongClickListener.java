/*
 * Long-press handler for a note that asks, in an AlertDialog, what to do with it. The message ends
 * with the note id and " ؟". The positive button gets NoteDeleteConfirmListener with the note
 * holder, and the negative button gets DeleteNoteConfirmListener with the id and the holder. All
 * dialog texts except the id come from string resources of MyNotes.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.lorretia.navigation.MyNotes;
import com.lorretia.navigation.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class MyNotesLongClickListener implements View.OnLongClickListener {
  public final MyNotes myNotes;
  public final String noteId;
  public final Ref.ObjectRef<Note> myNote;

  public MyNotesLongClickListener(MyNotes myNotes, String noteId, Ref.ObjectRef<Note> myNote) {
    this.myNotes = myNotes;
    this.noteId = noteId;
    this.myNote = myNote;
  }

  @Override
  public final boolean onLongClick(View view) {
    MyNotes this$0 = this.myNotes;
    String usId = this.noteId;
    Ref.ObjectRef myUser = this.myNote;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter(usId, "$usId");
    Intrinsics.checkNotNullParameter(myUser, "$myNote");

    // requireContext throws if the fragment is no longer attached, so this must run while MyNotes
    // is on screen.
    AlertDialog.Builder builder = new AlertDialog.Builder(this$0.requireContext());
    builder.setTitle(this$0.getString(R.string.co_my_text1));
    builder.setMessage(this$0.getString(R.string.co_my_text2) + usId + " ؟");
    builder.setPositiveButton(this$0.getString(R.string.co_my_text3), new NoteDeleteConfirmListener(this$0, myUser));
    builder.setNegativeButton(this$0.getString(R.string.co_my_text4), new DeleteNoteConfirmListener(this$0, usId, myUser));
    builder.show();
    // Returning false leaves the long press unconsumed, so Android may still deliver the view's
    // ordinary click when the finger lifts.
    return false;
  }
}
