/*
 * Holds the changeable settings of one download and carries them between Android components as a
 * Parcelable. writeToParcel and CREATOR handle the same seven values in the same order. Each
 * nullable Boolean is encoded as one byte, so null, false and true all survive the round trip.
 */
package download;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class DownloadParams implements Parcelable {
    public String url;
    public String fileName;
    public String description;
    public Uri dirPath;
    /**
     * Both Boolean flags are tri-state: null means unset, and it stays distinct from false when
     * parcelled.
     */
    public Boolean unmeteredConnectionsOnly;
    public Boolean retry;
    public String checksum;

    public static final Parcelable.Creator<DownloadParams> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(final Parcel in) {
            // Uses the int constructor, whose argument is ignored, so this is equivalent to the
            // no-argument constructor.
            DownloadParams params = new DownloadParams(0);
            params.url = in.readString();
            params.fileName = in.readString();
            params.description = in.readString();
            // Uri's class loader is passed so that the nested Uri can be recreated from the
            // parcel.
            params.dirPath = in.readParcelable(Uri.class.getClassLoader());
            // -1 marks an unset flag
            byte b = in.readByte();
            // Example: byte 1 gives true, byte 0 gives false, and -1 leaves the field null; any
            // other positive byte would also read as true.
            if (b != -1) {
                params.unmeteredConnectionsOnly = b > 0;
            }
            b = in.readByte();
            if (b != -1) {
                params.retry = b > 0;
            }
            params.checksum = in.readString();
            return params;
        }

        @Override
        public final Object[] newArray(final int size) {
            return new DownloadParams[size];
        }
    };

    public DownloadParams() {}

    public DownloadParams(int ignored) {}

    @Override
    public final String toString() {
        return "ChangeableParams{" +
                "url='" + url + '\'' +
                ", fileName='" + fileName + '\'' +
                ", description='" + description + '\'' +
                ", dirPath=" + dirPath +
                ", unmeteredConnectionsOnly=" + unmeteredConnectionsOnly +
                ", retry=" + retry +
                ", checksum='" + checksum + '\'' +
                '}';
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(url);
        dest.writeString(fileName);
        dest.writeString(description);
        dest.writeParcelable(dirPath, flags);
        // Writes -1, 1 or 0 to match the reader's check. Reordering these writes without changing
        // CREATOR would shift every later value.
        if (unmeteredConnectionsOnly == null) dest.writeByte((byte) -1);
        else dest.writeByte((byte) (unmeteredConnectionsOnly ? 1 : 0));
        if (retry == null) dest.writeByte((byte) -1);
        else dest.writeByte((byte) (retry ? 1 : 0));
        dest.writeString(checksum);
    }
}
