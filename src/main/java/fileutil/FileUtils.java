package fileutil;

import android.content.Context;
import android.os.Environment;

/**
 * Paths under the app's external files folder, where the subtitle archives are downloaded.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** The external files folder of the data directory, then name (e.g. "/subs.zip"), appended to builder. */
    public static String buildExternalPath(Context context, StringBuilder builder, String name) {
        builder.append(context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()));
        builder.append(name);
        return builder.toString();
    }
}
