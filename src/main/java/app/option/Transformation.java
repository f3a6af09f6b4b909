package app.option;

import android.content.Context;

import resource.DecodedResource;

/**
 * Also a Key, so a transformation can feed a digest the same way Options does.
 */
public interface Transformation<T> extends Key {
    DecodedResource<T> transform(Context context, DecodedResource<T> resource, int width, int height);
}
