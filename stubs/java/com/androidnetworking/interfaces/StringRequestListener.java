// Stand-in for android-networking, which no registry here serves; written from the app's callers:
// the answer of a request read as text, or its error.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface StringRequestListener {
    void onResponse(String response);

    void onError(ANError anError);
}
