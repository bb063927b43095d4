package app.listeners;

import android.content.DialogInterface;

/**
 * Holds no state, so one shared instance can serve every dialog.
 */
public final /* synthetic */ class NoOpDialogClickListener2 implements DialogInterface.OnClickListener {
    public static final /* synthetic */ NoOpDialogClickListener2 instance = new NoOpDialogClickListener2();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Closes the dialog without any further action
    }
}
