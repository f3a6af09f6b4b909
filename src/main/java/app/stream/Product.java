package app.stream;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "item" of a purchase-code status answer (LicenseInfo): the id of the product the code was bought for.
 */
public class Product {

    @Expose
    @SerializedName("id")
    private int id;

    public int getId() {
        return id;
    }
}
