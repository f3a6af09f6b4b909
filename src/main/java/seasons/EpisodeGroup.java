/*
 * Gson model of one season. Each field maps to the JSON name in its @SerializedName, and the class
 * has getters only, so its values come from deserialization. getNumber falls back from number to
 * seasonNumber, and toString gives the label the season spinners show.
 */
package seasons;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One season of a series or anime, with its episodes.
 */
public class EpisodeGroup {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("season_number")
    private Integer seasonNumber;

    @Expose
    @SerializedName("episodes")
    private java.util.List<model2.Episode> episodes;

    @Expose
    @SerializedName("number")
    private Integer number;

    @Expose
    @SerializedName("items")
    private java.util.List items;

    @Expose
    @SerializedName("season_name")
    private String seasonName;

    @Expose
    @SerializedName("url")
    private String url;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getSeasonNumber() {
        return seasonNumber;
    }

    public java.util.List<model2.Episode> getEpisodes() {
        return episodes;
    }

    /**
     * Prefers number and uses seasonNumber only when number is null. With number absent and
     * season_number 3 in the JSON, this returns 3; with both absent it returns null.
     */
    public Integer getNumber() {
        // The backend's seasons carry their number as season_number.
        return number != null ? number : seasonNumber;
    }

    public java.util.List getItems() {
        return items;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public String getUrl() {
        return url;
    }

    /** The name, as the season spinners list their items. */
    @Override
    public String toString() {
        return name;
    }
}
