package di;

import android.app.Application;
import android.content.Context;

import bf.d_2;
import bf.e_2;
import bf.h_2;
import settings.DataHolder;

/**
 * Wraps the shared "Preferences" file in a new DataHolder each call.
 */
public final class PreferencesStoreProvider implements d_2 {
    public final h_2<Application> applicationProvider;

    public PreferencesStoreProvider(AppModule module, e_2 applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        Application application = applicationProvider.get();
        return new DataHolder(application.getSharedPreferences("Preferences", Context.MODE_PRIVATE));
    }
}
