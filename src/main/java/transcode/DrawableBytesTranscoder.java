package transcode;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import b8.h_2;

import s7.g_2;

import u7.v_2;

import v7.d_2;

import xb.e_2;

// Checks if the image is a GIF or not. works off the class type of Glide's decoded output
public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {

    /**
     * Pool handed to h_2.b when a drawable's bitmap is wrapped as a resource.
     */
    public final d_2 bitmapPool;

    public final e_2 gifEncoder;

    public final BitmapEncoder bitmapEncoder;

    public DrawableBytesTranscoder(d_2 bitmapPool, BitmapEncoder bitmapEncoder, e_2 gifEncoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapEncoder = bitmapEncoder;
        this.gifEncoder = gifEncoder;
    }

    /**
     * Picks the encoder by the runtime class of the drawable.
     */
    @Override
    public v_2<byte[]> transcode(v_2<Drawable> toTranscode, g_2 options) {
        Drawable drawable = toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            // The drawable's bitmap is wrapped in a new resource so that the bitmap encoder can
            // compress and release it.
            h_2 newResource = h_2.b(
                ((BitmapDrawable) drawable).getBitmap(),
                bitmapPool
            );
            return bitmapEncoder.transcode(newResource, options);
        } else if (drawable instanceof f8.c_2) {
            return gifEncoder.transcode(toTranscode, options);
        } else {
            // Any other drawable type gives null, not an exception, so callers must check for
            // null.
            return null;
        }
    }
}
