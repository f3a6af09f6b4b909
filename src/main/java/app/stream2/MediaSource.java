/*
 * Holds one playable or downloadable source for a title as Gson reads it from JSON.
 * @SerializedName maps each field to its JSON key, and @Expose marks it, which matters when the
 * Gson instance is built to skip fields without that mark. Flags such as drm, hls, embed and
 * torrent arrive as ints rather than booleans. A source can carry a nested list of sources of the
 * same type under episode_stream. Besides the plain getters, several methods return the same
 * fields under other names, so one field can be reached through more than one method.
 */
package app.stream2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MediaSource
{
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * name, server and link arrive as separate keys; the record-style link() and server() further
     * down return server and link respectively.
     */
    @Expose
    @SerializedName("server")
    private String server;
    @Expose
    @SerializedName("lang")
    private String lang;
    @Expose
    @SerializedName("link")
    private String link;
    @Expose
    @SerializedName("header")
    private String header;
    @Expose
    @SerializedName("type")
    private int type;
    @Expose
    @SerializedName("useragent")
    private String userAgent;
    /**
     * drm is an int flag; drmUuid and drmLicenceUri beside it are kept as text.
     */
    @Expose
    @SerializedName("drm")
    private int drm;
    @Expose
    @SerializedName("drmuuid")
    private String drmUuid;
    @Expose
    @SerializedName("drmlicenceuri")
    private String drmLicenceUri;
    @Expose
    @SerializedName("hls")
    private int hls;
    @Expose
    @SerializedName("linkpremuim")
    private int linkPremium;
    @Expose
    @SerializedName("downloadonly")
    private int downloadOnly;
    @Expose
    @SerializedName("embed")
    private int embed;
    @Expose
    @SerializedName("torrent")
    private  int torrent;
    @Expose
    @SerializedName("external")
    private int external;

    @Expose
    @SerializedName("supported_hosts")
    private int supportedHosts;
    /**
     * Returns the nested sources as parsed, which is null when the JSON has no episode_stream key,
     * because Gson leaves absent fields at their defaults.
     */
    public final List<MediaSource> getEpisodeStream()
    {
        return episodeStream;
    }

    @Expose
    @SerializedName("youtubelink")
    private int youtubeLink;
    /**
     * Nested entries are parsed as MediaSource too, so each can carry its own episode_stream list.
     */
    @Expose
    @SerializedName("episode_stream")
    private List<MediaSource> episodeStream;

    @Expose
    @SerializedName("referer")
    private String referer;
    /**
     * resolvable is returned by both getResolvable and getNeedsResolver.
     */
    @Expose
    @SerializedName("resolvable")
    private int resolvable;
    @Expose
    @SerializedName("featured")
    private int featured;
    public final String getName() {
        return name;
    }
    public final String getReferer() {
        return referer;
    }
    public final int getResolvable() {
        return resolvable;
    }
    public final int getFeatured() {
        return featured;
    }
    public final int getDownloadOnly() {
        return downloadOnly;
    }
    /**
     * label, quality and url come from their own JSON keys, separate from link.
     */
    @Expose
    @SerializedName("label")
    private String label;
    @Expose
    @SerializedName("quality")
    private String quality;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("source")
    private String source;
    @Expose
    @SerializedName("stream_option")
    private String streamOption;
    @Expose
    @SerializedName("stream_extra")
    private String streamExtra;
    /**
     * resolverType and streamSource are int codes that their getters return unchanged.
     */
    @Expose
    @SerializedName("resolver_type")
    private int resolverType;
    @Expose
    @SerializedName("stream_source")
    private int streamSource;
    /**
     * intro_start and intro_end are kept as the strings they arrive as in the JSON.
     */
    @Expose
    @SerializedName("intro_start")
    private String introStart;
    @Expose
    @SerializedName("intro_end")
    private String introEnd;
    @Expose
    @SerializedName("duration_run")
    private int durationRun;
    public final int getType() {
        return type;
    }
    public final String getLabel() {
        return label;
    }
    public final String getQuality() {
        return quality;
    }
    public final String getUrl() {
        return url;
    }
    public final String getSource() {
        return source;
    }
    public final String getStreamOption() {
        return streamOption;
    }
    public final String getStreamExtra() {
        return streamExtra;
    }
    public final int getResolverType() {
        return resolverType;
    }
    public final int getStreamSource() {
        return streamSource;
    }
    public final String getIntroStart() {
        return introStart;
    }
    public final String getIntroEnd() {
        return introEnd;
    }
    public final int getDurationRun() {
        return durationRun;
    }
    // Other names the callers use for the same values.
    public final String getReferrer() {
        return referer;
    }
    /**
     * Returns drmLicenceUri, the same value as getDrmLicenceUri.
     */
    public final String getDrmLicenseUrl() {
        return drmLicenceUri;
    }
    public final int getNeedsResolver() {
        return resolvable;
    }
    public final String getServer() {
        return server;
    }

    public final int getDrm() {
        return drm;
    }

    public final String getDrmLicenceUri() {
        return drmLicenceUri;
    }

    public final String getDrmUuid() {
        return drmUuid;
    }

    public final int getEmbed() {
        return embed;
    }

    public final int getExternal() {
        return external;
    }

    public final int getHls() {
        return hls;
    }

    public final int getLinkPremium() {
        return linkPremium;
    }

    public final String getUserAgent() {
        return userAgent;
    }

    public final String getHeader() {
        return header;
    }

    public final String getLang() {
        return lang;
    }

    public final String getLink() {
        return link;
    }

    public final int getSupportedHosts() {
        return supportedHosts;
    }

    /**
     * Returns only the language, so any view that shows this object through toString shows its
     * lang text.
     */
    @Override
    public final String toString() {
        return lang;
    }

    // Record-style names that SerieDetailsActivity.launchPlayer reads; frontLink, captionLink and
    // backup stand where AnimeDetailsActivity passes the header, the user agent and the DRM flag.
    // launchPlayer hands link() where AnimeDetailsActivity passes the server's name and server()
    // where it passes the stream's address (the slot the player plays, as launchPlayerWithSource's
    // picked quality's url), so these two give those.
    public final String link() {
        return getServer();
    }

    public final String server() {
        return getLink();
    }

    /**
     * Returns the linkpremuim flag.
     */
    public final int premium() {
        return getLinkPremium();
    }

    public final String frontLink() {
        return getHeader();
    }

    public final String captionLink() {
        return getUserAgent();
    }

    public final int backup() {
        return getDrm();
    }

    /** The "external" flag under the name the live TV player chooser hands the external players. */
    public final int getExternalSource() {
        return external;
    }
}
