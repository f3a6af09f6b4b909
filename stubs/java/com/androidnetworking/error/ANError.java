// Stand-in for android-networking, which no registry here serves: the error of a failed request,
// with the body the server sent, if any.
package com.androidnetworking.error;

public class ANError extends Exception {
    private String errorBody;

    public ANError(Throwable throwable) {
        super(throwable);
    }

    public String getErrorBody() {
        return errorBody;
    }
}
