/*
 * Holds the signed-in user's account as Gson reads it from the backend's JSON, each field bound to
 * the key named on it, and carries it between screens as a Parcelable. The getters return the
 * parsed values unchanged, except getStatus, which turns a missing status into 0. setUserId is the
 * only setter. Parcelling writes the whole object as one JSON string and reads it back the same
 * way, so the key names serve both the network answer and the parcel.
 */
package account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user's account record (also the answer of account, profile, device, coupon and subscription calls).
 */
public class DeleteAccountData implements android.os.Parcelable {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("user_id")
    private Integer userId;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("username")
    private String username;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("avatar")
    private String avatar;

    /**
     * Gson binds this field to the key premuim, so the field name can change but the key must
     * match what the JSON sends.
     */
    @Expose
    @SerializedName("premuim")
    private Integer premium;

    @Expose
    @SerializedName("payment_method")
    private String paymentMethod;

    @Expose
    @SerializedName("account_type")
    private String accountType;

    @Expose
    @SerializedName("profiles")
    private java.util.List<app.account.Profile> profiles;

    /**
     * A raw list, so Gson fills it with generic JSON values, such as maps for objects, not with a
     * typed class.
     */
    @Expose
    @SerializedName("devices")
    private java.util.List devices;

    @Expose
    @SerializedName("expired_in")
    private String expirationDate;

    @Expose
    @SerializedName("verified")
    private int verified;

    @Expose
    @SerializedName("phone_verified")
    private int phoneVerified;

    @Expose
    @SerializedName("pack_name")
    private String packName;

    @Expose
    @SerializedName("message")
    private String message;

    public Integer getId() {
        return id;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    public String getAvatar() {
        return avatar;
    }

    public Integer getPremium() {
        return premium;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getAccountType() {
        return accountType;
    }

    public java.util.List<app.account.Profile> getProfiles() {
        return profiles;
    }

    public java.util.List getDevices() {
        return devices;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public int getVerified() {
        return verified;
    }

    public int getPhoneVerified() {
        return phoneVerified;
    }

    public String getPackName() {
        return packName;
    }

    public String getMessage() {
        return message;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /** 1 for an active account; any other value is a disabled (banned) one. */
    @Expose
    @SerializedName("status")
    private Integer status;

    /**
     * A missing status reads as 0, which is not 1, so an answer without a status counts as a
     * disabled account; returning the null Integer as int would throw instead.
     */
    public int getStatus() {
        return status == null ? 0 : status;
    }

    /** The settings screen's name for getPaymentMethod(). */
    public String paymentMethod() {
        return paymentMethod;
    }

    // Parcelable: the Home drawer hands the account to its verify-email button (dralavan
    // ActionClickListener keeps it as a Parcelable); it travels as its JSON form.
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // This Gson has no Expose filter, so every non-static, non-transient field is written
        // under its SerializedName key; createFromParcel must read back this same single string.
        dest.writeString(new com.google.gson.Gson().toJson(this));
    }

    public static final android.os.Parcelable.Creator<DeleteAccountData> CREATOR = new android.os.Parcelable.Creator<DeleteAccountData>() {
        @Override
        public DeleteAccountData createFromParcel(android.os.Parcel source) {
            // Rebuilds the object from that one JSON string; any key absent from it leaves its
            // field null, or 0 for the int fields.
            return new com.google.gson.Gson().fromJson(source.readString(), DeleteAccountData.class);
        }

        @Override
        public DeleteAccountData[] newArray(int size) {
            return new DeleteAccountData[size];
        }
    };
}
