package app.listeners;

import android.content.DialogInterface;

import com.lorretia.navigation.NoteDetails;

/**
 * Dialog button that ignores its arguments; one shared instance is used.
 */
public final class NoteDetailsNoopListener implements DialogInterface.OnClickListener {
  public static final NoteDetailsNoopListener instance = new NoteDetailsNoopListener();

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    // Only touches NoteDetails so that its class is initialized.
    int flag = NoteDetails.DEFAULT_FLAG;
  }
}
