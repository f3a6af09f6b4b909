/*
 * Derives a file name for a download from response headers and the URL, together with the
 * charset-decoding helpers it needs. generateFileName tries Content-Disposition (plain filename,
 * then filename*), then Content-Location, then the last URL segment, then a fixed default. It then
 * picks an extension from the name or the MIME type and hands the result to FileStorage. Raw names
 * pass through percentDecodeToBytes and decodeWithDetectedCharset, which runs byte-order-mark
 * checks and charset probers over the bytes. parseContentRangeLength stands apart and reads a
 * length from a Content-Range value.
 */
package app.util3;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.datastore.preferences.protobuf.w0_2;

import app.storage.FileStorage;

import charset.CharsetNames;
import charset.InputState;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import prober.CharsetProber;
import prober.EscCharsetProber;
import prober.MultiByteProber;
import prober.SingleByteProber;
import prober.Utf8Prober;

public final class DownloadUtils {

    /**
     * Flag 2 is Pattern.CASE_INSENSITIVE. Group 2 is the filename value, group 3 its contents when
     * quoted, and when a filename* part follows, group 4 is its charset and group 5 its
     * percent-encoded value.
     */
    public static final Pattern contentDispositionPattern =
            Pattern.compile("(inline|attachment)\\s*;\\s*filename\\s*=\\s*(\"((?:\\\\.|[^\"\\\\])*)\"|[^;]*)\\s*" +
                    "(?:;\\s*filename\\*\\s*=\\s*(utf-8|iso-8859-1|windows-1251)'[^']*'(\\S*))?", 2);

    /**
     * Matches only a filename* parameter placed right after the disposition type; group 2 is the
     * charset and group 3 the encoded value.
     */
    public static final Pattern extendedFilenamePattern =
            Pattern.compile("(inline|attachment)\\s*;\\s*filename\\*\\s*=\\s*(utf-8|iso-8859-1|windows-1251)'[^']*'(\\S*)", 2);

    /**
     * Each match is either a %XX escape or one allowed character; anything else, such as a space
     * or a double quote, matches nothing and is skipped.
     */
    public static final Pattern percentOrTokenPattern =
            Pattern.compile("%[0-9a-f]{2}|[0-9a-z!#$&+-.^_`|~]", Pattern.CASE_INSENSITIVE);

    /**
     * Returns the percent-decoded bytes of the input as a String in a detected charset, or null
     * when no charset is found or Java does not support it.
     */
    public static String decodeWithDetectedCharset(String encodedString) throws NumberFormatException {
        int n = 3;
        CharsetProber[] probers = new CharsetProber[n];
        int i = 0;
        while (i < n) {
            CharsetProber prober = probers[i];
            if (prober != null) {
                prober.reset();
            }
            ++i;
        }
        byte[] bytes = percentDecodeToBytes(encodedString);
        int buffLen = bytes.length;
        String charsetName = null;
        boolean inputHasData = buffLen > 0;
        InputState inputState = InputState.HIGHBYTE;
        InputState escState = InputState.ESC_ASCII;
        InputState utf8State = InputState.PURE_ASCII;
        boolean firstAsciiChar = true;
        EscCharsetProber escCharsetProber = null;
        // single pass; break skips to the confidence-based fallback below
        do {
            // Checks the first four bytes for a byte-order mark; a match names the charset and
            // skips the probers.
            if (buffLen > 3) {
                if (bytes.length > 3) {
                    int b1 = bytes[0] & 255;
                    int b2 = bytes[1] & 255;
                    int b3 = bytes[2] & 255;
                    int b4 = bytes[3] & 255;
                    switch (b1) {
                        case 0x0: {
                            if (b2 == 0 && b3 == 254 && b4 == 255) {
                                charsetName = CharsetNames.UTF32_BE_BOM;
                                break;
                            }
                            if (b2 != 0 || b3 != 255 || b4 != 254) break;
                            charsetName = CharsetNames.UTF32_3412_BOM;
                            break;
                        }
                        case 0xef: {
                            if (b2 != 187 || b3 != 191) break;
                            charsetName = CharsetNames.UTF8_BOM;
                            break;
                        }
                        case 0xfe: {
                            if (b2 != 255 || b3 != 0 || b4 != 0) {
                                if (b2 != 255) break;
                                charsetName = CharsetNames.UTF16_BE_BOM;
                                break;
                            }
                            charsetName = CharsetNames.UTF32_2143_BOM;
                            break;
                        }
                        case 0xff: {
                            if (b2 == 254 && b3 == 0 && b4 == 0) {
                                charsetName = CharsetNames.UTF32_LE_BOM;
                                break;
                            }
                            if (b2 != 254) break;
                            charsetName = CharsetNames.UTF16_LE_BOM;
                            break;
                        }

                    }
                }
            }
            if (charsetName != null) break;
            escCharsetProber = null;
            int lastCharBuf = 0;
            for (int pos = 0; pos < buffLen; ++pos) {
                int cbuf = bytes[pos];
                int cbufAbs = cbuf & 255;
                // Bytes below 128 and byte 160 count as ASCII here. The first ESC or "~{" while
                // still pure ASCII moves to the escape state, and firstAsciiChar stays true only
                // while every such byte is printable, tab, LF or CR.
                if ((cbuf & 128) == 0 || cbufAbs == 160) {
                    // ESC or "~{" starts an escape-sequence encoding
                    if (utf8State == InputState.PURE_ASCII && (cbufAbs == 27 || (cbufAbs == '{' && lastCharBuf == '~'))) {
                        utf8State = escState;
                    }
                    if (utf8State == InputState.PURE_ASCII && firstAsciiChar) {
                        firstAsciiChar = (cbufAbs >= 32 && cbufAbs <= 126) || cbufAbs == 10 || cbufAbs == 13 || cbufAbs == 9;
                    }
                    lastCharBuf = cbuf;
                    continue;
                }
                // The first high byte creates the three probers and moves to the high-byte state,
                // even from the escape state; later bytes are not examined, because the probers
                // receive the whole buffer afterwards.
                if (utf8State == inputState) continue;
                if (probers[0] == null) {
                    probers[0] = new Utf8Prober();
                }
                if (probers[1] == null) {
                    probers[1] = new SingleByteProber();
                }
                if (probers[2] == null) {
                    probers[2] = new MultiByteProber();
                }
                utf8State = inputState;
            }
            // Escape-sequence input is settled by EscCharsetProber alone, whose answer may be
            // null.
            if (utf8State == escState) {
                escCharsetProber = new EscCharsetProber();
                escCharsetProber.handleData(buffLen, bytes);
                charsetName = escCharsetProber.charsetName;
                break;
            }
            // Each prober gets the whole buffer in turn, and the first to report FOUND_IT decides.
            if (utf8State == inputState) {
                int j = 0;
                while (j < n) {
                    if (probers[j].handleData(buffLen, bytes) == CharsetProber.ProbingState.FOUND_IT) {
                        charsetName = probers[j].getCharsetName();
                        break;
                    }
                    ++j;
                }
            }
        } while (false);
        // Without a definite answer, the prober with the highest confidence wins if it exceeds
        // 0.2, and input that is pure printable ASCII is named ASCII. Empty input never gets a
        // name, so it returns null.
        if (inputHasData && charsetName == null) {
            if (utf8State == inputState) {
                float maxConf = 0.0f;
                int charsetIdx = 0;
                int k = 0;
                while (k < n) {
                    float conf = probers[k].getConfidence();
                    if (conf > maxConf) {
                        maxConf = conf;
                        charsetIdx = k;
                    }
                    ++k;
                }
                if (maxConf > 0.2f) {
                    charsetName = probers[charsetIdx].getCharsetName();
                }
            } else if (utf8State != escState && utf8State == InputState.PURE_ASCII && firstAsciiChar) {
                charsetName = CharsetNames.ASCII;
            }
        }
        if (escCharsetProber != null) {
            escCharsetProber.reset();
        }
        int idx = 0;
        while (idx < n) {
            CharsetProber prober2 = probers[idx];
            if (prober2 != null) {
                prober2.reset();
            }
            ++idx;
        }
        if (charsetName == null) {
            return null;
        }
        try {
            // An unsupported charset name yields null rather than an exception.
            return new String(bytes, 0, bytes.length, charsetName);
        }
        catch (UnsupportedEncodingException uee) {
            return null;
        }
    }

    /**
     * Builds the name in two stages, base then extension, and returns what fileStorage.resolve
     * gives for w0_2.d(filename, extension).
     */
    public static String generateFileName(FileStorage fileStorage, String url, String contentDisposition,
                                          String contentLocation, String mimeType) {
        String filename = null;
        if (contentDisposition != null) {
            try {
                filename = parseContentDispositionFilename(contentDisposition);
                if (filename == null) {
                    filename = parseExtendedFilename(contentDisposition);
                }
            }
            catch (IllegalStateException | NumberFormatException | UnsupportedEncodingException e) {
                // A malformed header or unsupported charset drops only this source; the later
                // sources are still tried.
                filename = null;
            }
            if (filename != null) {
                // Only the part after the last slash is kept, so "dir/a.pdf" becomes "a.pdf".
                int index = filename.lastIndexOf('/') + 1;
                if (index > 0) {
                    filename = filename.substring(index);
                }
            }
        }
        String extension = null;
        if (filename == null && contentLocation != null) {
            String decodedContentLocation = Uri.decode(contentLocation);
            if (decodedContentLocation != null) {
                // The query is cut only when '?' is not the first character; a location ending in
                // '/' gives no name.
                int queryIndex = decodedContentLocation.indexOf('?');
                if (queryIndex > 0) {
                    decodedContentLocation = decodedContentLocation.substring(0, queryIndex);
                }
                if (!decodedContentLocation.endsWith("/")) {
                    int index = decodedContentLocation.lastIndexOf('/') + 1;
                    if (index > 0) {
                        filename = decodedContentLocation.substring(index);
                    } else {
                        // Unlike the URL branch, a location with no slash is used whole.
                        filename = decodedContentLocation;
                    }
                }
            }
        }
        if (filename == null) {
            String fullFileName2 = url;
            // url is read only when neither header gave a name, and at that point it must be
            // non-null.
            int queryIndex2 = fullFileName2.indexOf('?');
            if (queryIndex2 > 0) {
                fullFileName2 = fullFileName2.substring(0, queryIndex2);
            }
            if (!fullFileName2.isEmpty() && fullFileName2.charAt(fullFileName2.length() - 1) != '/') {
                int index2 = fullFileName2.lastIndexOf('/') + 1;
                // A URL with no slash gives no name here and ends at the fixed default; the last
                // segment is charset-decoded when a charset is detected and otherwise kept as is.
                if (index2 > 0) {
                    filename = fullFileName2.substring(index2);
                    String decoded = decodeWithDetectedCharset(filename);
                    if (decoded != null) {
                        filename = decoded;
                    }
                }
            }
        }
        if (filename == null) {
            filename = "downloadfile";
        }
        int extensionIndex = filename.indexOf('.');
        // With no dot, the extension comes from the MIME type through MimeTypeMap, otherwise .html
        // for text/html, .txt for other text types and .bin for everything else.
        if (extensionIndex < 0) {
            if (mimeType != null && (extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)) != null) {
                extension = "." + extension;
            }
            if (extension == null) {
                if (mimeType != null && mimeType.toLowerCase(Locale.ROOT).startsWith("text/")) {
                    if (mimeType.equalsIgnoreCase("text/html")) {
                        extension = ".html";
                    } else {
                        extension = ".txt";
                    }
                } else {
                    extension = ".bin";
                }
            }
        } else {
            if (mimeType != null) {
                String subtypeFromExt = null;
                // The lookup uses the text after the last dot, while the split further down uses
                // the first dot.
                String ext = filename.substring(filename.lastIndexOf('.') + 1);
                String mimeFromExt = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
                // When the name's extension maps to a MIME type other than the reported one, the
                // reported type's extension replaces it, provided MimeTypeMap knows one.
                if (mimeFromExt != null && !mimeFromExt.equalsIgnoreCase(mimeType)) {
                    String extFromMime = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
                    if (extFromMime != null) {
                        subtypeFromExt = "." + extFromMime;
                    }
                    if (subtypeFromExt != null) {
                        extension = subtypeFromExt;
                    }
                }
            }
            if (extension == null) {
                extension = filename.substring(extensionIndex);
            }
            // The split is at the first dot, e.g. "a.b.c" keeps base "a" and extension ".b.c"
            // unless that was replaced above.
            filename = filename.substring(0, extensionIndex);
        }
        return fileStorage.resolve(w0_2.d(filename, extension));
    }

    public static String parseContentDispositionFilename(String contentDisposition) throws UnsupportedEncodingException {
        Matcher matcher = contentDispositionPattern.matcher(contentDisposition);
        if (matcher.find()) {
            // charset receives group 5, the encoded filename* value, and encoding receives group
            // 4, its charset name; a filename* part takes precedence over the plain filename.
            String charset = matcher.group(5);
            String encoding = matcher.group(4);
            if (charset == null || encoding == null) {
                String raw = matcher.group(3);
                if (raw == null) {
                    raw = matcher.group(2);
                } else {
                    // Inside quotes, a backslash followed by any character becomes just that
                    // character.
                    raw = raw.replaceAll("\\\\(.)", "$1");
                }
                // Decoding drops characters outside percentOrTokenPattern, e.g. "my file.pdf"
                // comes back as "myfile.pdf"; when no charset is found, the raw text is returned
                // instead.
                String dec = decodeWithDetectedCharset(raw);
                if (dec == null) {
                    return raw;
                }
                return dec;
            }
            byte[] bytes = percentDecodeToBytes(charset);
            return
                    new String(bytes, 0, bytes.length, encoding);
        }
        return null;
    }

    public static String parseExtendedFilename(String contentDisposition) throws UnsupportedEncodingException {
        Matcher matcher = extendedFilenamePattern.matcher(contentDisposition);
        if (matcher.find()) {
            String enc = matcher.group(2);
            if (enc != null) {
                String bytestring = matcher.group(3);
                if (bytestring != null) {
                    // Bytes are read in the charset named in the header; an unsupported one throws
                    // UnsupportedEncodingException to the caller.
                    byte[] bytes = percentDecodeToBytes(bytestring);
                    return
                            new String(bytes, 0, bytes.length, enc);
                }
            }
        }
        return null;
    }

    /**
     * Returns the total length after '/' when it is given, else the size of the start-end range,
     * or -1 when neither can be read.
     */
    public static long parseContentRangeLength(String contentRanges) {
        if (contentRanges == null || contentRanges.isEmpty()) {
            return -1;
        }
        // skip the "bytes " unit prefix
        int unit_len = 6;
        // A non-empty value shorter than six characters throws StringIndexOutOfBoundsException
        // here.
        String rangeset = contentRanges.substring(unit_len);
        // 47 is '/' and 45 is '-'.
        int separator = rangeset.indexOf(47);
        int rangeseparator = rangeset.indexOf(45);
        String rangestring;
        if (separator > 0) {
            rangestring = rangeset.substring(separator + 1);
            // A known total wins: "bytes 0-499/1234" returns 1234, and an unparsable total returns
            // -1.
            if (!"*".equals(rangestring)) {
                long end;
                try {
                    end = Long.parseLong(rangestring);
                }
                catch (NumberFormatException ignored) {
                    end = -1;
                }
                return end;
            }
        }
        // A range that is empty or "*", or one with no '-' after its first character, has no
        // length.
        if ("*".startsWith(rangeset) || rangeseparator <= 0) {
            return -1;
        }
        rangestring = rangeset.substring(0, rangeseparator);
        rangeset = separator > 0
                ? rangeset.substring(rangeseparator + 1, separator)
                : rangeset.substring(rangeseparator + 1);
        long start = -1;
        try {
            start = Long.parseLong(rangestring);
        }
        catch (NumberFormatException ignored) {}
        long end = -1;
        try {
            end = Long.parseLong(rangeset);
        }
        catch (NumberFormatException ignored) {}
        long count = end - start + 1;
        if (count < 0) {
            return -1;
        }
        return count;
    }

    /**
     * Turns each %XX into its byte and each allowed character into its own byte, e.g. "a%20b"
     * gives the three bytes a, space and b, while a literal space in the input is dropped.
     */
    public static byte[] percentDecodeToBytes(String encodedString) throws NumberFormatException {
        Matcher matcher = percentOrTokenPattern.matcher(encodedString);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        while (matcher.find()) {
            String group = matcher.group();
            if (group.startsWith("%")) {
                // percent-encoded byte
                byte b = (byte) Integer.parseInt(group.substring(1), 16);
                output.write(b);
                continue;
            }
            // plain token character
            char c = group.charAt(0);
            output.write(c);
        }

        return output.toByteArray();
    }
}
