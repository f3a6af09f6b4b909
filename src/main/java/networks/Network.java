package networks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A TV network (networks/lists answer, "networks" list).
 */
public class Network {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("logo_path")
    private String logoPath;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogoPath() {
        return logoPath;
    }

    /** The name, as the networks tab's spinner shows each network. */
    @Override
    public String toString() {
        return name;
    }
}
