/*
 * Carries the add-download dialog's starting values through a Parcel, where null means the
 * dialog's default applies. The parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, so adding or moving a field means changing both in step.
 */
package adddownload;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the add-download dialog starts with (a launch intent may hand them under "init_params");
 * unset values (null) take the dialog's defaults.
 */
public final class DownloadInitParams implements Parcelable {
    public String url;
    public String fileName;
    public String userAgent;
    public String referer;
    /** "0" movie, "1"/"2" episode (as the download list shows it). */
    public String type;
    public String mediaId;
    public String title;
    public String backdropPath;
    public Uri dirPath;
    public Boolean retry;
    public Boolean replaceFile;
    public Boolean unmeteredOnly;
    public Integer numPieces;

    /**
     * Leaves every field null, so a dialog started from it takes all its defaults.
     */
    public DownloadInitParams() {
    }

    DownloadInitParams(Parcel in) {
        url = in.readString();
        fileName = in.readString();
        userAgent = in.readString();
        referer = in.readString();
        type = in.readString();
        mediaId = in.readString();
        title = in.readString();
        backdropPath = in.readString();
        // A null Uri survives the trip: writeParcelable writes a null marker and readParcelable
        // returns null for it.
        dirPath = in.readParcelable(Uri.class.getClassLoader());
        // Boxed values go through writeValue and readValue, which keep null. For example, a retry
        // of null is written as a null value and read back as null, not as false.
        retry = (Boolean) in.readValue(Boolean.class.getClassLoader());
        replaceFile = (Boolean) in.readValue(Boolean.class.getClassLoader());
        unmeteredOnly = (Boolean) in.readValue(Boolean.class.getClassLoader());
        numPieces = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(fileName);
        dest.writeString(userAgent);
        dest.writeString(referer);
        dest.writeString(type);
        dest.writeString(mediaId);
        dest.writeString(title);
        dest.writeString(backdropPath);
        dest.writeParcelable(dirPath, flags);
        dest.writeValue(retry);
        dest.writeValue(replaceFile);
        dest.writeValue(unmeteredOnly);
        dest.writeValue(numPieces);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DownloadInitParams> CREATOR = new Parcelable.Creator<DownloadInitParams>() {
        @Override
        public DownloadInitParams createFromParcel(Parcel in) {
            // Goes through the package-private parcel constructor, the only path that reads from a
            // parcel.
            return new DownloadInitParams(in);
        }

        @Override
        public DownloadInitParams[] newArray(int size) {
            return new DownloadInitParams[size];
        }
    };
}
