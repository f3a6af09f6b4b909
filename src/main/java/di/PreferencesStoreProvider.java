/*
 * Each time get is called, wraps the app's private Preferences SharedPreferences in a new
 * DataHolder, using the Application from the injected provider.
 */
package di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import settings.DataHolder;

public final class PreferencesStoreProvider implements Factory {
    public final Provider<Application> applicationProvider;

    public PreferencesStoreProvider(AppModule module, InstanceFactory applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        Application application = applicationProvider.get();
        // The file name matches the one read by the cuepoint, first-run and preference providers,
        // so they all see the same entries.
        return new DataHolder(application.getSharedPreferences("Preferences", Context.MODE_PRIVATE));
    }
}
