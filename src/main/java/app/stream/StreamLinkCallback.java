package app.stream;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One link of a server reply (ServerResponse's qualities and result entries): the file URL and its
 * quality label.
 */
public class StreamLinkCallback {
    @SerializedName("file")
    @Expose
    private String file;

    @SerializedName("label")
    @Expose
    private String label;

    public String getFile() {
        return file;
    }

    public String getLabel() {
        return label;
    }
}
