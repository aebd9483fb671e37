package unnamed

import android.view.View

/**
 * The reader's page viewer, as the container holds it (`PageRenderer.currentViewer`,
 * SmoothScrollTask, ActionDispatcher, PageViewApi). ReaderPagerView named this interface
 * `ViewerSurface`, PageRenderer `PageViewerTarget`; WebtoonRecyclerView and the others `PageHost`.
 * The GL viewers' contracts (PageFlipTarget, PageViewHost) extend it. One name per member: see
 * stubs/NAMES.md for the names each view used.
 */
interface PageHost {
    /** The view the container shows. */
    val view: View

    /** Drops the open book: pending loads become stale and the adapter goes. */
    fun close()

    /** Starts showing the document [state] opens (PageRenderer's open state). */
    fun beginLoad(state: AnnotationController)

    /** The page shown now, or null before one is. */
    fun current(): PageRef?

    /** Applies the reader settings (each view forces its own mode on them). */
    fun applyConfig(newConfig: ReaderUiConfig)

    /** Jumps to a page without animation. */
    fun scrollToPage(index: Int)

    /** Brings back a position [capturePosition] took. */
    fun restorePosition(position: ViewerAnchor)

    /** The reading position at the view's centre, or null before the first layout. */
    fun capturePosition(): ViewerAnchor?

    /** Redraws the pages a decoded tile belongs to. */
    fun invalidatePage(key: TileKey)
}
