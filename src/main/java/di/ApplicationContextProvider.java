/*
 * Each get call builds a new LinkResolver from the application context of the Application supplied
 * by the injected provider.
 */
package di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import resolver.LinkResolver;

public final class ApplicationContextProvider implements Factory {
    public final AppModule module;
    public final Provider<Application> applicationProvider;

    public ApplicationContextProvider(AppModule module, InstanceFactory applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        Application application = applicationProvider.get();
        // getClass throws NullPointerException when module is null, so a missing module fails here
        // before any resolver is built.
        module.getClass();
        return new LinkResolver(application.getApplicationContext());
    }
}
