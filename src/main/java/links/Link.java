/*
 * Holds a title's certification or named link. Gson fills the private fields from the JSON keys
 * named by @SerializedName, and each field is read back through its getter. As a Parcelable, it
 * writes its six strings in a fixed order, and the Parcel constructor reads them back in that same
 * order.
 */
package links;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A certification (rating code, label and meaning) or a named link of a title.
 */
public class Link implements Parcelable {

    @Expose
    @SerializedName("label")
    private String label;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("meaning")
    private String meaning;

    @Expose
    @SerializedName("code")
    private String code;

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getMeaning() {
        return meaning;
    }

    public String getCode() {
        return code;
    }

    // Parcelable: the certification is handed to the movie screen's certification button
    // (ActionClickListener3 keeps it as a Parcelable).
    public Link() {
    }

    /**
     * The reads must follow the order in writeToParcel exactly (label, name, url, title, meaning,
     * code). Swapping two lines would put values into the wrong fields.
     */
    protected Link(Parcel in) {
        label = in.readString();
        name = in.readString();
        url = in.readString();
        title = in.readString();
        meaning = in.readString();
        code = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild a Link from a Parcel. newArray
     * returns an array of the requested size with every slot null.
     */
    public static final Creator<Link> CREATOR = new Creator<Link>() {
        @Override
        public Link createFromParcel(Parcel in) {
            return new Link(in);
        }

        @Override
        public Link[] newArray(int size) {
            return new Link[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(name);
        dest.writeString(url);
        dest.writeString(title);
        dest.writeString(meaning);
        dest.writeString(code);
    }
}
