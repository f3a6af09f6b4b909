package di;

import android.app.Application;

import bf.d_2;
import bf.e_2;
import bf.g_2;
import bf.h_2;

/**
 * Logs and returns the application's package name.
 */
public final class PackageNameProvider implements d_2 {
    public final h_2<Application> applicationProvider;

    public PackageNameProvider(AppModule module, e_2 provider) {
        this.applicationProvider = provider;
    }

    @Override
    public final Object get() {
        Application application = applicationProvider.get();
        // Varargs array for the "%s" format of the log call below.
        Object[] packageObjs = new Object[]{application.getPackageName()};
        timber.log.Timber.i("%s", packageObjs);
        String packageName = application.getPackageName();
        g_2.d(packageName);
        return packageName;
    }
}
