/*
 * Returns one of two products, chosen by caseIndex. The module-only constructor (0) gets a new
 * Tools object. The Application constructor (1) gets an installed application that PackageFilter
 * accepts against a fixed list of package names. moduleOrProvider keeps the module or the
 * provider, and get casts it back for the matching case.
 */
package di;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Arrays;
import java.util.List;

import bf.d_2;
import bf.e_2;
import bf.h_2;
import util.Tools;

public final class RootAppProvider implements d_2 {
    public final int caseIndex;
    public final Object moduleOrProvider;

    public RootAppProvider(AppModule module, e_2 applicationProvider) {
        caseIndex = 1;
        this.moduleOrProvider = applicationProvider;
    }

    public RootAppProvider(AppModule module) {
        caseIndex = 0;
        this.moduleOrProvider = module;
    }

    @Override
    public final Object get() {
        switch (caseIndex) {
            case 0:
                AppModule provider = (AppModule) moduleOrProvider;
                provider.getClass();
                return new Tools();
            default:
                // First installed app from the root-tool package list, or null below API 24
                Application application = ((h_2<Application>) moduleOrProvider).get();
                PackageManager packageManager = application.getPackageManager();
                // The order of this list sets no priority; findFirst returns the first accepted
                // entry in the order getInstalledApplications reports them.
                List<String> rootPaths = Arrays.asList("com.thirdparty.superuser", "org.adaway", "eu.chainfire.supersu",
                        "com.noshufou.android.su", "com.koushikdutta.superuser", "com.zachspong.temprootremovejb",
                        "com.ramdroid.appquarantine", "com.topjohnwu.magisk");
                // Stream calls need API 24, hence the SDK_INT check; below it, null is returned
                // without scanning. GET_META_DATA makes each ApplicationInfo include its metaData
                // bundle.
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? (ApplicationInfo) com.google.android.gms.measurement.internal.b_2.b(packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
                        .stream()
                        .filter(new PackageFilter(rootPaths))
                        .findFirst()) : null;
        }
    }
}
