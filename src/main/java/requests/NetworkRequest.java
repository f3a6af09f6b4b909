package requests;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;

/**
 * Page requests of the stream hosts, sent through android-networking.
 */
public final class NetworkRequest {
    private NetworkRequest() {
    }

    /** A GET of one URL; userAgent, when set, is sent as the User-Agent header. */
    public static final class RequestSpec {
        public final String url;
        public String userAgent;

        public RequestSpec(String url) {
            this.url = url;
        }

        public ANRequest build() {
            ANRequest.GetRequestBuilder builder = AndroidNetworking.get(url);
            if (userAgent != null) {
                builder.setUserAgent(userAgent);
            }
            return builder.build();
        }
    }
}
