package app.listeners;

import android.content.DialogInterface;

import com.lorretia.navigation.NoteDetails;

/**
 * Cancel-style dialog button that ignores which dialog and button fired it.
 */
public final class NoteDetailsCancelListener implements DialogInterface.OnClickListener {
  public static final NoteDetailsCancelListener instance = new NoteDetailsCancelListener();

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    // Only touches NoteDetails so that its class is initialized.
    int flag = NoteDetails.DEFAULT_FLAG;
  }
}
