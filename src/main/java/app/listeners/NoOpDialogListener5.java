package app.listeners;

import android.content.DialogInterface;

/**
 * Holds no state, so one shared instance can serve every dialog.
 */
public final /* synthetic */ class NoOpDialogListener5 implements DialogInterface.OnClickListener {
    public static final /* synthetic */ NoOpDialogListener5 instance = new NoOpDialogListener5();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Closes the dialog without any further action
    }
}
