package app.option;

import java.io.IOException;

import resource.DecodedResource;

public interface ResourceDecoder<T, Z> {
    DecodedResource<Z> decode(T t, int width, int height, Options options) throws IOException;

    /**
     * handles can also throw IOException, so probing a source may fail just as decoding can.
     */
    boolean handles(T t, Options options) throws IOException;
}
