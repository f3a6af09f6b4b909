// Stand-in for the URL library under com.anthonynsimon.url, which no registry here serves: the error
// the app's own URL parser throws for a URL it can't read.
package com.anthonynsimon.url.exceptions;

public class MalformedURLException extends Exception {
    public MalformedURLException(String message) {
        super(message);
    }
}
