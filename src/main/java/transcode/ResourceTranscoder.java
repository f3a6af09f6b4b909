package transcode;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

// Converts a resource of one type into another
public interface ResourceTranscoder<Z, R> {
    /**
     * Takes the source resource and returns a resource of the result type.
     */
    Resource<R> transcode(Resource<Z> toTranscode, Options options);
}
