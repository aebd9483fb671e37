package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import android.widget.FrameLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The reader's container view, which holds the page viewer of the open chapter. Besides the pages it
 * keeps one boundary preview per side: the first page of the next chapter (forward) and the last
 * page of the previous one (backward), shown when a turn runs past the chapter's end. A preview
 * carries the spine split of the rendered page when it is a double-page spread.
 */
open class ReaderContainerView(context: Context) : FrameLayout(context), PanelFocusHost {

    /** A rendered neighbour page and its spine split (null for a single page). */
    data class BoundaryPreview(val bitmap: Bitmap, val split: Float?)

    private var forwardPreview: BoundaryPreview? = null
    private var backwardPreview: BoundaryPreview? = null

    /** Arms ([bitmap] set) or clears ([bitmap] null) the preview of one side. */
    fun setBoundaryPreview(forward: Boolean, bitmap: Bitmap?, split: Float?) {
        val preview = if (bitmap == null) null else BoundaryPreview(bitmap, split)
        if (forward) forwardPreview = preview else backwardPreview = preview
        invalidate()
    }

    /** The preview armed for a turn past the end ([forward]) or past the start of the chapter. */
    fun boundaryPreview(forward: Boolean): BoundaryPreview? = if (forward) forwardPreview else backwardPreview

    /**
     * Restores [anchor] on [viewer] once it has been laid out; until then it retries on later
     * frames, [retries] times at most (SmoothScrollTask kind 1). [fromUser] is not read here.
     */
    fun openWhenSized(viewer: PageHost, anchor: ViewerAnchor, retries: Int, fromUser: Boolean) {
        val view = viewer.view
        if (view.width > 0 && view.height > 0) {
            viewer.restorePosition(anchor)
        } else if (retries > 1) {
            post(SmoothScrollTask(this, viewer, anchor, retries - 1))
        }
    }

    // PageRenderer (out of the build) is this container under its first-commit name, with all its
    // viewers; until it compiles, documents are shown on its paged viewer alone.

    /** Where the viewers' page loads run (PageRenderer's `scope`). */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /** The paged viewer (PageRenderer's `scrollViewer`), added when the first document is shown. */
    internal val scrollViewer: ReaderPagerView by lazy { ReaderPagerView(context).also { addView(it, 0) } }

    /** The page previews decoded for the documents shown, which the viewer's loads read. */
    val pageCache: ContainerPageCache = ContainerPageCache()

    /** The document shown now, or null before the first. */
    var shownDocument: PageSource? = null
        private set

    /**
     * Shows [source] from page [startPage] ([seedBitmap] is that page already decoded): the
     * previews of the document shown before are dropped, but the pages that [retainPages] keeps for
     * its id (PageRenderer.open). The target size is the viewer's own here.
     */
    @Suppress("UNUSED_PARAMETER")
    fun showDocument(source: PageSource, targetWidth: Int, targetHeight: Int, seedBitmap: Bitmap?, startPage: Int, retainPages: Map<String, Set<Int>>) {
        val oldId = shownDocument?.id
        if (oldId != null && oldId != source.id) pageCache.bitmaps.retainDocument(oldId, retainPages[oldId])
        if (seedBitmap != null) pageCache.bitmaps.put(startPage, source.id, seedBitmap)
        shownDocument = source
        scrollViewer.beginLoad(BookSource2(source, scope, pageCache.bitmaps, startPage))
    }

    /** The viewer shown now (PageRenderer's `currentViewer`): the paged viewer here. */
    val currentViewer: PageHost get() = scrollViewer

    /**
     * Turns to the next page (PageRenderer.turnForward on its paged viewer); a panel advance that
     * returns true takes the turn instead.
     */
    fun turnForward() {
        if (scrollViewer.externalPanelAdvance?.invoke(true) == true) return
        scrollViewer.turnForward()
    }

    /** Turns to the previous page; the pager stops at page 0 (PageRenderer.turnBackward). */
    fun turnBackward() {
        if (scrollViewer.externalPanelAdvance?.invoke(false) == true) return
        val i = scrollViewer.currentPageIndex() - 1
        if (i >= 0) scrollViewer.turnToPage(i)
    }

    /**
     * Turns past the document's edge onto a boundary page (PageRenderer.turnAtBoundary): only the
     * curl and flip viewers can, so the paged viewer never starts one and the caller switches chapter.
     */
    @Suppress("UNUSED_PARAMETER")
    fun turnAtBoundary(forward: Boolean): Boolean = false

    // The panel viewer ReaderFocusController steps through: the paged viewer's page views. A page
    // not laid out yet is retried for up to a second (ReaderPagerView.retryPanelFocus).

    override fun focusPanel(page: Int, step: PanelStep, offset: Float) {
        scrollViewer.retryPanelFocus(page, scrollViewer.layoutGeneration, SystemClock.uptimeMillis() + 1000, null) {
            it.zoomToRect(step.left, step.top, step.right, step.bottom)
        }
    }

    override fun showFullPage(page: Int) {
        scrollViewer.retryPanelFocus(page, scrollViewer.layoutGeneration, SystemClock.uptimeMillis() + 1000, null) {
            it.reset()
            true
        }
    }

    /** Focus moves on once the page shown is zoomed onto a panel window (guess from the callers). */
    override fun canAnimate(): Boolean = scrollViewer.currentPanel()?.targetRect != null

    override fun runTransition(action: NoArgAction) {
        action.invoke()
    }

    /** Moves to page [index] of the document shown (PageRenderer.goToPage). */
    /** The viewer settings applyReaderConfig gave last (PageRenderer's applySettings; one viewer here). */
    var settings: FlipConfig? = null

    fun applySettings(settings: FlipConfig) {
        this.settings = settings
    }

    fun jumpToPage(index: Int) {
        scrollViewer.scrollToPage(index)
    }

    /** ReaderContainerView.pageCache: [bitmaps] holds decoded previews by page and document id. */
    class ContainerPageCache {
        @JvmField val bitmaps = BookSource2.PageCache()
    }
}
