/*
 * Holds one title as Gson fills it from JSON, and carries part of that title between Android
 * components as a Parcelable. Gson maps each field by its @SerializedName key, and the getters
 * expose the fields read-only. writeToParcel and the Parcel constructor work as a pair: they must
 * write and read the same fields in the same order. Only id, featuredId, title, posterPath, type
 * and genre take part in that exchange.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StreamInfo implements Parcelable
{

	@SerializedName("quality")
	@Expose
	private String quality;
	@SerializedName("id")
	@Expose
	private Integer id;
	@SerializedName("title")
	@Expose
	private String title;
	@SerializedName("poster_path")
	@Expose
	private String posterPath;
	@SerializedName("genre")
	@Expose
	private String genre;
	@SerializedName("release_date")
	@Expose
	private String releaseDate;
	@SerializedName("vote_average")
	@Expose
	private float voteAverage;
	@SerializedName("type")
	@Expose
	private String type;
	@SerializedName("featured_id")
	@Expose
	private Integer featuredId;
	@SerializedName("enable_miniposter")
	@Expose
	private int enableMiniposter;
	@SerializedName("miniposter")
	@Expose
	private String miniposter;
	@SerializedName("custom")
	@Expose
	private Integer custom;
	@SerializedName("custom_link")
	@Expose
	private String customLink;
	/**
	 * The JSON key is spelled "premuim"; Gson matches it exactly, so changing the string here
	 * stops this field from being filled.
	 */
	@SerializedName("premuim")
	@Expose
	private int premium;

    /**
     * Reads fields in exactly the order writeToParcel wrote them: a presence byte and an int for
     * id, the same for featuredId, then four strings. Fields that are not written, such as
     * quality, releaseDate, voteAverage and premium, stay at their Java defaults (null or 0) after
     * a round trip.
     */
    public StreamInfo(Parcel in) {
        // A 0 byte means the Integer was null, so no int follows and none must be read; any other
        // byte means an int comes next.
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readInt();
        }
        if (in.readByte() == 0) {
            this.featuredId = null;
        } else {
            this.featuredId = in.readInt();
        }
        this.title = in.readString();
        this.posterPath = in.readString();
        this.type = in.readString();
		this.genre = in.readString();
		
    }

    public static final Creator<StreamInfo> CREATOR = new Creator<StreamInfo>() {
        @Override
        public StreamInfo createFromParcel(Parcel in) {
            return new StreamInfo(in);
        }

        @Override
        public StreamInfo[] newArray(int size) {
            return new StreamInfo[size];
        }
    };

	public String getQuality() {
		return quality;
	}

	public Integer getFeaturedId()
	{
		return featuredId;
	}

	public String getCustomLink() {
		return customLink;
	}

	public int getEnableMiniposter() {
		return enableMiniposter;
	}

	public String getGenre() {
		return genre;
	}

	public String getMiniposter() {
		return miniposter;
	}

	public String getPosterPath() {
		return posterPath;
	}

	public int getPremium() {
		return premium;
	}

	public String getReleaseDate() {
		return releaseDate;
	}

	public String getTitle() {
		return title;
	}

	public float getVoteAverage() {
		return voteAverage;
	}

	public String getType() {
		return type;
	}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nullable Integer gets a presence byte first: 0 for null, or 1 followed by the
        // value. For example, id 42 writes 1 then 42, and the constructor mirrors this.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        if (featuredId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(featuredId);
        }
        dest.writeString(title);
        dest.writeString(posterPath);
        dest.writeString(type);
        dest.writeString(genre);
	}

    @Override
    public int describeContents() {
        return 0;
    }

    /** The title's id (the watch-list toggle and stream detail lookups send it). */
    public Integer getId() {
        return id;
    }
}
