/*
 * Checked exception carrying a message plus the integer status code given at construction.
 */
package com.elsator.ui.downloadmanager.core.exception;

public class HttpException extends Exception {
    public final int statusCode;

    public HttpException(String str, int i) {
        super(str);
        this.statusCode = i;
    }
}
