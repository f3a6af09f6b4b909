/*
 * Fetches the default-namespace FirebaseRemoteConfig from the default FirebaseApp and applies
 * fetch settings before returning the same instance.
 */
package di;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import dagger.internal.Factory;

public final class RemoteConfigProvider implements Factory {
    @Override
    public final Object get() {
        // Throws IllegalStateException if the default FirebaseApp has not been initialized yet.
        FirebaseApp app = FirebaseApp.getInstance();
        RemoteConfigComponent component = app.get(RemoteConfigComponent.class);
        FirebaseRemoteConfig remoteConfig = component.get(RemoteConfigComponent.DEFAULT_NAMESPACE);
        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        // Fetches within 1000 seconds of the previous one are served from cache, and each fetch
        // gives up after 20 seconds.
        builder.setMinimumFetchIntervalInSeconds(1000L);
        builder.setFetchTimeoutInSeconds(20L);
        FirebaseRemoteConfigSettings configSettings = builder.build();
        // The returned task is not awaited, so the instance can be handed out before the new
        // settings take effect.
        remoteConfig.setConfigSettingsAsync(configSettings);
        return remoteConfig;
    }
}
