/*
 * Transforms a Resource to a given size; as a Key, each implementation must also supply
 * updateDiskCacheKey.
 */
package app.option;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

public interface Transformation<T> extends com.bumptech.glide.load.Key {
    Resource<T> transform(Context context, Resource<T> resource, int width, int height);
}
