package app.listeners;

import android.content.DialogInterface;

import com.lorretia.navigation.NoteDetails;

/**
 * Stateless, so one shared INSTANCE can serve every dialog that uses it.
 */
public final class NoteDialogNoOpListener implements DialogInterface.OnClickListener {
    public static final NoteDialogNoOpListener INSTANCE = new NoteDialogNoOpListener();

    // The click does nothing beyond reading the static value.
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int defaultFlag = NoteDetails.DEFAULT_FLAG;
    }
}
