package app.util2;

import android.util.Base64;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Process-wide strings set once when the class loads; lastError, appName and language stay
 * writable.
 */
public abstract class AppConstants {
    public static final String deviceId;
    public static final String quaternaryValue;
    public static final String primaryValue;
    public static final String panelApiUrl;
    public static final String tertiaryValue;
    public static final String secondaryValue;
    public static String lastError = "";
    public static String appName = "Media Center";
    public static String language = "";
    /** The packages of the external players VLC and MX Player. */
    public static final String vlcPkg = "org.videolan.vlc";
    public static final String mxPkg = "com.mxtech.videoplayer.ad";

    static {
        // Reading this field makes ShareHelper finish its static setup before these values are
        // set.
        androidx.lifecycle.MutableLiveData<String> helperState = ShareHelper.state;
        Charset charset = StandardCharsets.UTF_8;
        // The panel URL is encoded and then decoded straight back, so panelApiUrl equals the
        // literal.
        String encodedPanelUrl = new String(Base64.encode("https://admin.media-center.example/api/".getBytes(charset), 0));
        // Flag 0 is Base64.DEFAULT; the decoded bytes are read back with the platform charset.
        primaryValue = new String(Base64.decode("aHR0cHM6Ly9hcGkudGhlbW92aWVkYi5vcmcvMy8=".getBytes(charset), 0));
        panelApiUrl = new String(Base64.decode(encodedPanelUrl.getBytes(charset), 0));
        secondaryValue = new String(Base64.decode("aHR0cHM6Ly9yZXN0Lm9wZW5zdWJ0aXRsZXMub3JnLw==".getBytes(charset), 0));
        tertiaryValue = new String(Base64.decode("QXVITElSUjgyTXZyZFRUZWFRS1V4ZEE3bWxOdWswV0Q2Tm5YMmZmcG4wd3FlTVA1endrQ0NsT0hDbFJJYkNGZg==".getBytes(charset), 0));
        quaternaryValue = new String(Base64.decode("aHR0cDovL2h4ZmlsZS5jby9hcGkvZmlsZS8=".getBytes(charset), 0));
        deviceId = "";
    }
}
