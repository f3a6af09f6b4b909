/*
 * Checked exception with no message or fields; only its type informs callers.
 */
package com.elsator.ui.downloadmanager.core.exception;

public class FileAlreadyExistsException extends Exception {
}
