package app.listeners;

import android.content.DialogInterface;

import com.lorretia.navigation.UserDetails;

/**
 * Dialog button listener that reacts to nothing in its arguments; the one shared instance serves
 * every dialog.
 */
public final class UserDetailsNoopListener implements DialogInterface.OnClickListener {
  public static final UserDetailsNoopListener instance = new UserDetailsNoopListener();

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    // Only touches UserDetails so that its class is initialized.
    int flag = UserDetails.DEFAULT_FLAG;
  }
}
