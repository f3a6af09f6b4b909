package downloadparams;

import android.os.Parcel;
import android.os.Parcelable;

import adddownload.DownloadInitParams;

/**
 * What the download manager's browser hands the add-download screen (under "init_params"): the
 * link a page offered for download.
 */
public class AddDownloadParams implements Parcelable {
    public String url;

    public AddDownloadParams() {
    }

    protected AddDownloadParams(Parcel in) {
        url = in.readString();
    }

    /** The add-download form's own parameters for this link. */
    public DownloadInitParams toInitParams() {
        DownloadInitParams params = new DownloadInitParams();
        params.url = url;
        return params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    public static final Creator<AddDownloadParams> CREATOR = new Creator<AddDownloadParams>() {
        @Override
        public AddDownloadParams createFromParcel(Parcel in) {
            return new AddDownloadParams(in);
        }

        @Override
        public AddDownloadParams[] newArray(int size) {
            return new AddDownloadParams[size];
        }
    };
}
