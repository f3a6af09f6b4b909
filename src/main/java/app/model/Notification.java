/*
 * Holds a notification's title and message, filled from JSON through Gson's exposed field names
 * and passed between Android components as a Parcelable.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notification implements Parcelable {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Reads title, then message, the same order writeToParcel writes them; changing one order
     * without the other swaps the two fields.
     */
    public Notification(Parcel in) {
        title = in.readString();
        message = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances from a parcel.
     */
    public static final Creator<Notification> CREATOR = new Creator<Notification>() {
        @Override
        public Notification createFromParcel(Parcel in) {
            return new Notification(in);
        }

        @Override
        public Notification[] newArray(int size) {
            return new Notification[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeString(message);
    }
}
