package app.listeners;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Kotlin Function1 singleton used as a settings builder block. It passes 0L to setMinimumFetchIntervalInSeconds and returns Unit.
 */
public final class RemoteConfigSettingsLambda extends Lambda<Unit> implements Function1<FirebaseRemoteConfigSettings.Builder, Unit> {
    public static final RemoteConfigSettingsLambda INSTANCE = new RemoteConfigSettingsLambda();

    public RemoteConfigSettingsLambda() {
        // 1 is the arity of the lambda.
        super(1);
    }

    @Override
    public Unit invoke(FirebaseRemoteConfigSettings.Builder receiver) {
        receiver.setMinimumFetchIntervalInSeconds(0L);
        return Unit.INSTANCE;
    }
}
