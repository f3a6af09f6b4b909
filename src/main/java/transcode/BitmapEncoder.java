package transcode;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import c8.b_2;

import s7.g_2;

import u7.v_2;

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
    public v_2<byte[]> transcode(v_2<Bitmap> toTranscode, g_2 options) {
        // The whole encoded image is held in memory; compress writes into this buffer.
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        toTranscode.get().compress(format, quality, os);
        // the bitmap resource is released once its bytes are written
        toTranscode.d();
        // A new resource wraps the bytes copied out of the stream.
        return new b_2(os.toByteArray());
    }
}
