package bitmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import java.io.File
import java.io.IOException

/**
 * BitmapScaler
 * Scale and create bitmaps in memory.
 */
object BitmapScaler {
    /**
     * Decode and sample down a bitmap from a file to fit the requested width and height.
     * Keeping the bitmap's aspect ratio intact without any stretching.
     *
     * @param file      The file to decode
     * @param reqWidth  The requested width of the resulting bitmap
     * @param reqHeight The requested height of the resulting bitmap
     * @return A bitmap sampled down from the original with the same aspect ratio and dimensions
     * that fit within the requested width and height
     */
    @JvmStatic
    @Throws(IOException::class)
    fun decodeScaled(
        file: File,
        reqWidth: Float,
        reqHeight: Float
    ): Bitmap {
        // First decode with inJustDecodeBounds=true to check dimensions
        val options = BitmapFactory.Options()
        var inBitmap: Bitmap? = null
        options.inJustDecodeBounds = true
        // With inJustDecodeBounds set this returns null and only fills outWidth and outHeight, so
        // inBitmap is usually still null afterwards.
        inBitmap = BitmapFactory.decodeFile(file.absolutePath, options)

        // Adjust bounds to retain desired aspect ratio
        var h = options.outHeight
        var w = options.outWidth
        // An image with a height of zero makes this division yield Infinity or NaN rather than
        // throwing.
        val desiredAspect = w / h.toFloat()
        val desiredAspect2 = reqWidth / reqHeight

        // Reset the requested width and height to be able to stretch bounds to desired aspect ratio
        var rW = reqWidth.toInt()
        var rH = reqHeight.toInt()
        // When the image is too big, one side is shrunk so the target keeps the source ratio; for
        // example 4000x2000 into 1000x1000 gives 1000x500.
        if (h > reqHeight || w > reqWidth) {
            if (desiredAspect < desiredAspect2) {
                rW = (reqHeight / h * w).toInt()
                rH = reqHeight.toInt()
            } else if (desiredAspect > desiredAspect2) {
                rW = reqWidth.toInt()
                rH = (reqWidth / w * h).toInt()
            }
        } else {
            // An image that already fits is kept at its own size and is never scaled up.
            rW = w
            rH = h
        }

        // Determine how much to scale down image
        var inSampleSize = 1
        if (h > rH || w > rW) {
            val halfHeight = h / 2
            val halfWidth = w / 2
            // This doubles the sample size while the halved image still covers the target; for
            // example 4000 wide into 1000 gives a sample size of 2, decoding at 2000.
            while (halfHeight / inSampleSize >= rH && halfWidth / inSampleSize >= rW) {
                inSampleSize *= 2
            }
        }

        // Decode sampled down bitmap to use as a buffer and calculate scale up/down matrix
        options.inSampleSize = inSampleSize
        options.inJustDecodeBounds = false
        // This block only runs if the bounds pass returned a bitmap, which it normally does not.
        if (inBitmap != null) {
            h = options.outHeight / inSampleSize
            w = options.outWidth / inSampleSize
            val config: Bitmap.Config? = inBitmap.config
            var bytesPerPixel: Int = when(config) {
                Bitmap.Config.ARGB_8888 -> 4
                // Unknown configs count as 1 byte per pixel, so the size check may accept an
                // undersized buffer.
                Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
                else -> 1
            }

            // Check is old bitmap extends past new bitmap
            if (w * h * bytesPerPixel <= inBitmap.allocationByteCount) {
                // Set old bitmap as buffer
                options.inMutable = true
                options.inBitmap = inBitmap
            }
        }

        // Use a temp buffer to efficiently decode image
        options.inTempStorage = ByteArray(16 * 1024)
        try {
            // An OutOfMemoryError is only printed here, and the null bitmap then fails on the !!
            // further down.
            inBitmap = BitmapFactory.decodeFile(file.absolutePath, options)
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }
        var desiredSize: Bitmap? = null
        try {
            // Create a new bitmap to scale to
            desiredSize = Bitmap.createBitmap(rW, rH, Bitmap.Config.ARGB_8888)
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }

        // Calculate scale
        val ratioX = rW.toFloat() / options.outWidth
        val ratioY = rH.toFloat() / options.outHeight
        val middleX = rW / 2.0f
        val middleY = rH / 2.0f

        // Draw old bitmap onto scaled bitmap
        val scaleMatrix = Matrix()
        // Scaling around the centre of the target keeps the drawn image centred on it.
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)
        val canvas = Canvas(desiredSize!!)
        canvas.setMatrix(scaleMatrix)
        canvas.drawBitmap(
            inBitmap!!, middleX - inBitmap.width / 2, middleY - inBitmap.height / 2,
            Paint(Paint.FILTER_BITMAP_FLAG)
        )
        // The decoded source is recycled once it has been drawn, so it must not be used after this
        // line.
        inBitmap.recycle()

        // Draw to new bitmap
        val matrix = Matrix()
        // This returns a copy of desiredSize with an identity matrix, not desiredSize itself.
        return Bitmap.createBitmap(
            desiredSize, 0, 0, desiredSize.width, desiredSize.height,
            matrix, true
        )
    }
}
