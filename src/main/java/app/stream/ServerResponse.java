/*
 * Gson model for a server reply with qualities, result, msg, status and server_time keys. The
 * result map, from string keys to StreamLinkCallback values, is the only field with a getter.
 */
package app.stream;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class ServerResponse {

    @SerializedName("qualities")
    @Expose
    private List<StreamLinkCallback> qualities;
    @SerializedName("result")
    @Expose
    private Map<String, StreamLinkCallback> result;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("server_time")
    @Expose
    private String serverTime;

    public Map<String, StreamLinkCallback> getResult() {
        return result;
    }
}
