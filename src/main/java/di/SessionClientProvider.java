/*
 * Builds a new RelatedItemsAdapter on each get call from the app settings derived from the
 * injected Application and a fresh HomeViewModel2.
 */
package di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import app.home.RelatedItemsAdapter;
import settings.AppSettings2;
import app.util2.HomeViewModel2;

public final class SessionClientProvider implements Factory {
    public final Provider<Application> applicationProvider;

    public SessionClientProvider(AppModule module, InstanceFactory applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        Application application = applicationProvider.get();
        // The view model is created per call, so each adapter gets its own instance rather than
        // one shared across calls.
        HomeViewModel2 viewModel = new HomeViewModel2();
        AppSettings2 appSettings = AppModule.appSettings(application);
        return new RelatedItemsAdapter(appSettings, viewModel);
    }
}
