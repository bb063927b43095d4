/*
 * Opens a note when its item is clicked by passing MyNotes.openNote the Note held in a shared
 * Ref.ObjectRef. The holder's element is read at click time, so a later assignment to it changes
 * which note opens.
 */
package app.listeners;

import android.view.View;

import com.lorretia.navigation.MyNotes;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class MyNotesClickListener implements View.OnClickListener {
  public final MyNotes myNotes;
  public final Ref.ObjectRef<Note> myNote;

  public MyNotesClickListener(MyNotes myNotes, Ref.ObjectRef<Note> myNote) {
    this.myNotes = myNotes;
    this.myNote = myNote;
  }

  @Override
  public void onClick(View view) {
    MyNotes this$0 = this.myNotes;
    Ref.ObjectRef myUser = this.myNote;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter(myUser, "$myNote");
    this$0.openNote((Note) myUser.element);
  }
}
