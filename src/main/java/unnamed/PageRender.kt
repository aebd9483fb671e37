package unnamed

import android.graphics.BitmapFactory
import java.io.InputStream

/**
 * Page bounds for a document whose pages are entry streams (EpubDocument, MobiDocument); an EPUB
 * page has no frames. Its previews and tiles are PreviewBitmapLoader kind 0 and PageBitmapLoader3
 * kind 3.
 */
internal object PageRender {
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
}
