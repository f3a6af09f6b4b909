/*
 * Holds one subtitle result as Gson reads it, each field under the JSON key named in its
 * SerializedName; every field is marked @Expose, so a Gson built to map only exposed fields still
 * fills them all. The constructor sets four fields for tracks made in code, leaving the other four
 * null, and plain getters read them all.
 */
package app.subtitles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A subtitle found by the OpenSubtitles search (search/imdbid-..., search/episode-...), under the keys that service returns.
 */
public class SubtitleTrack2 {

    @Expose
    @SerializedName("SubFileName")
    private String fileName;

    @Expose
    @SerializedName("MovieReleaseName")
    private String label;

    @Expose
    @SerializedName("LanguageName")
    private String language;

    @Expose
    @SerializedName("SubDownloadLink")
    private String downloadUrl;

    /**
     * This field, named url, takes the ZipDownloadLink value; SubDownloadLink goes to downloadUrl
     * instead.
     */
    @Expose
    @SerializedName("ZipDownloadLink")
    private String url;

    @Expose
    @SerializedName("SubFormat")
    private String format;

    /**
     * Kept as the raw string from the answer; nothing here turns it into a boolean.
     */
    @Expose
    @SerializedName("zip")
    private String zipFlag;

    @Expose
    @SerializedName("SubEncoding")
    private String encoding;

    public SubtitleTrack2(String fileName, String label, String language, String downloadUrl) {
        this.fileName = fileName;
        this.label = label;
        this.language = language;
        this.downloadUrl = downloadUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public String getLabel() {
        return label;
    }

    public String getLanguage() {
        return language;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getFormat() {
        return format;
    }

    public String getZipFlag() {
        return zipFlag;
    }

    public String getEncoding() {
        return encoding;
    }
}
