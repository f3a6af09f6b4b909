package app.option;

import resource.DecodedResource;

/**
 * Pairs file encoding of a decoded resource with an encode mode chosen per options.
 */
public interface ResourceEncoderFactory<T> extends FileEncoder<DecodedResource<T>> {
    EncodeMode getEncoder(Options options);
}
