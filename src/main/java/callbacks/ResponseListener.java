package callbacks;

import com.androidnetworking.error.ANError;

/**
 * Answer of a page request made for a stream host: the page body, or the network error.
 */
public interface ResponseListener extends com.androidnetworking.interfaces.StringRequestListener {
    void onResponse(String response);

    void onError(ANError anError);
}
