// Stand-in for android-networking, which no registry here serves; written from the app's callers
// (app/stream): AndroidNetworking.get(url).build().getAsString(listener). The request is made on OkHttp.
package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

public final class AndroidNetworking {
    private AndroidNetworking() {
    }

    /** A GET request of the given URL, to be built and sent. */
    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }
}
