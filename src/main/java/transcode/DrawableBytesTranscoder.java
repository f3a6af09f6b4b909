/*
 * Turns a decoded Drawable into bytes by dispatching on its runtime class: bitmap drawables are
 * wrapped in a pool-backed BitmapResource and compressed by bitmapEncoder, GIF drawables go to
 * gifEncoder together with the original resource, and any other drawable yields null.
 */
package transcode;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.gif.GifDrawable;

// Checks if the image is a GIF or not. works off the class type of Glide's decoded output
public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {

    public final BitmapPool bitmapPool;

    public final ResourceTranscoder gifEncoder;

    public final BitmapEncoder bitmapEncoder;

    public DrawableBytesTranscoder(BitmapPool bitmapPool, BitmapEncoder bitmapEncoder, ResourceTranscoder gifEncoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapEncoder = bitmapEncoder;
        this.gifEncoder = gifEncoder;
    }

    @Override
    public Resource<byte[]> transcode(Resource<Drawable> toTranscode, Options options) {
        Drawable drawable = toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            // BitmapEncoder recycles this wrapper once it has compressed it, and in Glide
            // recycling a BitmapResource hands its bitmap to bitmapPool for reuse.
            BitmapResource newResource = BitmapResource.obtain(
                ((BitmapDrawable) drawable).getBitmap(),
                bitmapPool
            );
            return bitmapEncoder.transcode(newResource, options);
        } else if (drawable instanceof GifDrawable) {
            // The whole Drawable resource is passed on unchanged, so gifEncoder has to accept a
            // resource of Drawable.
            return gifEncoder.transcode(toTranscode, options);
        } else {
            return null;
        }
    }
}
