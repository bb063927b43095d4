package app.listeners;

import android.content.DialogInterface;

/**
 * Closes the dialog with no further action.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface __, int ___)
    {
        // Nothing to do: the dialog just closes.
    }

    public DismissClickListener() {}

    /**
     * Holds no state, so one shared instance serves every dialog.
     */
    public static final DismissClickListener instance;

    static { instance = new DismissClickListener(); }
}
