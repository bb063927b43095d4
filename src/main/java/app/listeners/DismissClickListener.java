package app.listeners;

import android.content.DialogInterface;

/**
 * Stateless empty dialog handler, shared through its single static instance.
 * Closes the dialog with no further action.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public DismissClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Nothing to do: the dialog just closes.
    }

    /**
     * Holds no state, so one shared instance serves every dialog.
     */
    public static final DismissClickListener instance;

    static { instance = new DismissClickListener(); }
}
