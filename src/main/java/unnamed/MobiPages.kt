package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayInputStream

/*
 * Page decoding of a MobiDocument, whose pages are whole image records read into memory: size and
 * MIME type, a preview fitted to the screen, one tile at full resolution, a GIF page's frames.
 */

/** Page [index] decoded to fit within [width] x [height]; a record no decoder takes throws. */
internal fun MobiDocument.decodePreview(index: Int, width: Int, height: Int): Bitmap {
    val bytes = pageBytes(index)
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
    val opts = BitmapFactory.Options().apply {
        inSampleSize = ImageScaler.INSTANCE.previewSample(bounds.outWidth, bounds.outHeight, width, height)
        inPreferredConfig = Bitmap.Config.ARGB_8888
    }
    val decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, opts)
        ?: throw IllegalStateException("MOBI 预览解码失败: page=$index")
    return ImageScaler.INSTANCE.fitPreview(decoded, width, height)
}

/** The tile's region of its page at full resolution; a record no region decoder takes throws. */
internal suspend fun MobiDocument.decodeTile(request: TileRequest): Bitmap =
    PageRender.renderTile(request, pageCount(), { PageMetrics(-1L, -1L) }, { ByteArrayInputStream(pageBytes(it)) }) { page, reason ->
        throw IllegalStateException("MOBI 分块解码失败: page=$page, $reason")
    } ?: throw IllegalStateException("MOBI 分块解码失败: page=${request.page}")

/** Width, height and MIME type of page [index] from its record's header. */
internal suspend fun MobiDocument.readPageInfo(index: Int): PageInfo? =
    PageRender.pageInfo(index, pageCount(), ByteArrayInputStream(pageBytes(index)))

internal suspend fun MobiDocument.loadMobiGif(pageIndex: Int): FrameSource? {
    val pageType = pageInfo(pageIndex)?.mimeType

    // Only an exact "image/gif" type is decoded; anything else returns null.
    if (pageType != "image/gif") {
        return null
    }

    return runCatching {
        FrameSource.fromBytes(
            bytes = pageBytes(pageIndex),
        )
    }.getOrNull()
}
