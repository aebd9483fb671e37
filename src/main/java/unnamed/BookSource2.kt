package unnamed

import android.graphics.Bitmap
import android.util.LruCache
import kotlinx.coroutines.CoroutineScope

/**
 * A load request handed to a reader view (`PageHost.beginLoad`): the book, the scope its work runs
 * in, the page previews already decoded, the page to start on and what to call once the pages are
 * bound. [open] runs PageLoadCoroutine's kind 0 and [preloadForTurn] its kind 1.
 */
class BookSource2(
    @JvmField val book: PageSource,
    @JvmField val scope: CoroutineScope,
    @JvmField val pageCache: PageCache = PageCache(),
    @JvmField val initialPage: Int = 0,
    @JvmField val onAdapterReady: () -> Unit = {},
    /** The document's page loader (PageRenderer's, from the load state); one over [pageCache] when none is given. */
    loader: PageLoader? = null,
    /** The size pages are rendered at for an e-ink turn (the load state's target size). */
    @JvmField val renderWidth: Int = 1080,
    @JvmField val renderHeight: Int = 1920,
) {
    val pageLoader: PageLoader by lazy { loader ?: PageLoader(book, pageCache) }

    /** Decoded page previews by book id and page index. */
    class PageCache(@JvmField val maxBytes: Int = 32 shl 20) {
        private val cache = object : LruCache<String, Bitmap>(maxBytes) {
            override fun sizeOf(key: String, value: Bitmap) = value.byteCount
        }

        /** PageRenderer's preview cache (ReaderBitmapCache) of [budgetBytes] bytes. */
        constructor(budgetBytes: Long) : this(budgetBytes.coerceAtMost(Int.MAX_VALUE.toLong()).toInt())

        val budgetBytes: Long get() = maxBytes.toLong()

        /** The bytes the previews kept take. */
        fun size(): Int = cache.size()

        /** CacheStats' names (the preview disk session's bytes and previews). */
        val totalSize: Long get() = size().toLong()
        fun entryCount(): Int = cache.snapshot().size

        /** Drops the least recently used previews until at most [fraction] of [maxBytes] is kept (MainActivity.onTrimMemory). */
        fun trimToFraction(fraction: Float) = cache.trimToSize((maxBytes * fraction).toInt())

        fun peek(index: Int, id: String): Bitmap? = get(index, id)

        /** Drops every preview of document [id]. */
        fun clearDocument(id: String) = retainDocument(id, null)

        fun get(index: Int, id: String): Bitmap? = cache.get("$id#$index")
        fun put(index: Int, id: String, bitmap: Bitmap) { cache.put("$id#$index", bitmap) }
        fun contains(index: Int, id: String): Boolean = get(index, id) != null

        /** Drops the previews of document [id] but the pages in [keep] (all of them when [keep] is null). */
        fun retainDocument(id: String, keep: Set<Int>?) {
            for (key in cache.snapshot().keys) {
                if (key.startsWith("$id#") && (keep == null || key.substring(id.length + 1).toInt() !in keep)) cache.remove(key)
            }
        }
    }

    /** Counts the pages, binds them to [view] and moves to [initialPage] (PageLoadCoroutine kind 0). */
    internal suspend fun open(view: ReaderPagerView, generation: Int) = PageLoadCoroutine(generation, view, this).invoke(scope)

    /** E-ink turn: loads page [index] first, then turns to it if it is still the one asked for (kind 1). */
    internal suspend fun preloadForTurn(view: ReaderPagerView, index: Int) = PageLoadCoroutine(view, index, this).invoke(scope)
}
