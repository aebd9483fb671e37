package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayInputStream

/*
 * Page decoding of a MobiDocument, whose pages are whole image records read into memory: size and
 * MIME type, a GIF page's frames (the preview is PreviewBitmapLoader kind 1, a tile PageBitmapLoader3
 * kind 10).
 */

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
