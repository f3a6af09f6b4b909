/*
 * Turns the percent escapes of a URL part back into text in one left-to-right pass. Consecutive
 * escapes are gathered as raw bytes and decoded together, so a character spread over several
 * escapes comes out whole: "%C3%A9" gives the two bytes 195 and 169, which UTF-8 reads as one
 * character.
 */
package urlparser;

import com.anthonynsimon.url.exceptions.MalformedURLException;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Decodes the percent escapes of a URL part ("a%20b" gives "a b"); the escaped bytes are read as
 * UTF-8. A '%' not followed by two hex digits makes the URL malformed.
 */
public final class PercentDecoder {

    private PercentDecoder() {
    }

    public static String decode(String text) throws MalformedURLException {
        // Null input, or text with no '%', is returned as the same instance without building
        // anything.
        if (text == null || text.indexOf('%') < 0) {
            return text;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(text.length());
        StringBuilder out = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            if (c == '%') {
                // The check throws when fewer than two characters follow the '%'. For "a%2"
                // (length 3, i = 1), 3 >= 3 throws; for "a%20" (length 4), 3 >= 4 passes.
                if (i + 2 >= text.length()) {
                    throw new MalformedURLException("invalid escape sequence in: " + text);
                }
                int high = Character.digit(text.charAt(i + 1), 16);
                int low = Character.digit(text.charAt(i + 2), 16);
                if (high < 0 || low < 0) {
                    throw new MalformedURLException("invalid escape sequence in: " + text);
                }
                bytes.write((high << 4) | low);
                i += 3;
            } else {
                // A literal character closes the pending byte run, and that run is decoded first
                // so the output keeps the input's order.
                if (bytes.size() > 0) {
                    out.append(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
                    bytes.reset();
                }
                out.append(c);
                i++;
            }
        }
        // Flushes a run of escapes that ends the text, such as the "%20" in "a%20".
        if (bytes.size() > 0) {
            out.append(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        }
        return out.toString();
    }
}
