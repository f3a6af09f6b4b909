/*
 * Reads the version code as a long through getLongVersionCode, which needs API 28 or higher.
 */
package app.pkginfo;

import android.content.pm.PackageInfo;

public final class PackageVersions {

    public static long versionCodeOf(PackageInfo info) {
        return info.getLongVersionCode();
    }
}
