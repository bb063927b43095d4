/*
 * Dialog button listener that does nothing when pressed. One stateless shared instance lets a
 * button just close its dialog.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorretia.navigation.draw;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener instance = new NoOpDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i2) {
        int downLoad = draw.rowNumber;
    }
}
