package links;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A certification (rating code, label and meaning) or a named link of a title.
 */
public class Link {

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
}
