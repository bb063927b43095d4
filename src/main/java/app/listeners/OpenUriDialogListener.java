/*
 * Dialog button handler that opens the URI string captured at construction through an ACTION_VIEW
 * intent started from MainActivity.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.lorretia.navigation.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OpenUriDialogListener implements DialogInterface.OnClickListener {
  public final String uri;
  public final MainActivity activity;

  public OpenUriDialogListener(String uri, MainActivity activity) {
    this.uri = uri;
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    String $uri = this.uri;
    MainActivity activity = this.activity;
    int count = MainActivity.backPressCount;
    Intrinsics.checkNotNullParameter($uri, "$uri");
    Intrinsics.checkNotNullParameter(activity, "this$0");
    Intent intent = new Intent("android.intent.action.VIEW");
    // Uri.parse does not validate the text; if no installed app can handle the resulting URI,
    // startActivity throws ActivityNotFoundException.
    intent.setData(Uri.parse($uri));
    activity.startActivity(intent);
  }
}
