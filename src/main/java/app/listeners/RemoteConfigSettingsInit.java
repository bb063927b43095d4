/*
 * Kotlin lambda of one argument handed to remoteConfigSettings, which calls it on a fresh settings
 * builder. It sets a minimum fetch interval of zero, so fetches are never served from cache just
 * because of age.
 */
package app.listeners;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RemoteConfigSettingsInit extends Lambda implements Function1 {
  public static final RemoteConfigSettingsInit instance = new RemoteConfigSettingsInit();

  public RemoteConfigSettingsInit() {
    // The value 1 declares the lambda's arity, matching the single builder argument of invoke.
    super(1);
  }

  @Override
  public Object invoke(Object obj) {
    FirebaseRemoteConfigSettings.Builder builder = (FirebaseRemoteConfigSettings.Builder) obj;
    Intrinsics.checkNotNullParameter(builder, "$this$remoteConfigSettings");
    builder.setMinimumFetchIntervalInSeconds(0L);
    return Unit.INSTANCE;
  }
}
