package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
/**
 * Stateless, so one shared INSTANCE is used. The method invoke always returns Unit.INSTANCE.
 */
public final class RemoteConfigZeroIntervalInit extends Lambda<Unit> implements Function1<FirebaseRemoteConfigSettings.Builder, Unit> {

    public static final RemoteConfigZeroIntervalInit INSTANCE = new RemoteConfigZeroIntervalInit();

    public RemoteConfigZeroIntervalInit() {
        super(1);
    }

    // Sets the remote config fetch interval to zero.
    @Override
    public Unit invoke(FirebaseRemoteConfigSettings.Builder settings) {
        Intrinsics.checkNotNullParameter(settings, "$this$remoteConfigSettings");
        settings.setMinimumFetchIntervalInSeconds(0L);
        return Unit.INSTANCE;
    }
}
