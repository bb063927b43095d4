/*
 * A shared dialog-button handler that does nothing when pressed. The button still closes its
 * dialog as usual, with no further action. Use the single instance.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorretia.navigation.MainFragment;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {

	public static final EmptyDialogClickListener instance = new EmptyDialogClickListener();

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		int flag = MainFragment.initialIndex;
	}
}
