/*
 * Checked exception that carries only the message passed to its constructor.
 */
package com.elsator.ui.downloadmanager.core.exception;

public class NormalizeUrlException extends Exception {

    public NormalizeUrlException(String str) {
        super(str);
    }
}
