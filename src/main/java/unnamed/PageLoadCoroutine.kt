/*
 * Runs one of two page-loading jobs for a ReaderPagerView, with the job chosen by which public
 * constructor was used. Mode 0 counts the book's pages on IO, installs a new adapter and restores
 * the starting page, but only if no newer load has begun since. Mode 1 requests one page's bitmap,
 * then moves the pager to that page only if the view is still waiting for this exact request. Both
 * modes compare view fields against the stored request to discard stale results.
 */
package unnamed

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.math.max
import unnamed.statics.MathUtils

class PageLoadCoroutine private constructor(
    val kind: Byte,
    val receiver: ReaderPagerView,
    val param1: Int,
    val param2: BookSource2,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The argument order alone selects the mode: an Int first gives mode 0 with the load
     * generation, a view first gives mode 1 with a page index.
     */
    constructor(param1: Int, receiver: ReaderPagerView, param2: BookSource2) : this(0, receiver, param1, param2)

    constructor(receiver: ReaderPagerView, param1: Int, param2: BookSource2) : this(1, receiver, param1, param2)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            0 -> {
                val pc = (withContext(Dispatchers.IO, PageCountTask(param2, 4)) as Number).toInt()
                // A newer load has started in the meantime.
                if (param1 != receiver.loadGeneration) return
                val newAdapter = BindArgs(
                    param2.book,
                    pc,
                    receiver,
                    param2.scope,
                    param2.pageCache,
                )
                receiver.adapter = newAdapter
                // The starting page is clamped into the real page range, e.g. initialPage 50 with
                // 30 pages gives 29; with 0 pages the range becomes 0..0.
                if (param2.initialPage > 0) {
                    receiver.scrollToPage(MathUtils.clampInt(param2.initialPage, 0, max(pc - 1, 0)))
                }
                param2.onAdapterReady.invoke()
                receiver.restorePageAfterLayout(newAdapter, param1, 12)
            }
            else -> {
                // Suspends until PageCallback resumes the continuation; a null result is treated
                // as a failed load.
                val bitmap = suspendCancellableCoroutine<Bitmap?> { cont ->
                    param2.pageLoader.requestPage(
                        param1,
                        param2.renderWidth,
                        param2.renderHeight,
                        LoadPriority.CurrentPreview,
                        true,
                        PageCallback(cont, 5),
                    )
                }
                // Both the pending index and the identity of the load object must match, so a
                // request that a newer one replaced cannot move the pager.
                if (bitmap != null && receiver.pendingPageIndex == param1 && receiver.pendingLoad === param2) {
                    receiver.pendingPageIndex = -1
                    receiver.onEinkTurnLoading?.invoke(false)
                    // Compared against the page shown before scrollToPage runs, which gives the
                    // direction passed to onPageShown.
                    val forward = param1 > receiver.currentPageIndex()
                    receiver.scrollToPage(param1)
                    (receiver.adapter as? BindArgs)?.onPageShown(param1, forward)
                    receiver.onPageSettled?.invoke(param1)
                } else if (bitmap == null && receiver.pendingPageIndex == param1) {
                    receiver.pendingPageIndex = -1
                    receiver.onEinkTurnLoading?.invoke(false)
                }
            }
        }
    }
}
