/*
 * Dialog button listener that takes no action on click, so the button just dismisses the dialog.
 * Every dialog that uses it shares the single INSTANCE.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorretia.navigation.MainFragment;

public final class MainNoOpDialogListener implements DialogInterface.OnClickListener {
    public static final MainNoOpDialogListener INSTANCE = new MainNoOpDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int initialIndex = MainFragment.initialIndex;
    }
}
