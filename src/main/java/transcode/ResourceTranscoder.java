package transcode;

import s7.g_2;

import u7.v_2;

// Converts a resource of one type into another
public interface ResourceTranscoder<Z, R> {
    /**
     * Takes the source resource and returns a resource of the result type.
     */
    v_2<R> transcode(v_2<Z> toTranscode, g_2 options);
}
