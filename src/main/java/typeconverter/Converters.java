package typeconverter;

import java.util.UUID;

// Type converters of the download tables: a download's UUID is stored as its text form.
public final class Converters {

    public static String uuidToString(UUID uuid) {
        return uuid == null ? null : uuid.toString();
    }

    public static UUID uuidFromString(String text) {
        return text == null ? null : UUID.fromString(text);
    }
}
