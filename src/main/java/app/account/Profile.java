package app.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A profile of the signed-in account (the "profiles" list of the user record).
 */
public class Profile {

    @Expose
    @SerializedName("id")
    public Integer id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("avatar")
    private String avatar;

    @Expose
    @SerializedName("user_id")
    private Integer userId;

    public Profile() {
    }

    /** A profile as stored in the preferences (app.prefs.AppSettings reads the picked one back). */
    public Profile(Integer id, String name, String avatar, Integer userId) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
        this.userId = userId;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public Integer getUserId() {
        return userId;
    }

    /** The profile's id (= getId()), as the series screen's continue-watching lookup reads it. */
    public Integer getProfileId() {
        return id;
    }
}
