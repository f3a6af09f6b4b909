/*
 * Fixes six title values at construction and serves them through final getters that override
 * MediaTitle's, leaving the inherited fields with the same meaning untouched. Each matching setter
 * is final and throws, while inherited members not overridden here, such as getName, setName or
 * getType, still use MediaTitle's own fields.
 */
package media;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MediaPreview extends MediaTitle {
    @Expose
    @SerializedName("id")
    private String previewId;
    @Expose
    @SerializedName("poster_path")
    private String previewPosterPath;
    @Expose
    @SerializedName("title")
    private String previewTitle;
    @Expose
    @SerializedName("backdrop_path")
    private String previewBackdropPath;
    @Expose
    private String previewLink;
    @Expose
    @SerializedName("tmdb_id")
    private String previewTmdbId;

    /**
     * tmdbId comes second in the arguments but is stored last, and every inherited field keeps the
     * default from MediaTitle's no-argument constructor.
     */
    public MediaPreview(String id, String tmdbId, String posterPath, String title, String backdropPath, String link) {
        previewId = id;
        previewPosterPath = posterPath;
        previewTitle = title;
        previewBackdropPath = backdropPath;
        this.previewLink = link;
        this.previewTmdbId = tmdbId;
    }

    // ── Minimal accessors ─────────────────────────────────────────────────────

    @Override
    public final String getId() {
        return previewId;
    }

    @Override
    public final String getTmdbId() {
        return previewTmdbId;
    }

    @Override
    public final String getPosterPath() {
        return previewPosterPath;
    }

    @Override
    public final String getTitle() {
        return previewTitle;
    }

    @Override
    public final String getBackdropPath() {
        return previewBackdropPath;
    }

    @Override
    public final String getLink() {
        return previewLink;
    }

    // ── Setters are not supported on this type ────────────────────────────────

    @Override
    public final void setId(String id) {
        // throw null raises a NullPointerException, so any call to these setters fails at runtime.
        throw null;
    }

    @Override
    public final void setTmdbId(String tmdbId) {
        throw null;
    }

    @Override
    public final void setPosterPath(String posterPath) {
        throw null;
    }

    @Override
    public final void setTitle(String title) {
        throw null;
    }

    @Override
    public final void setBackdropPath(String backdropPath) {
        throw null;
    }

    @Override
    public final void setLink(String link) {
        throw null;
    }
}
