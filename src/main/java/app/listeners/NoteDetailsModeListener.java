/*
 * Dialog button handler that switches NoteDetails to the rb_mode choice. It checks that radio
 * button and writes db_text4 into etMyCheckPhone2, the same pairing ModeRadioListener uses for its
 * etMyCheck2 text.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorretia.navigation.NoteDetails;
import com.lorretia.navigation.R;

import kotlin.jvm.internal.Intrinsics;

public final class NoteDetailsModeListener implements DialogInterface.OnClickListener {
  public final NoteDetails noteDetails;

  public NoteDetailsModeListener(NoteDetails noteDetails) {
    this.noteDetails = noteDetails;
  }

  @Override
  public final void onClick(DialogInterface dialog, int i) {
    NoteDetails this$0 = this.noteDetails;
    int flag = NoteDetails.DEFAULT_FLAG;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    // The fragment must still have its view when the button is pressed; with no view the lookup
    // yields null and the call on it throws.
    View view = this$0.getView();
    ((RadioButton) (view == null ? null : view.findViewById(R.id.rb_mode))).setChecked(true);
    View view2 = this$0.getView();
    ((TextView) (view2 != null ? view2.findViewById(R.id.etMyCheckPhone2) : null)).setText(this$0.getString(R.string.db_text4));
  }
}
