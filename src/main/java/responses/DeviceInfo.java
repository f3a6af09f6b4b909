package responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One device of the account's device list; its id names it in user/device/delete/{id}.
 */
public class DeviceInfo {
    @Expose
    @SerializedName("id")
    private int id;

    public final int getId() {
        return this.id;
    }
}
