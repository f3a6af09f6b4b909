/*
 * Reverses the packer format, in which a script's payload has its identifiers replaced by base-N
 * numbers that index a '|'-separated word list. detect only looks for the packer's function
 * header. unpack pulls the payload, radix, count and words out with one regex, then swaps each
 * decodable token for its word. Both return a null or false result on input they cannot read.
 */
package app.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Unpacks a script packed as eval(function(p,a,c,k,e,d){...}('payload',radix,count,'words'.split('|')...)),
 * the form stream hosts hide their player set-up in.
 */
public final class JsUnpacker {
    /**
     * Groups: 1 is the payload, 2 the radix or [], 3 the word count, and 4 the word list before
     * .split('|'). DOTALL lets the payload span lines.
     */
    private static final Pattern PACKED = Pattern.compile(
            "\\}\\s*\\('(.*)',\\s*(\\d+|\\[\\]),\\s*(\\d+),\\s*'(.*?)'\\.split\\('\\|'\\)", Pattern.DOTALL);
    private static final Pattern WORD = Pattern.compile("\\b\\w+\\b");
    private static final String DIGITS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private final String packedJs;

    public JsUnpacker(String packedJs) {
        this.packedJs = packedJs;
    }

    /** True when the script is packed in that form. */
    public boolean detect() {
        // Only plain spaces are removed before the check, so the header matches however it is
        // spaced with them.
        return packedJs != null && packedJs.replace(" ", "").contains("eval(function(p,a,c,k,e,");
    }

    /** The unpacked script, or null when it can't be unpacked. */
    public String unpack() {
        if (packedJs == null) {
            return null;
        }
        Matcher m = PACKED.matcher(packedJs);
        if (!m.find()) {
            return null;
        }
        String payload = m.group(1).replace("\\'", "'");
        // A radix written as [] means base 62, the whole DIGITS alphabet.
        int radix = m.group(2).equals("[]") ? 62 : Integer.parseInt(m.group(2));
        int count = Integer.parseInt(m.group(3));
        // Limit -1 keeps trailing empty words so the length can match the declared count. For
        // example, 'a||' gives three words.
        String[] words = m.group(4).split("\\|", -1);
        if (words.length != count || radix < 2 || radix > DIGITS.length()) {
            return null;
        }
        StringBuffer out = new StringBuffer();
        Matcher w = WORD.matcher(payload);
        while (w.find()) {
            int index = decode(w.group(), radix);
            // In base 36 the token "b" decodes to index 11. A token with a digit outside the
            // radix, an index past the list, or an empty word stays as written.
            String replacement = index >= 0 && index < words.length && !words[index].isEmpty() ? words[index] : w.group();
            // quoteReplacement keeps a $ or \ inside a word literal instead of reading it as a
            // group reference.
            w.appendReplacement(out, Matcher.quoteReplacement(replacement));
        }
        w.appendTail(out);
        return out.toString();
    }

    private static int decode(String word, int radix) {
        int value = 0;
        for (int i = 0; i < word.length(); i++) {
            int digit = DIGITS.indexOf(word.charAt(i));
            if (digit < 0 || digit >= radix) {
                return -1;
            }
            value = value * radix + digit;
        }
        return value;
    }
}
