package unnamed

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * An open document's page loader (PageRenderer's render session, the viewers' `doc.loader`): it
 * decodes page previews off the main thread (PreviewRenderer), keeps them in the preview [cache]
 * (unless cacheResult is false, as for a sharper render of a zoomed page) and hands each new one to
 * [onPreview] and to the caller on the main thread (null when the page can't be decoded). The page
 * views ask it for their zoomed tiles (PanelReaderView's tileHost): [scheduler] decodes them and
 * [onTileReady] is told of each tile that reaches the cache (registered for this loader in
 * TileCacheRegistry) so the view showing it redraws. [cancel] ends its loads.
 */
class PageLoader(
    @JvmField val source: PageSource,
    @JvmField val cache: BookSource2.PageCache,
    private val onPreview: (Int, Bitmap?) -> Unit = { _, _ -> },
) {
    @JvmField val scheduler = DecodeScheduler()

    @JvmField var onTileReady: Function1<TileKey, Unit> = {}

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    fun requestPage(page: Int, width: Int, height: Int, priority: LoadPriority, cacheResult: Boolean = true, onLoaded: (Bitmap?) -> Unit = {}) {
        if (cacheResult) cache.get(page, source.id)?.let { onLoaded(it); return }
        scope.launch {
            val result = withContext(Dispatchers.IO) {
                runCatching { PreviewRenderer(this@PageLoader, page, width.coerceAtLeast(1), height.coerceAtLeast(1), priority)() }
            }
            val bitmap = result.getOrNull()
            recordPageError(page, if (bitmap != null) null else result.exceptionOrNull()?.let { it.message ?: it.javaClass.simpleName } ?: "no image decoded")
            if (bitmap != null && cacheResult) {
                cache.put(page, source.id, bitmap)
                onPreview(page, bitmap)
            }
            onLoaded(bitmap)
        }
    }

    /** Hands page [page]'s PageInfo (null when the source has none) to [onInfo] on the main thread. */
    fun requestInfo(page: Int, onInfo: (PageInfo?) -> Unit) {
        scope.launch { onInfo(withContext(Dispatchers.IO) { runCatching { source.pageInfo(page) }.getOrNull() }) }
    }

    /** Keeps why [page] failed in ErrorMessages.pageErrors (PageLoadTask shows it), or drops it once the page decodes. */
    private fun recordPageError(page: Int, detail: String?) {
        ErrorMessages.pageErrors.removeAll { it.sourceId == source.id && it.page == page }
        if (detail != null) ErrorMessages.pageErrors.add(PageError(source.id, page, detail))
    }

    /**
     * Suspends until page 0's preview is in the [cache] (the viewer's first page decoded); ThumbnailSaver
     * waits on it, at most 10 s, before it takes the book's cover.
     */
    suspend fun awaitFirstPage() {
        while (cache.get(0, source.id) == null) delay(100)
    }

    /** Ends the loads still running; their results are dropped. */
    fun cancel() = scope.cancel()
}
