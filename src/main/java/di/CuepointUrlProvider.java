/*
 * Each time get runs, looks up the cuepointUrl entry in the private Preferences file, returning
 * AppConstants.defaultCuepointUrl when no value has been saved.
 */
package di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.util2.AppConstants;

public final class CuepointUrlProvider implements Factory {
    public final Provider<Application> applicationProvider;

    public CuepointUrlProvider(AppModule module, InstanceFactory applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        String url = applicationProvider.get().getSharedPreferences("Preferences", Context.MODE_PRIVATE)
                .getString("cuepointUrl", AppConstants.defaultCuepointUrl);
        // Guards against a null result, for example when defaultCuepointUrl is null and the key is
        // unset, by throwing before injection.
        Preconditions.checkNotNullFromProvides(url);
        return url;
    }
}
