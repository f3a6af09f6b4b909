/*
 * Checked exception with no message or fields; its type alone is the signal.
 */
package com.elsator.ui.downloadmanager.core.exception;

public class FreeSpaceException extends Exception {
}
