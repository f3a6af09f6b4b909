package di;

import android.content.pm.ApplicationInfo;

import java.util.List;
import java.util.function.Predicate;

/**
 * Matches an installed application whose package name is one of the given names (the root tools
 * that RootAppProvider looks for).
 */
public final class PackageFilter implements Predicate<ApplicationInfo> {
    public final List<String> packageNames;

    public PackageFilter(List<String> packageNames) {
        this.packageNames = packageNames;
    }

    @Override
    public boolean test(ApplicationInfo info) {
        return packageNames.contains(info.packageName);
    }
}
