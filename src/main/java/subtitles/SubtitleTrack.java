package subtitles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A subtitle file of a title or episode as the backend lists it.
 */
public class SubtitleTrack {

    @Expose
    @SerializedName("format")
    private String format;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("link")
    private String url;

    @Expose
    @SerializedName("language")
    private String language;

    @Expose
    @SerializedName("label")
    private String label;

    @Expose
    @SerializedName("zip")
    private int zip;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("lang")
    private String lang;

    @Expose
    @SerializedName("download_url")
    private String downloadUrl;

    public String getFormat() {
        return format;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getLanguage() {
        return language;
    }

    public String getLabel() {
        return label;
    }

    public int getZip() {
        return zip;
    }

    public String getName() {
        return name;
    }

    public String getLang() {
        return lang;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
