package unnamed

import android.graphics.Bitmap

/**
 * A document the reader shows page by page (an archive, a PDF, a folder, an online chapter ...):
 * page count and sizes, a preview bitmap per page, high-resolution tiles on demand, and the
 * frames of an animated page. Bitmaps returned belong to the caller.
 */
interface PageSource : java.io.Closeable {
    /** Identifies the document, e.g. in the reader's page caches. */
    val id: String

    /** True when pages are read over the network rather than from local storage. */
    val isRemoteBacked: Boolean

    suspend fun pageCount(): Int

    /** Size and MIME type of a page as far as known; null when nothing is known. */
    suspend fun pageInfo(index: Int): PageInfo?

    /** The page decoded to fit within [maxW] x [maxH]; null when its bytes decode to nothing. */
    suspend fun renderPreview(index: Int, maxW: Int, maxH: Int): Bitmap?

    /** One tile of a page at full resolution; null when it can't be decoded. */
    suspend fun renderTile(request: TileRequest): Bitmap?

    /**
     * Where a double-page spread divides into its two halves (the spine); null for a single page
     * and for sources that don't split spreads.
     */
    suspend fun pageSplit(index: Int): PageSplit? = null

    /** The frames of an animated page; null for a still page. */
    suspend fun pageAnimation(index: Int): FrameSource? = null

    override fun close()
}
