package di;

import android.app.Application;

import bf.d_2;
import bf.e_2;
import bf.h_2;
import resolver.LinkResolver;

/**
 * Produces a LinkResolver bound to the application context rather than any shorter-lived context.
 */
public final class ApplicationContextProvider implements d_2 {
    public final AppModule module;
    public final h_2<Application> applicationProvider;

    public ApplicationContextProvider(AppModule module, e_2 applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        Application application = applicationProvider.get();
        // Forces a NullPointerException here if the module is null, although the module is
        // otherwise unused.
        module.getClass();
        return new LinkResolver(application.getApplicationContext());
    }
}
