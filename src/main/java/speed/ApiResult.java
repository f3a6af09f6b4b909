/*
 * Holds either a result or an error. The single-value constructors set one and leave the other
 * null, while the list constructor sets both.
 */
package speed;

import com.androidnetworking.error.ANError;

import java.io.Serializable;
import java.util.ArrayList;

public final class ApiResult {
    public final Serializable error;

    public final Object result;

    public ApiResult(Object success) {
        this.result = success;
        this.error = null;
    }

    public ApiResult(ANError error) {
        this.error = error;
        this.result = null;
    }

    public ApiResult(ArrayList result, ArrayList error) {
        this.error = error;
        this.result = result;
    }
}
