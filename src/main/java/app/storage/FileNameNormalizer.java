package app.storage;

/**
 * Makes a name usable as a file name: the characters that file systems refuse (path separators,
 * control characters, and  " * : < > ? \ | ) become underscores; blanks and dots at the ends are
 * dropped. A name that needs no change comes back equal.
 */
public final class FileNameNormalizer {

    public String normalize(String name) {
        if (name == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(name.length());
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c < 0x20 || c == 0x7f || "\"*/:<>?\\|".indexOf(c) >= 0) {
                out.append('_');
            } else {
                out.append(c);
            }
        }
        int start = 0;
        int end = out.length();
        while (start < end && (out.charAt(start) == ' ' || out.charAt(start) == '.')) {
            start++;
        }
        while (end > start && (out.charAt(end - 1) == ' ' || out.charAt(end - 1) == '.')) {
            end--;
        }
        return out.substring(start, end);
    }
}
