package text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset that raw bytes are shown in (the topics' toString): UTF-8.
 */
public final class CharsetHolder {
    public static final Charset charset = StandardCharsets.UTF_8;

    private CharsetHolder() {
    }
}
