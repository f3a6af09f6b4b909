package billing;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One subscription plan of plans/plans/{code} (keys as the backend sends them); the plan card
 * shows its name, price and duration, and hands it to the payment screen as the "payment" extra.
 */
public class PaymentData implements Serializable {
    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("price")
    private String price;
    @SerializedName("currency")
    private String currency;
    @SerializedName("pack_duration")
    private String duration;
    /** The unit of pack_duration, when the backend names one. */
    @SerializedName("unit")
    private String unit;
    @SerializedName("stripe_plan_id")
    private String stripePlanId;
    @SerializedName("stripe_price_id")
    private String stripePriceId;
    @SerializedName("pack_id")
    private String packId;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDuration() {
        return duration;
    }

    public String getUnit() {
        return unit == null ? "" : unit;
    }

    public String getStripePlanId() {
        return stripePlanId;
    }

    public String getStripePriceId() {
        return stripePriceId;
    }

    public String getPackId() {
        return packId;
    }
}
