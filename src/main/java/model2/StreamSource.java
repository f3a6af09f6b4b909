/*
 * Gson model of one video source. It inherits the link fields and flags of app.stream2.MediaSource
 * and adds the player settings below, each mapped from its JSON key. Several getters only rename a
 * superclass getter or a field here, so two names can return the same value. Every int field reads
 * 0 when its key is absent, so 0 cannot tell a missing key from a sent zero; String and List
 * fields read null.
 */
package model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A video source of an episode: the link fields of app.stream2.MediaSource plus the player's extra settings.
 */
public class StreamSource extends app.stream2.MediaSource {

    /**
     * Unlike Episode's raw list under the same key, this list is typed, so Gson builds each
     * element as a SubtitleTrack.
     */
    @Expose
    @SerializedName("substitles")
    private java.util.List<subtitles.SubtitleTrack> subtitles;

    @Expose
    @SerializedName("subtitle")
    private String subtitle;

    /**
     * A raw List: Gson fills it with generic types, with objects becoming maps.
     */
    @Expose
    @SerializedName("videos")
    private java.util.List videos;

    /**
     * drm_type is a field of this class, separate from the inherited flag that getDrmFlag returns.
     */
    @Expose
    @SerializedName("drm_type")
    private int drmType;

    @Expose
    @SerializedName("quality_label")
    private String qualityLabel;

    @Expose
    @SerializedName("direct")
    private int direct;

    @Expose
    @SerializedName("link_type")
    private int linkType;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("mode")
    private int mode;

    @Expose
    @SerializedName("headers")
    private String headers;

    @Expose
    @SerializedName("host")
    private String host;

    @Expose
    @SerializedName("env")
    private int env;

    @Expose
    @SerializedName("stream_type")
    private int streamType;

    @Expose
    @SerializedName("needs_resolve")
    private int needsResolve;

    @Expose
    @SerializedName("error_message")
    private String errorMessage;

    @Expose
    @SerializedName("app_name")
    private String appName;

    @Expose
    @SerializedName("priority")
    private int priority;

    @Expose
    @SerializedName("bitrate")
    private int bitrate;

    @Expose
    @SerializedName("rank")
    private int rank;

    @Expose
    @SerializedName("file_name")
    private String fileName;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * Read into an int: a size above 2147483647 makes Gson fail the whole parse rather than store
     * a wrapped value.
     */
    @Expose
    @SerializedName("size")
    private int size;

    @Expose
    @SerializedName("format")
    private String format;

    @Expose
    @SerializedName("cast_type")
    private int castType;

    /**
     * Returns the superclass's getDrmLicenceUri value under the -se spelling.
     */
    public String getDrmLicenseUri() {
        return getDrmLicenceUri();
    }

    // Other names the callers use for the same flags.
    public int getEmbedFlag() {
        // getEmbedFlag, getHlsFlag, getDrmFlag and getResolveFlag each return the value of the
        // superclass getter they call, unchanged.
        return getEmbed();
    }

    public int getHlsFlag() {
        return getHls();
    }

    public int getDrmFlag() {
        return getDrm();
    }

    public int getResolveFlag() {
        return getResolvable();
    }

    /**
     * getDirectFlag and getDirect both return direct, and needsResolve() and getNeedsResolve()
     * both return needs_resolve.
     */
    public int getDirectFlag() {
        return direct;
    }

    public int needsResolve() {
        return needsResolve;
    }

    public java.util.List<subtitles.SubtitleTrack> getSubtitles() {
        return subtitles;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public java.util.List getVideos() {
        return videos;
    }

    public int getDrmType() {
        return drmType;
    }

    public String getQualityLabel() {
        return qualityLabel;
    }

    public int getDirect() {
        return direct;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getTitle() {
        return title;
    }

    public int getMode() {
        return mode;
    }

    public String getHeaders() {
        return headers;
    }

    public String getHost() {
        return host;
    }

    public int getEnv() {
        return env;
    }

    public int getStreamType() {
        return streamType;
    }

    public int getNeedsResolve() {
        return needsResolve;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getAppName() {
        return appName;
    }

    public int getPriority() {
        return priority;
    }

    public int getBitrate() {
        return bitrate;
    }

    public int getRank() {
        return rank;
    }

    public String getFileName() {
        return fileName;
    }

    public String getDescription() {
        return description;
    }

    public int getSize() {
        return size;
    }

    public String getFormat() {
        return format;
    }

    public int getCastType() {
        return castType;
    }
}
