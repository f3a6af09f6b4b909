/*
 * Gson target for a credits payload: a subject id, cast and crew lists of CastMember, and three
 * social profile ids. Both lists stay null when the JSON omits them. Getters exist only for the
 * cast list and the three profile ids.
 */
package app.model.credits;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreditsResponse {
    @SerializedName("id")
    private Integer id;
    @SerializedName("cast")
    private List<CastMember> cast = null;
    @SerializedName("crew")
    private List<CastMember> crew = null;
    @SerializedName("facebook_id")
    @Expose
    private String facebookId;
    @SerializedName("instagram_id")
    @Expose
    private String instagramId;
    @SerializedName("twitter_id")
    @Expose
    private String twitterId;

    public final List<CastMember> getCast() {
        return cast;
    }

    public final String getFacebookId() {
        return facebookId;
    }

    public final String getInstagramId() {
        return instagramId;
    }

    public final String getTwitterId() {
        return twitterId;
    }
}
