/*
 * A reduced title holding id, tmdb id, poster and name in its own fields, served by final getters
 * that override MediaTitle's. The setters for those four throw. getTitle, getLink and
 * getBackdropPath are not overridden, so on a stub built here they return the inherited fields,
 * which start null.
 */
package media;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MediaStub extends MediaTitle {
    @Expose
    @SerializedName("id")
    private String stubId;
    @Expose
    @SerializedName("tmdb_id")
    private String stubTmdbId;
    @Expose
    @SerializedName("poster_path")
    private String stubPosterPath;
    @Expose
    @SerializedName("name")
    private String stubName;

    public MediaStub(String id, String tmdbId, String posterPath, String name) {
        stubId = id;
        stubTmdbId = tmdbId;
        stubPosterPath = posterPath;
        stubName = name;
    }

    // ── Minimal accessors ─────────────────────────────────────────────────────

    @Override
    public final String getId() {
        return stubId;
    }

    @Override
    public final String getTmdbId() {
        return stubTmdbId;
    }

    @Override
    public final String getPosterPath() {
        return stubPosterPath;
    }

    /**
     * Overriding getName also changes MediaTitle.name(), which delegates here and so returns
     * stubName.
     */
    @Override
    public final String getName() {
        return stubName;
    }

    // ── Setters are not supported on this type ────────────────────────────────

    @Override
    public final void setId(String id) {
        // As in MediaPreview, throw null surfaces as a NullPointerException.
        throw null;
    }

    @Override
    public final void setName(String name) {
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
}
