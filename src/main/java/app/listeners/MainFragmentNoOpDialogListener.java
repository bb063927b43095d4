/*
 * Dialog button listener whose click takes no action, so pressing the button only lets AlertDialog
 * dismiss itself. The single INSTANCE is shared by every dialog that uses it.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorretia.navigation.MainFragment;

public final class MainFragmentNoOpDialogListener implements DialogInterface.OnClickListener {
    public static final MainFragmentNoOpDialogListener INSTANCE = new MainFragmentNoOpDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int initialIndex = MainFragment.initialIndex;
    }
}
