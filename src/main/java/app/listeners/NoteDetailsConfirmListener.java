package app.listeners;

import android.content.DialogInterface;

import com.lorretia.navigation.NoteDetails;

/**
 * Confirm-style dialog button that ignores which dialog and button fired it.
 */
public final class NoteDetailsConfirmListener implements DialogInterface.OnClickListener {
  public static final NoteDetailsConfirmListener instance = new NoteDetailsConfirmListener();

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    // Only touches NoteDetails so that its class is initialized.
    int flag = NoteDetails.DEFAULT_FLAG;
  }
}
