/*
 * Holds one movie record that Gson fills from JSON, with each field bound to its snake_case key,
 * and lets it move between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor are a pair: a Parcel carries no field names, so both must handle the same fields in
 * the same order. CREATOR rebuilds instances through that constructor. Only the fields written
 * there survive parceling, and link is not among them.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Movie implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer movieId;
    @SerializedName("tmdb_id")
    @Expose
    private String tmdbId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("overview")
    @Expose
    private String overview;
    @SerializedName("poster_path")
    @Expose
    private String posterPath;
    @SerializedName("backdrop_path")
    @Expose
    private String backdropPath;
    @SerializedName("genre")
    @Expose
    private String genre;
    @SerializedName("trailer_id")
    @Expose
    private String trailerId;
    @SerializedName("release_date")
    @Expose
    private String releaseDate;
    @SerializedName("link")
    @Expose
    private Object link;
    @SerializedName("views")
    @Expose
    private Integer views;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    /**
     * Reads fields in exactly the order writeToParcel writes them; swapping two readString calls
     * would silently put one field's text into another.
     */
    public Movie(Parcel in) {
        // A leading byte says whether the nullable Integer follows: 0 means null and no int is
        // read, anything else means an int comes next.
        if (in.readByte() == 0) {
            movieId = null;
        } else {
            movieId = in.readInt();
        }
        tmdbId = in.readString();
        title = in.readString();
        overview = in.readString();
        posterPath = in.readString();
        backdropPath = in.readString();
        genre = in.readString();
        trailerId = in.readString();
        releaseDate = in.readString();
        if (in.readByte() == 0) {
            views = null;
        } else {
            views = in.readInt();
        }
        createdAt = in.readString();
        updatedAt = in.readString();
    }

    /**
     * Android requires this static field for Parcelable types and uses it to rebuild single Movie
     * objects and arrays of them.
     */
    public final static Parcelable.Creator<Movie> CREATOR = new Creator<Movie>() {
        @Override
        public final Movie createFromParcel(Parcel in) {
            return new Movie(in); }

        @Override
        public final Movie[] newArray(int size) {
            return new Movie[size]; }
    };

    public final String getBackdropPath() {
        return backdropPath;
    }

    public final String getGenre() {
        return genre;
    }

    public final Integer getMovieId() {
        return movieId;
    }

    public final String getOverview() {
        return overview;
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getPosterPath() {
        return posterPath;
    }

    public final String getReleaseDate() {
        return releaseDate;
    }

    public final String getTitle() {
        return title;
    }

    public final String getTrailerId() {
        return trailerId;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Writes a presence byte before each nullable Integer, e.g. movieId 42 becomes byte 1 then
        // int 42, while null becomes a lone byte 0, matching the constructor's checks.
        if (movieId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(movieId);
        }
        dest.writeString(tmdbId);
        dest.writeString(title);
        dest.writeString(overview);
        dest.writeString(posterPath);
        dest.writeString(backdropPath);
        dest.writeString(genre);
        dest.writeString(trailerId);
        dest.writeString(releaseDate);
        if (views == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(views);
        }
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
    }
}
