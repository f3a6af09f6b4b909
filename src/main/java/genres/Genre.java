/*
 * Holds a genre's id, name, image URL and poster path, filled by Gson from each field's JSON key,
 * and copies them to and from a Parcel in one fixed order.
 */
package genres;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A genre of a title (also a genre row or category of the browse screens). Parcelable, because
 * MediaTitle parcels its genres with Genre.CREATOR.
 */
public class Genre implements Parcelable {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("image_url")
    private String imageUrl;

    @Expose
    @SerializedName("poster_path")
    private String posterPath;

    public Genre() {
    }

    protected Genre(Parcel in) {
        // A flag byte comes before the id: 0 means null and no int follows. For example, id 28
        // travels as byte 1, then int 28.
        id = in.readByte() == 0 ? null : in.readInt();
        name = in.readString();
        imageUrl = in.readString();
        posterPath = in.readString();
    }

    public static final Creator<Genre> CREATOR = new Creator<Genre>() {
        @Override
        public Genre createFromParcel(Parcel in) {
            return new Genre(in);
        }

        @Override
        public Genre[] newArray(int size) {
            return new Genre[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPosterPath() {
        return posterPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Unboxing a null id for writeInt would throw, so a null id is written as the single flag
        // byte 0.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        // The strings follow in the order the Parcel constructor reads them; reordering either
        // side would swap fields.
        dest.writeString(name);
        dest.writeString(imageUrl);
        dest.writeString(posterPath);
    }
}
