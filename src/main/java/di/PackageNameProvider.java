/*
 * Returns the application's package name on each get call, logging it at info level through Timber
 * first.
 */
package di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PackageNameProvider implements Factory {
    public final Provider<Application> applicationProvider;

    public PackageNameProvider(AppModule module, InstanceFactory provider) {
        this.applicationProvider = provider;
    }

    @Override
    public final Object get() {
        Application application = applicationProvider.get();
        // Timber.i takes varargs, so the name is wrapped in an array to fill the "%s" format;
        // getPackageName is called again for the returned value.
        Object[] packageObjs = new Object[]{application.getPackageName()};
        timber.log.Timber.i("%s", packageObjs);
        String packageName = application.getPackageName();
        // Throws rather than let a null package name reach injection sites.
        Preconditions.checkNotNullFromProvides(packageName);
        return packageName;
    }
}
