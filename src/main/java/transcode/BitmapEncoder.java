package transcode;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

// Converts a Bitmap (decoded) into a byte array
public final class BitmapEncoder implements ResourceTranscoder<Bitmap, byte[]> {

    public final Bitmap.CompressFormat format;

    public final int quality;

    // 格式 JPEG , 质量 100
    public BitmapEncoder() {
        this.format = Bitmap.CompressFormat.JPEG;
        this.quality = 100;
    }

    @Override
    public Resource<byte[]> transcode(Resource<Bitmap> toTranscode, Options options) {
        // The whole encoded image is held in memory; compress writes into this buffer.
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        toTranscode.get().compress(format, quality, os);
        // the bitmap resource is released once its bytes are written
        toTranscode.recycle();
        // A new resource wraps the bytes copied out of the stream.
        return new BytesResource(os.toByteArray());
    }
}
