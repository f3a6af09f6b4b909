/*
 * Holds one person entry from a credits payload, filled by Gson through the @SerializedName keys
 * and passed between Android components as a Parcelable. The same class also models lists whose
 * "data" key holds further CastMember entries, and its name and id are read by list widgets
 * through toString and getMediaId. Parceling uses one fixed field order: the Parcel constructor
 * must read exactly what writeToParcel writes, in the same sequence, or every later field is read
 * from the wrong slot.
 */
package app.model.credits;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CastMember implements Parcelable {
    @SerializedName("cast_id")
    private int castId;
    @SerializedName("character")
    private String character;
    @SerializedName("credit_id")
    private String creditId;
    @SerializedName("gender")
    private int gender;
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("order")
    private int order;
    @SerializedName("profile_path")
    private String profilePath;
    @SerializedName("biography")
    private String biography;
    @SerializedName("views")
    private int views;
    @SerializedName("birthday")
    private String birthday;
    @SerializedName("type")
    private String type;
    @SerializedName("place_of_birth")
    private String placeOfBirth;

    /** A genre's picture, when a genres list is read as these (the discover grid's cards show it). */
    @SerializedName("image_url")
    private String imageUrl;

    /**
     * Parcelable hook: createFromParcel rebuilds an entry through the Parcel constructor, and
     * newArray returns a typed array whose slots are all null.
     */
    public static final Creator<CastMember> CREATOR = new Creator<CastMember>() {
        @Override
        public CastMember createFromParcel(Parcel in) {
            return new CastMember(in);
        }

        @Override
        public CastMember[] newArray(int size) {
            return new CastMember[size];
        }
    };

    public final String getBiography() {
        return biography;
    }

    public final String getBirthday() {
        return birthday;
    }

    public final String getCharacter() {
        return character;
    }

    public final int getGender() {
        return gender;
    }

    @SerializedName("data")
    @Expose
    private List<CastMember> data = null;

    public final List<CastMember> getData() {
        return data;
    }

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    /** The name, as a spinner lists its items (the Live categories, the genres). */
    @Override
    public String toString() {
        return name;
    }

    public final String getProfilePath() {
        return profilePath;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final int getViews() {
        return views;
    }

    /**
     * Mirror of writeToParcel. Adding a field means adding a read here and a write there at the
     * same position in both methods.
     */
    public CastMember(Parcel in) {
        // Rebuilds each nested entry with the same CREATOR, so nesting of any depth round-trips. A
        // list written as null comes back as null.
        data = in.createTypedArrayList(CREATOR);
        type = in.readString();
        castId = in.readInt();
        character = in.readString();
        creditId = in.readString();
        gender = in.readInt();
        views = in.readInt();
        id = in.readInt();
        name = in.readString();
        order = in.readInt();
        profilePath = in.readString();
        biography = in.readString();
        birthday = in.readString();
        placeOfBirth = in.readString();
        imageUrl = in.readString();
    }

    /**
     * The write order here is the parcel layout that the Parcel constructor reads back.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Each nested entry is written through its own writeToParcel, so the list and its children
        // use the same layout.
        dest.writeTypedList(data);
        dest.writeString(type);
        dest.writeInt(castId);
        dest.writeString(character);
        dest.writeString(creditId);
        dest.writeInt(gender);
        dest.writeInt(views);
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(order);
        dest.writeString(profilePath);
        dest.writeString(biography);
        dest.writeString(birthday);
        dest.writeString(placeOfBirth);
        dest.writeString(imageUrl);
    }

    /**
     * The parceled content holds no file descriptors, so no content flags are set.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    /** An empty cast entry (the trailer screen builds genre labels from names). */
    public CastMember() {
    }

    /**
     * Also changes what toString returns, since toString returns the name.
     */
    public final void setName(String name) {
        this.name = name;
    }

    /** The id (= getId()) under the name the player's selection spinner reads for the picked genre entry. */
    public final int getMediaId() {
        return id;
    }
}
