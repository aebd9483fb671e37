package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect

/**
 * Decoding of one page's encoded bytes as the page sources do it (ZipPageSource's rules): its
 * size and type, a preview sampled down to the requested size, a full-resolution tile.
 */
object PageBytes {
    /** Width, height and MIME type; -1 x -1 when the bytes give no image. */
    fun info(index: Int, bytes: ByteArray): PageInfo {
        val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, opts)
        return if (opts.outWidth > 0 && opts.outHeight > 0) PageInfo(index, opts.outWidth, opts.outHeight, opts.outMimeType)
        else PageInfo(index, -1, -1, null)
    }

    /** The page sampled to fit about [targetW] x [targetH]; null when the bytes decode to nothing. */
    fun preview(bytes: ByteArray, targetW: Int, targetH: Int): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        val opts = BitmapFactory.Options().apply {
            inSampleSize = if (bounds.outWidth > 0 && bounds.outHeight > 0) {
                ImageScaler.INSTANCE.previewSample(bounds.outWidth, bounds.outHeight, targetW, targetH)
            } else 1
            inPreferredConfig = Bitmap.Config.ARGB_8888
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size, opts)
    }

    /** The region of [request] at full resolution. */
    fun tile(bytes: ByteArray, request: TileRequest): Bitmap? {
        val region = Rect(request.sourceX, request.sourceY, request.sourceX + request.sourceWidth, request.sourceY + request.sourceHeight)
        val decoder = BitmapRegionDecoder.newInstance(bytes, 0, bytes.size, false) ?: return null
        try {
            return decoder.decodeRegion(region, BitmapFactory.Options().apply { inPreferredConfig = Bitmap.Config.ARGB_8888 })
        } finally {
            decoder.recycle()
        }
    }
}
