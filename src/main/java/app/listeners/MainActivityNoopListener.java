package app.listeners;

import android.content.DialogInterface;

import com.lorretia.navigation.MainActivity;

/**
 * Dialog button that ignores its arguments; one shared instance is used.
 */
public final class MainActivityNoopListener implements DialogInterface.OnClickListener {
  public static final MainActivityNoopListener instance = new MainActivityNoopListener();

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    // Only touches MainActivity so that its class is initialized.
    int count = MainActivity.backPressCount;
  }
}
