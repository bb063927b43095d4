/*
 * Handles a dialog button on the main screen by checking the write-external-storage permission.
 * When checkPermission reports it held, the listener opens the folder chooser and passes 5 to
 * saveThemeSize.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;

import com.lorretia.navigation.MainFragment;

public final class StoragePermissionListener implements DialogInterface.OnClickListener {
    public final MainFragment mainFragment;

    public StoragePermissionListener(MainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MainFragment mainFragment = this.mainFragment;
        int initialIndex = MainFragment.initialIndex;
        Intrinsics.checkNotNullParameter(mainFragment, "this$0");
        // When checkPermission returns false, the chooser is not opened and nothing is saved by
        // this click.
        if (mainFragment.checkPermission(mainFragment.folderRequestCode, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            mainFragment.showFolderChooser();
            mainFragment.saveThemeSize(5);
        }
    }
}
