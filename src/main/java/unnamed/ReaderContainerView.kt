package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.widget.FrameLayout

/**
 * The reader's container view, which holds the page viewer of the open chapter. Besides the pages it
 * keeps one boundary preview per side: the first page of the next chapter (forward) and the last
 * page of the previous one (backward), shown when a turn runs past the chapter's end. A preview
 * carries the spine split of the rendered page when it is a double-page spread.
 */
open class ReaderContainerView(context: Context) : FrameLayout(context) {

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
}
