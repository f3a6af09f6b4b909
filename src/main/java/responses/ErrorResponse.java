package responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * The body the backend sends with a refused request (for example a registration with an email that
 * is taken): a message, and per form field the messages that explain it.
 */
public class ErrorResponse {
    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("errors")
    private Map<String, List<String>> errors;

    public final String getMessage() {
        return message;
    }

    public final Map<String, List<String>> getErrors() {
        return errors;
    }
}
