/*
 * Gson model for a license lookup reply, mapping the code, item, license and buyer JSON keys onto
 * private fields. Getters expose license, item and buyer, while code has none.
 */
package app.stream;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LicenseInfo {
    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("item")
    private Product item;
    @Expose
    @SerializedName("license")
    private String license;
    @Expose
    @SerializedName("buyer")
    private String buyer;
      public String getLicense() {
        return license;
    }

    public Product getItem() {
        return item;
    }

    public String getBuyer() {
        return buyer;
    }

}
