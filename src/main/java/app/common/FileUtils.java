package app.common;

import android.content.Context;

/**
 * The name some subtitle callbacks use for {@link fileutil.FileUtils}.
 */
public final class FileUtils {
    private FileUtils() {
    }

    public static String buildPath(Context context, StringBuilder builder, String name) {
        return fileutil.FileUtils.buildExternalPath(context, builder, name);
    }
}
