package transcode;

import s7.g_2;

import u7.v_2;

// Returns the resource unchanged
public final class IdentityTranscoder<Z> implements ResourceTranscoder<Z, Z> {
    /**
     * One shared stateless instance is used for every type.
     */
    public static final IdentityTranscoder<?> IDENTITY = new IdentityTranscoder<>();
    @Override
    public v_2<Z> transcode(v_2<Z> toTranscode, g_2 options) {
        // The same resource object is returned, so nothing is copied or released.
        return toTranscode;
    }
}
