/*
 * Gson maps a four-key JSON reply onto this class: status, password, message and subscription.
 * There is no constructor or setter, so values arrive only through deserialization, and message
 * has no getter.
 */
package api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FavoriteState {
    @Expose
    @SerializedName("status")
    private int status;

    @Expose
    @SerializedName("password")
    private String password;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("subscription")
    private String subscription;

    public final String getPassword() {
        return this.password;
    }

    public final int getStatus() {
        return this.status;
    }

    public final String getSubscription() {
        return this.subscription;
    }
}
