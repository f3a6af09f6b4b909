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

    public String getFormat() {
        return format;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The subtitle file's link, under the name SubtitleController reads it by: the list's row hands
     * it to its click (SubtitleClickListener's uri), which loads that file into the player.
     */
    public String getLanguage() {
        return url;
    }

    public String getLabel() {
        return label;
    }

    public int getZip() {
        return zip;
    }

    /** The name the subtitle list shows: the name, else the language (the backend's "lang"). */
    public String getName() {
        return name != null ? name : lang;
    }

    public String getLang() {
        return lang;
    }

    /**
     * The file's type (srt, vtt, ass), under the name SubtitleController reads it by: the row hands
     * it to its click as the format that picks the file's parser.
     */
    public String getDownloadUrl() {
        return type;
    }
}
