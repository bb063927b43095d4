/*
 * Handles a click in ActivateActivity by setting up Firebase Remote Config and, when an update
 * address is configured, opening it. It replaces the activity's remoteConfig field with the shared
 * instance and applies the RemoteConfigSettingsInit settings. It then loads in-app defaults from
 * an XML resource and starts fetchAndActivate, with ActivateRemoteConfigListener as the completion
 * callback. Finally it reads "update_url" and, if that is not empty, hands it to a VIEW intent.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;
import com.lorretia.navigation.ActivateActivity;
import com.lorretia.navigation.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActivateUpdateClickListener implements View.OnClickListener {
  public final ActivateActivity activity;

  public ActivateUpdateClickListener(ActivateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    ActivateActivity this$0 = this.activity;
    int i = ActivateActivity.defaultValue;
    Intrinsics.checkNotNullParameter(this$0, "this$0");

    this$0.remoteConfig = FirebaseRemoteConfig.getInstance();
    FirebaseRemoteConfigSettings settings = RemoteConfigKt.remoteConfigSettings(RemoteConfigSettingsInit.instance);
    FirebaseRemoteConfig remoteConfig = this$0.remoteConfig;
    // The field was assigned just above, so this branch is taken only if getInstance gave null;
    // the throw helper never returns, which leaves the "throw null" unreached.
    if (remoteConfig == null) {
      Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
      throw null;
    }
    // Applies the settings on the remote config's executor.
    remoteConfig.setConfigSettingsAsync(settings);

    FirebaseRemoteConfig helper = this$0.remoteConfig;
    if (helper == null) {
      Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
      throw null;
    }
    helper.setDefaultsAsync(R.xml.remote_config_defaults);

    FirebaseRemoteConfig helper2 = this$0.remoteConfig;
    if (helper2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
      throw null;
    }
    // The callback is tied to the activity, so Play Services drops it once the activity stops, and
    // the fetch result is handled there rather than here.
    helper2.fetchAndActivate().addOnCompleteListener(this$0, new ActivateRemoteConfigListener(this$0));

    FirebaseRemoteConfig helper3 = this$0.remoteConfig;
    if (helper3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
      throw null;
    }
    // This is read right after the fetch starts, so it returns the value already active or the XML
    // default, not the result of this fetch.
    String string = helper3.getString("update_url");
    Intrinsics.checkNotNullExpressionValue(string, "remoteConfig.getString(\"update_url\")");
    // An empty string, which is also what Remote Config gives when neither a value nor a default
    // exists, means no update page is opened.
    if (string.isEmpty()) {
      return;
    }
    Intent intent = new Intent("android.intent.action.VIEW");
    intent.setData(Uri.parse(string));
    this$0.startActivity(intent);
  }
}
