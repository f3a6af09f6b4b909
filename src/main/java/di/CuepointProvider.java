/*
 * Reads the cuepoint string from the app's private Preferences file on each get call, falling back
 * to a placeholder default when the key is absent.
 */
package di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CuepointProvider implements Factory {
    public final Provider<Application> applicationProvider;

    public CuepointProvider(AppModule module, InstanceFactory applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        String cuepoint = applicationProvider.get().getSharedPreferences("Preferences", Context.MODE_PRIVATE)
                .getString("cuepoint", "YOUR_CUEPOINT_ID");
        // Throws NullPointerException if the lookup yields null, so null never reaches an
        // injection site.
        Preconditions.checkNotNullFromProvides(cuepoint);
        return cuepoint;
    }
}
