/*
 * Declares handles, which tests a source against Options, and decode, which builds a
 * width-by-height Resource.
 */
package app.option;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceDecoder<T, Z> {
    Resource<Z> decode(T t, int width, int height, Options options) throws IOException;

    boolean handles(T t, Options options) throws IOException;
}
