/*
 * Passes a resource through unchanged, for use when no conversion is needed.
 */
package transcode;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

// Returns the resource unchanged
public final class IdentityTranscoder<Z> implements ResourceTranscoder<Z, Z> {
    /**
     * One shared instance serves every type, since transcode keeps no state; callers cast it to
     * the type they need.
     */
    public static final IdentityTranscoder<?> IDENTITY = new IdentityTranscoder<>();
    @Override
    public Resource<Z> transcode(Resource<Z> toTranscode, Options options) {
        return toTranscode;
    }
}
