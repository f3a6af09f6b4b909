/*
 * Declares encode, which takes a value, a target File and Options and returns a boolean.
 */
package app.option;

import java.io.File;

public interface FileEncoder<T> {
    boolean encode(T t, File file, Options options);
}
