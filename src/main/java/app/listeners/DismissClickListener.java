package app.listeners;

import android.content.DialogInterface;

/**
 * Stateless empty dialog handler, shared through its single static instance.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public DismissClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }

    public static final DismissClickListener instance = new DismissClickListener();
}
