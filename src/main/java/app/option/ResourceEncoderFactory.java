/*
 * Adds to a FileEncoder of Resources a call that picks an EncodeStrategy from Options.
 */
package app.option;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceEncoderFactory<T> extends FileEncoder<Resource<T>> {
    com.bumptech.glide.load.EncodeStrategy getEncoder(Options options);
}
