package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import android.util.Log
import java.io.InputStream

/** Stored and inflated size of a page's entry. */
data class PageMetrics(val compressedSize: Long, val size: Long)

/**
 * Page decoding for a document whose pages are entry streams (EpubDocument): bounds, a preview
 * fitted to the screen, and one tile at full resolution. A page that gives no image is reported
 * to the caller's sink and yields null.
 */
internal object PageRender {
    private const val TAG = "PageRender"

    private fun checkIndex(index: Int, count: Int) {
        if (index !in 0 until count) throw IndexOutOfBoundsException("page $index of $count")
    }

    /** EPUB pages are shown as still images: no frames; [lastError] is the document's last read error. */
    fun animationBitmap(index: Int, count: Int, lastError: () -> String?): FrameSource? {
        checkIndex(index, count)
        return null
    }

    /** Width, height and MIME type read from [stream] (closed here); -1 x -1 when unreadable. */
    fun pageInfo(index: Int, count: Int, stream: InputStream): PageInfo? {
        checkIndex(index, count)
        val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        return try {
            stream.use { BitmapFactory.decodeStream(it, null, opts) }
            PageInfo(index, opts.outWidth, opts.outHeight, opts.outMimeType)
        } catch (_: Exception) {
            PageInfo(index, -1, -1, null)
        }
    }

    /**
     * Two passes over the page: its bounds pick the sample size, then the pixels are decoded at
     * that size and fitted to [targetW] x [targetH]. The entry is opened once per pass.
     */
    fun renderPreview(
        index: Int,
        targetW: Int,
        targetH: Int,
        count: Int,
        open: (Int) -> InputStream,
        onFail: (Int, String) -> Unit,
    ): Bitmap? {
        checkIndex(index, count)
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        open(index).use { BitmapFactory.decodeStream(it, null, bounds) }
        val opts = BitmapFactory.Options().apply {
            inSampleSize = ImageScaler.INSTANCE.previewSample(bounds.outWidth, bounds.outHeight, targetW, targetH)
            inPreferredConfig = Bitmap.Config.ARGB_8888
        }
        val decoded = open(index).use { BitmapFactory.decodeStream(it, null, opts) }
        if (decoded == null) {
            Log.w(TAG, "预览解码失败: page $index")
            onFail(index, "preview decode returned null")
            return null
        }
        return ImageScaler.INSTANCE.fitPreview(decoded, targetW, targetH)
    }

    /**
     * The tile's source rectangle decoded with a sample size of sourceWidth / targetWidth (at
     * least 1). An entry that reads shorter than its inflated size, or bytes no region decoder
     * takes, is reported to [errorSink] and gives null.
     */
    fun renderTile(
        tile: TileRequest,
        count: Int,
        metrics: (Int) -> PageMetrics,
        open: (Int) -> InputStream,
        errorSink: (Int, String) -> Unit,
    ): Bitmap? {
        val page = tile.page
        checkIndex(page, count)
        val expected = metrics(page)
        val bytes = open(page).use { it.readBytes() }
        if (expected.size >= 0 && bytes.size.toLong() != expected.size) {
            errorSink(page, "read ${bytes.size} of ${expected.size} bytes")
            return null
        }
        val decoder = try {
            BitmapRegionDecoder.newInstance(bytes, 0, bytes.size, false)
        } catch (e: Exception) {
            null
        }
        if (decoder == null) {
            errorSink(page, "无法创建区域解码器")
            return null
        }
        try {
            val region = Rect(tile.sourceX, tile.sourceY, tile.sourceX + tile.sourceWidth, tile.sourceY + tile.sourceHeight)
            val opts = BitmapFactory.Options().apply {
                inPreferredConfig = Bitmap.Config.ARGB_8888
                inSampleSize = if (tile.targetWidth > 0) (tile.sourceWidth / tile.targetWidth).coerceAtLeast(1) else 1
            }
            return decoder.decodeRegion(region, opts)
        } finally {
            decoder.recycle()
        }
    }
}
