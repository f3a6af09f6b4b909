/*
 * Holds a version-check response mapped by Gson from the JSON keys crash, force_update, hash256,
 * auth and version. When a key is absent, the four flags stay false and version stays null. The
 * fields are read only through the getters.
 */
package update;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppVersionInfo {
    @SerializedName("crash")
    @Expose
    private boolean crash;

    @SerializedName("force_update")
    @Expose
    private boolean forceUpdate;

    @SerializedName("hash256")
    @Expose
    private boolean hash256;

    @SerializedName("auth")
    @Expose
    private boolean auth;

    @SerializedName("version")
    @Expose
    private String version;

    public final String getVersion() {
        return version;
    }

    public final boolean getAuth() {
        return auth;
    }

    public final boolean getCrash() {
        return crash;
    }

    public final boolean getForceUpdate() {
        return forceUpdate;
    }

    public final boolean getHash256() {
        return hash256;
    }
}
