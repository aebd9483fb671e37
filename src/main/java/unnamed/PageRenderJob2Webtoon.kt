package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/*
 * PageRenderJob2's webtoon kind: the load job WebtoonRecyclerView.beginLoad launches
 * (`PageRenderJob2(generation, view, source, null)`, a merged suspend lambda in the shrunk build;
 * its kinds for the curl and flip views stay in PageRenderJob2.kt, out of the build). rebuildWebtoon
 * is moved here from PageRenderJob2.kt unchanged but for the lines naming BookSource2's members
 * (restorePage, onComplete = initialPage, onAdapterReady) and BindArgs's constructor and bind
 * (= setCurrentPage).
 */
fun PageRenderJob2(
    generation: Int,
    view: WebtoonRecyclerView,
    source: BookSource2,
    completion: Continuation<Unit>?,
): suspend CoroutineScope.() -> Unit = { view.rebuildWebtoon(source, generation) }

private suspend fun WebtoonRecyclerView.rebuildWebtoon(
    loadMangaResult: BookSource2,
    loadGeneration: Int
) {
    val restorePageIndex = loadMangaResult.initialPage
    val pageCount = withContext(Dispatchers.IO) {
        loadMangaResult.book.pageCount()
    }
    // Checked after the IO count so a newer layout is not overwritten by this one.
    if (loadGeneration != layoutGeneration) {
        return
    }
    adapter = BindArgs(loadMangaResult.book, pageCount, this, loadMangaResult.scope, loadMangaResult.pageCache)
    // Only positive restore pages scroll; 0 leaves the list where it is.
    if (restorePageIndex > 0) {
        scrollToPageIndex(restorePageIndex.coerceIn(0, (pageCount - 1).coerceAtLeast(0)))
    }
    (adapter as? BindArgs)?.setCurrentPage(
        (currentPageIndex.takeIf { it >= 0 } ?: restorePageIndex.takeIf { it >= 0 } ?: 0)
    )
    loadMangaResult.onAdapterReady()
}
