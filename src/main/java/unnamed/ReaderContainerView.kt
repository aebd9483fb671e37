package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock

/**
 * The reader's container view, which holds the page viewer of the open chapter. Besides the pages it
 * keeps one boundary preview per side: the first page of the next chapter (forward) and the last
 * page of the previous one (backward), shown when a turn runs past the chapter's end. A preview
 * carries the spine split of the rendered page when it is a double-page spread. The viewers, their
 * switch and the reader's listeners are PageRenderer's (the first commit names the page host both
 * ways); what stays here is what no first-commit file holds: the preview store, the panel focus
 * host and the names the route tests read.
 */
open class ReaderContainerView(context: Context) : PageRenderer(context), PanelFocusHost {

    /** A rendered neighbour page and its spine split (null for a single page). */
    data class BoundaryPreview(val bitmap: Bitmap, val split: Float?)

    private var forwardPreview: BoundaryPreview? = null
    private var backwardPreview: BoundaryPreview? = null

    /** Arms ([bitmap] set) or clears ([bitmap] null) the preview of one side; PageRenderer hands it to its viewers. */
    override fun setBoundaryPreview(forward: Boolean, bitmap: Bitmap?, progress: Float?) {
        val preview = if (bitmap == null) null else BoundaryPreview(bitmap, progress)
        if (forward) forwardPreview = preview else backwardPreview = preview
        super.setBoundaryPreview(forward, bitmap, progress)
    }

    /** The preview armed for a turn past the end ([forward]) or past the start of the chapter. */
    fun boundaryPreview(forward: Boolean): BoundaryPreview? = if (forward) forwardPreview else backwardPreview

    /** True while the curl, the ripple viewer or a flip engine shows the document. */
    val curlShown: Boolean get() = currentViewer === curlViewer
    val rippleShown: Boolean get() = currentViewer === rippleViewer
    val flipShown: PageViewHost? get() = (currentViewer as? PageViewHost)?.takeIf { it !== rippleViewer }

    /** The document shown now, or null before the first. */
    val shownDocument: PageSource? get() = openState?.source

    /** The page shown now (0 before a document is shown). */
    fun shownPage(): Int = currentPageIndex

    /** PageRenderer's preview cache of the document shown (null before the first is opened). */
    val pageCache: ContainerPageCache? get() = bitmapCache?.let { ContainerPageCache(it) }

    /** ReaderContainerView.pageCache: [bitmaps] holds decoded previews by page and document id. */
    class ContainerPageCache(@JvmField val bitmaps: ReaderBitmapCache)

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

}
