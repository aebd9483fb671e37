/*
 * Runs one of three page jobs in a coroutine. Kind 0 and any kind other than 1 read a page's left
 * split fraction from the annotation controller. They store it only if the view still matches the
 * pageCount captured at launch. Kind 1 fetches page info with a clamped index.
 */
package unnamed

import android.opengl.GLSurfaceView
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import unnamed.PageFace as HolderEntry
import unnamed.PageSource

/**
 * Kind 0 updates a `FlipPageView`. Kind 1 returns page info from a `PageSource`. Any other kind
 * updates a `PageFlipView`.
 */
class PageThumbnailLoader2 private constructor(
    val kind: Byte,
    var controller: Any?,
    val pageIndex: Int,
    val pageCount: Int,
    val view: Any,
) : suspend (CoroutineScope) -> Any? {

    constructor(
        controller: AnnotationController,
        pageIndex: Int,
        pageCount: Int,
        view: GLSurfaceView,
        kind: Byte,
    ) : this(kind, controller, pageIndex, pageCount, view)

    constructor(
        provider: PageSource,
        pageIndex: Int,
        pageCount: Int,
    ) : this(1, null, pageIndex, pageCount, provider)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind.toInt()) {
            0 -> {
                val view = view as FlipPageView
                val pageCache = view.pageCache
                // Any failure other than cancellation becomes a null fraction. Cancellation is
                // rethrown so the coroutine still stops.
                val left: Float? = try {
                    (controller as AnnotationController).page.pageSplit(pageIndex)?.leftFraction
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    null
                }
                // Results for an older generation (FlipPageView's open) are dropped
                if (pageCount == view.generation) {
                    view.pageFractions[pageIndex] = left
                    pageCache[pageIndex]?.let { old ->
                        val fraction = if (left != null || old.flag) left else view.computeLeftFraction(old.bitmap)
                        pageCache[pageIndex] = HolderEntry(old.index, old.bitmap, fraction, old.flag)
                    }
                    view.updateRender()
                    view.preloadPages()
                }
                return Unit
            }

            1 -> {
                val provider = view as PageSource
                // An index of 12 with 10 pages is clamped to 9. With 0 pages the range is empty,
                // so coerceIn throws and runCatching turns that into null.
                val lastIndex = pageCount - 1
                return runCatching {
                    provider.pageInfo(pageIndex.coerceIn(0, lastIndex))
                }.getOrNull()
            }

            else -> {
                val left: Float? = try {
                    (controller as AnnotationController).page.pageSplit(pageIndex)?.leftFraction
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    null
                }
                val view = view as PageFlipView
                // Here pageCount is compared with the view's page count, so results from before a
                // page count change are dropped.
                if (pageCount == view.pageCount) {
                    view.pageSettle[pageIndex] = left
                }
                return Unit
            }
        }
    }
}
