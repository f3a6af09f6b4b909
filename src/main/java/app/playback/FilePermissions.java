/*
 * A static wrapper that applies a POSIX permission set to a path through
 * Files.setPosixFilePermissions and passes any IOException on to the caller.
 */
package app.playback;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;

public final class FilePermissions {
    public static void setPermissions(Path path, HashSet hashSet) throws IOException {
        Files.setPosixFilePermissions(path, hashSet);
    }
}
