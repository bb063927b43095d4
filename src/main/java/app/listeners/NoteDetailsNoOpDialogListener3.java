/*
 * Dialog button listener with no action on click, so the button only dismisses the dialog. All
 * users share the single INSTANCE.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorretia.navigation.MyExpenditure;

public final class NoteDetailsNoOpDialogListener3 implements DialogInterface.OnClickListener {
    public static final NoteDetailsNoOpDialogListener3 INSTANCE = new NoteDetailsNoOpDialogListener3();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int defaultIndex = MyExpenditure.DEFAULT_INDEX;
    }
}
