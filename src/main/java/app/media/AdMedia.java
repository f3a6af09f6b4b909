/*
 * Gson model: each field is filled from the JSON key named in its @SerializedName, and the getters
 * return the stored values unchanged.
 */
package app.media;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The VAST ad settings the backend serves under "ads".
 */
public class AdMedia {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("link")
    private String link;

    @Expose
    @SerializedName("click_through_url")
    private String clickThroughUrl;

    /**
     * A primitive int, so an absent "custom_vast" key reads as 0, while a missing id stays null.
     */
    @Expose
    @SerializedName("custom_vast")
    private int customVast;

    /**
     * Kept as the raw string the backend sends; nothing here parses it.
     */
    @Expose
    @SerializedName("duration")
    private String duration;

    public Integer getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public String getClickThroughUrl() {
        return clickThroughUrl;
    }

    public int getCustomVast() {
        return customVast;
    }

    public String getDuration() {
        return duration;
    }
}
