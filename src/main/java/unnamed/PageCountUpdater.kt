/*
 * Rebuilds the open document on the IO dispatcher after a short delay and then publishes it to the
 * reader's state. It updates the page count, pushes the new document to the page and document
 * flows, and redraws through the current PageRenderer. It then restores a scroll offset that is
 * mapped from the previous document and clamped to the new page range. The loading state goes
 * through setAutoScroll before the swap and is cleared at the end.
 */
package unnamed

import androidx.compose.runtime.MutableState

import android.content.Context
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import unnamed.statics.MathUtils

class PageCountUpdater(
    private val view: View,
    private val documentHolder: MutableState<PageSource?>,
    private val context: Context,
    private val animated: Boolean,
    private val zoomFlow: MutableState<Any?>,
    private val marginFlow: MutableState<Any?>,
    private val layoutFlow: MutableState<Any?>,
    private val themeFlow: MutableState<Any?>,
    private val orientationFlow: MutableState<Any?>,
    private val brightnessFlow: MutableState<Any?>,
    private val fontFlow: MutableState<Any?>,
    private val lineSpacingFlow: MutableState<Any?>,
    private val pageIndexState2: IntState,
    private val loadingFlow: MutableState<Boolean>,
    private val documentFlow: MutableState<PageSource?>,
    private val pageFlow: MutableState<PageSource?>,
    private val renderState: MutableState<PageRenderer?>,
    private val pageOffsetState: IntState
) {
    suspend fun run() {
        if (!FeatureFlags.isEnabled()) return
        // The code waits 700 ms before reading documentHolder, so the document rebuilt is
        // whichever one is present after the pause.
        delay(700L)
        val oldDoc = documentHolder.value ?: return
        val newDoc = withContext(Dispatchers.IO, PageZipExporter(
            oldDoc, context, animated, zoomFlow, marginFlow, layoutFlow,
            themeFlow, orientationFlow, brightnessFlow, fontFlow, lineSpacingFlow, null, 1.toByte()
        )) as PageSource
        // If reading the page count fails, the document is treated as having zero pages and the
        // update still goes ahead.
        val newCount = try {
            newDoc.pageCount().toInt()
        } catch (e: Throwable) {
            0
        }
        pageIndexState2.intValue = newCount
        PageBoundaryRenderer.setAutoScroll(loadingFlow, true)
        // The previous document is captured before the flows are overwritten, because it is still
        // needed to map the offset and to decide whether to close it.
        val oldDocValue = documentFlow.value
        pageFlow.value = newDoc
        documentFlow.value = newDoc
        val renderView = renderState.value
        if (renderView != null) {
            // Width and height are floored at 1, so a view that has not been laid out never passes
            // a zero size to showPage.
            val w = view.width.let { if (it < 1) 1 else it }
            val h = view.height.let { if (it < 1) 1 else it }
            PageRenderer.showPage(renderView, newDoc, w, h, null, 0, 56)
        }
        val newOffset = PageBoundaryRenderer.applyTransforms(oldDocValue, newDoc, pageOffsetState.intValue)
        val scrollView = renderState.value
        if (scrollView != null) {
            // Example: 10 pages give maxPage 9, so an offset of 15 becomes 9. Zero pages give
            // maxPage 0, and any offset becomes 0.
            val maxPage = (pageIndexState2.intValue - 1).let { if (it < 0) 0 else it }
            val clampedOffset = MathUtils.clampInt(newOffset, 0, maxPage)
            scrollView.setScrollPosition(clampedOffset)
        }
        val maxPage = (pageIndexState2.intValue - 1).let { if (it < 0) 0 else it }
        val finalOffset = MathUtils.clampInt(newOffset, 0, maxPage)
        pageOffsetState.intValue = finalOffset
        loadingFlow.value = false
        // The previous document is closed only when it is neither the new document nor the source
        // the rebuild read from, so the source given to PageZipExporter stays open.
        if (oldDocValue != null && oldDocValue !== newDoc && oldDocValue !== oldDoc) {
            oldDocValue.close()
        }
    }
}
