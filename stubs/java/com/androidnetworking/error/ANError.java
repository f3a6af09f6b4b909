// Stand-in for android-networking, which no registry here serves: the error of a failed request,
// with the body the server sent, if any.
package com.androidnetworking.error;

public class ANError extends Exception {
    private String errorBody;

    public ANError(Throwable throwable) {
        super(throwable);
    }

    /** A request that the server answered with a non-2xx code and this body. */
    public ANError(int errorCode, String errorBody) {
        super("HTTP " + errorCode);
        this.errorBody = errorBody;
    }

    public String getErrorBody() {
        return errorBody;
    }
}
