/*
 * Holds one resume point for a title: Gson-mapped resume ids, the title strings, the device, and
 * the position, window and duration, plus two profile strings that are filled only through
 * setters. It passes between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor keep the same field order and put a presence byte before each nullable Integer. Many
 * getters are aliases, so callers that use different names read the same underlying field.
 */
package api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProgressInfo implements Parcelable {

    @Expose
    @SerializedName("user_resume_id")
    private int userResumeId;

    @Expose
    @SerializedName("userMainId")
    private int userMainId;

    /**
     * Gson reads this value from the JSON key "c", and subtitle from "d", not from keys that match
     * the field names.
     */
    @Expose
    @SerializedName("c")
    private String title;

    @Expose
    @SerializedName("d")
    private String subtitle;

    @Expose
    @SerializedName("tmdb")
    private String tmdb;

    @Expose
    @SerializedName("deviceId")
    private String deviceId;

    /**
     * The three resume numbers are boxed so that a missing JSON key stays null; the presence byte
     * carries that null across a parcel.
     */
    @Expose
    @SerializedName("resumeWindow")
    private Integer resumeWindow;

    @Expose
    @SerializedName("resumePosition")
    private Integer resumePosition;

    @Expose
    @SerializedName("movieDuration")
    private Integer movieDuration;

    @Expose
    @SerializedName("type")
    private String type;

    // Profile columns of the "resume" table (app.dao.ResumeByTmdbQuery reads them).
    private String userprofileHistory;

    private String userprofileResume;

    /**
     * Only tmdb is set here; the int ids stay 0, and the boxed numbers and other strings stay null
     * until setters or Gson fill them.
     */
    public ProgressInfo(String tmdb) {
        this.tmdb = tmdb;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final Integer getMovieDuration() {
        return this.movieDuration;
    }

    public final Integer getResumePosition() {
        return this.resumePosition;
    }

    public final Integer getResumeWindow() {
        return this.resumeWindow;
    }

    /**
     * This is a raw Creator typed on Object. createFromParcel delegates to the Parcel constructor,
     * so the reading order is defined there.
     */
    public static final Creator<ProgressInfo> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new ProgressInfo(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new ProgressInfo[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getTmdb() {
        return this.tmdb;
    }

    public final String getType() {
        return this.type;
    }

    public final int getUserMainId() {
        return this.userMainId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getUserResumeId() {
        return this.userResumeId;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    // Other names the playback and detail screens use for the resume values.
    public final Integer getPosition() {
        return this.resumePosition;
    }

    /**
     * getPosition, getProgress and getCurrent all return resumePosition, so setResumePosition
     * changes all three.
     */
    public final Integer getProgress() {
        return this.resumePosition;
    }

    public final Integer getCurrent() {
        return this.resumePosition;
    }

    /**
     * getDuration and getTotal both return movieDuration.
     */
    public final Integer getDuration() {
        return this.movieDuration;
    }

    public final Integer getTotal() {
        return this.movieDuration;
    }

    /**
     * getEpisodeId, getMediaId, getMediaUrl and getId all return tmdb, so setTmdb changes what
     * every one of them returns.
     */
    public final String getEpisodeId() {
        return this.tmdb;
    }

    public final String getMediaId() {
        return this.tmdb;
    }

    /** The title the resume point belongs to, as the player's resume observer compares it (app.observer.ActionObserver). */
    public final String getMediaUrl() {
        return this.tmdb;
    }

    public final String getId() {
        return this.tmdb;
    }

    public final String getOwnerId() {
        return this.deviceId;
    }

    /** An int, so that the resume observers' == with the account's Integer id compares the numbers, past 127 too. */
    public final int getUserId() {
        return this.userMainId;
    }

    public final String getUserprofileHistory() {
        return this.userprofileHistory;
    }

    public final void setUserprofileHistory(String userprofileHistory) {
        this.userprofileHistory = userprofileHistory;
    }

    public final String getUserprofileResume() {
        return this.userprofileResume;
    }

    public final void setUserprofileResume(String userprofileResume) {
        this.userprofileResume = userprofileResume;
    }

    public final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public final void setMovieDuration(Integer movieDuration) {
        this.movieDuration = movieDuration;
    }

    public final void setResumePosition(Integer resumePosition) {
        this.resumePosition = resumePosition;
    }

    public final void setResumeWindow(Integer resumeWindow) {
        this.resumeWindow = resumeWindow;
    }

    public final void setTmdb(String tmdb) {
        this.tmdb = tmdb;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setUserMainId(int userMainId) {
        this.userMainId = userMainId;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setUserResumeId(int userResumeId) {
        this.userResumeId = userResumeId;
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The write order here must match the read order in ProgressInfo(Parcel) field by field;
        // swapping two writes would give the reader wrong values or misalign every later read.
        parcel.writeInt(this.userResumeId);
        parcel.writeInt(this.userMainId);
        parcel.writeString(this.title);
        parcel.writeString(this.subtitle);
        parcel.writeString(this.tmdb);
        parcel.writeString(this.deviceId);
        // Each nullable Integer is preceded by a presence byte (0 = null, 1 = value follows)
        int present;
        // Example: resumeWindow null, resumePosition 300 and movieDuration 1200 are written as
        // byte 0, then byte 1 and int 300, then byte 1 and int 1200.
        if (this.resumeWindow == null) {
            present = 0;
            parcel.writeByte((byte) present);
        } else {
            present = 1;
            parcel.writeByte((byte) present);
            // Unboxing happens only after the null check, so it cannot throw.
            int resumeWindow = this.resumeWindow;
            parcel.writeInt(resumeWindow);
        }

        if (this.resumePosition == null) {
            present = 0;
            parcel.writeByte((byte) present);
        } else {
            present = 1;
            parcel.writeByte((byte) present);
            int resumePosition = this.resumePosition;
            parcel.writeInt(resumePosition);
        }

        if (this.movieDuration == null) {
            present = 0;
            parcel.writeByte((byte) present);
        } else {
            present = 1;
            parcel.writeByte((byte) present);
            int movieDuration = this.movieDuration;
            parcel.writeInt(movieDuration);
        }

        // type is written last, after the three optional numbers, and it must also be read last.
        parcel.writeString(this.type);
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them; the two profile strings
     * are not in the stream and stay null.
     */
    public ProgressInfo(Parcel parcel) {
        this.userResumeId = parcel.readInt();
        this.userMainId = parcel.readInt();
        String title = parcel.readString();
        this.title = title;
        String subtitle = parcel.readString();
        this.subtitle = subtitle;
        String tmdb = parcel.readString();
        this.tmdb = tmdb;
        String deviceId = parcel.readString();
        this.deviceId = deviceId;
        // Any nonzero presence byte is treated as a value, although the writer only ever writes 0
        // or 1.
        byte present = parcel.readByte();

        if (present == (byte) 0) {
            this.resumeWindow = null;
        } else {
            int resumeWindow = parcel.readInt();
            this.resumeWindow = resumeWindow;
        }

        present = parcel.readByte();

        if (present == (byte) 0) {
            this.resumePosition = null;
        } else {
            int resumePosition = parcel.readInt();
            this.resumePosition = resumePosition;
        }

        present = parcel.readByte();

        if (present == (byte) 0) {
            this.movieDuration = null;
        } else {
            int movieDuration = parcel.readInt();
            this.movieDuration = movieDuration;
        }

        String type = parcel.readString();
        this.type = type;
    }

    // Record-style names that SerieDetailsActivity.updateProgress reads.
    public final String itemId() {
        // These methods delegate to the alias getters rather than to the fields, so they return
        // whatever those getters return.
        return getTmdb();
    }

    public final Integer position() {
        return getPosition();
    }

    public final Integer duration() {
        return getDuration();
    }

    public final String owner() {
        return getDeviceId();
    }
}
