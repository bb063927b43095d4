/*
 * When the dialog button is pressed, calls the fragment's restoreDatabase three times, pairing the
 * keys DB1, DB2 and DB3 with the MyNotesDB file and its -shm and -wal companions.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;

import com.lorretia.navigation.MainFragment;

public final class DeleteNotesDbClickListener implements DialogInterface.OnClickListener {

    public final MainFragment fragment;

    public DeleteNotesDbClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i2) {
        MainFragment fragment = this.fragment;
        int i3 = MainFragment.initialIndex;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The calls run in sequence: main file first, then -shm, then -wal. Nothing is checked
        // between them.
        fragment.restoreDatabase("DB1", "MyNotesDB");
        fragment.restoreDatabase("DB2", "MyNotesDB-shm");
        fragment.restoreDatabase("DB3", "MyNotesDB-wal");
    }
}
