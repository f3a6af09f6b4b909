/*
 * Gson model of a status answer holding a nested Status with an Integer code and a String value,
 * each read back through a getter. Either field stays null when its key is missing from the JSON.
 */
package api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Purchase-code status answer: a status object with a code, and a value.
 */
public class StatusResponse {

    @Expose
    @SerializedName("status")
    private api.model.StatusResponse.Status status;

    @Expose
    @SerializedName("value")
    private String value;

    public api.model.StatusResponse.Status getStatus() {
        return status;
    }

    public String getValue() {
        return value;
    }

    public static class Status {

        @Expose
        @SerializedName("code")
        private Integer code;

        /**
         * Boxed, so it returns null when "code" is absent, and comparing it with an int then
         * throws a NullPointerException.
         */
        public Integer getCode() {
            return code;
        }
    }
}
