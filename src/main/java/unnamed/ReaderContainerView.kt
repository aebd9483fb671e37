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

    /**
     * The curl page-turn viewer (PageRenderer's `curlViewer`), shown instead of the paged viewer
     * while the settings choose the curl turn ([applySettings]); its OpenGL renderer is CurlRenderer.
     */
    val curlViewer: CurlView by lazy { CurlView(context) }

    /** True while [curlViewer] shows the document. */
    var curlShown = false
        private set

    /**
     * The ripple page-turn viewer (PageRenderer's `rippleViewer`), shown instead of the paged viewer
     * while the settings choose the ripple turn; its renderer draws through OpenGL.
     */
    val rippleViewer: PageFlipView by lazy { PageFlipView(context) }

    /** True while [rippleViewer] shows the document. */
    var rippleShown = false
        private set

    /** The flip mode's engines, by the settings' engine v1 (经典), v2 (现代) and v3 (触点跟手) (PageRenderer's `slideViewer`, `flipViewer`, `fadeViewer`). */
    val slideViewer: PageFlipView2 by lazy { PageFlipView2(context) }
    val flipViewer: PageCurlView by lazy { PageCurlView(context) }
    val fadeViewer: FlipPageView by lazy { FlipPageView(context) }

    /** The flip engine that shows the document, or null. */
    var flipShown: PageViewHost? = null
        private set

    private fun engineFor(engine: FlipEngine): PageViewHost = when (engine) {
        FlipEngine.Slide -> slideViewer
        FlipEngine.Fold -> flipViewer
        FlipEngine.Fade -> fadeViewer
    }

    /** Hands a GL viewer the settings (the fold view takes them through its applyConfig). */
    private fun PageViewHost.take(c: ReaderUiConfig) {
        if (this is FoldViewer) applyConfig(c) else config = c
    }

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
        flipShown?.let { bindRipple(source, startPage, it); return }
        if (rippleShown) bindRipple(source, startPage) else if (curlShown) bindCurl(source, startPage) else scrollViewer.beginLoad(BookSource2(source, scope, pageCache.bitmaps, startPage))
    }

    /** Binds [source] to the curl viewer at [page], its previews decoded at the container's size. */
    private fun bindCurl(source: PageSource, page: Int) {
        val w = if (width > 0) width else 1080
        val h = if (height > 0) height else 1920
        val loader = PageLoader(source, pageCache.bitmaps)
        curlViewer.bind(AnnotationController(scope, source, w, h, pageCache.bitmaps, loader, pageCache.bitmaps.get(page, source.id), page, null))
        curlViewer.seekTo(page)
    }

    /** Opens [source] on the ripple viewer at [page], its previews decoded at the container's size. */
    private fun bindRipple(source: PageSource, page: Int, host: PageViewHost = rippleViewer) {
        val w = if (width > 0) width else 1080
        val h = if (height > 0) height else 1920
        val loader = PageLoader(source, pageCache.bitmaps)
        host.open(AnnotationController(scope, source, w, h, pageCache.bitmaps, loader, pageCache.bitmaps.get(page, source.id), page, null))
    }

    /** The page shown now on the viewer in use (0 before a document is shown). */
    fun shownPage(): Int =
        if (flipShown != null) flipShown!!.current()?.index ?: 0 else if (rippleShown) rippleViewer.currentPage else if (curlShown) curlViewer.currentPage else scrollViewer.currentPageIndex().coerceAtLeast(0)

    /** The paged viewer (PageRenderer's `currentViewer` when the turn is not curl; [curlViewer] shows the book while [curlShown]). */
    val currentViewer: PageHost get() = scrollViewer

    /**
     * Turns to the next page (PageRenderer.turnForward on its paged viewer); a panel advance that
     * returns true takes the turn instead.
     */
    fun turnForward() {
        flipShown?.let { it.isLooping(); return }
        if (rippleShown) {
            rippleViewer.isLooping()
            return
        }
        if (curlShown) {
            curlViewer.startTurn(true)
            return
        }
        if (scrollViewer.externalPanelAdvance?.invoke(true) == true) return
        scrollViewer.turnForward()
    }

    /** Turns to the previous page; the pager stops at page 0 (PageRenderer.turnBackward). */
    fun turnBackward() {
        flipShown?.let { it.isDone(); return }
        if (rippleShown) {
            rippleViewer.isDone()
            return
        }
        if (curlShown) {
            curlViewer.startTurn(false)
            return
        }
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

    /**
     * Takes the viewer settings: the curl turn shows the document on [curlViewer], the ripple turn
     * on [rippleViewer], every other mode on the paged viewer (which turns by sliding or at once); a
     * switch keeps the page shown and hands the paged viewer's listeners to the GL viewer
     * (PageRenderer.applySettings and switchViewer, for the three viewers here).
     */
    fun applySettings(settings: FlipConfig) {
        this.settings = settings
        val curl = settings.pageTurnMode == FlipStyle.CURL
        val ripple = settings.pageTurnMode == FlipStyle.RIPPLE
        val engine = if (settings.pageTurnMode == FlipStyle.FLIP) engineFor(settings.flipEngine) else null
        // The paged viewer turns by the chosen mode: "none" jumps to the page with no slide. Its config
        // carries the atmosphere (J34) to its page views and, on a switch, to the curl and ripple views.
        val pager = scrollViewer
        val c = pager.config
        val changed = c.pageTurnMode != settings.pageTurnMode || c.paperTexture != settings.paperTexture ||
            c.paperStrength != settings.paperStrength || c.yellowedMode != settings.yellowedMode || c.pageTurnSounds != settings.pageTurnSounds
        val next = if (!changed) c else c.copy(
            pageTurnMode = settings.pageTurnMode, paperTexture = settings.paperTexture, paperStrength = settings.paperStrength,
            yellowedMode = settings.yellowedMode, pageTurnSounds = settings.pageTurnSounds,
        )
        if (changed) pager.applyConfig(next)
        if (curl == curlShown && ripple == rippleShown && engine === flipShown) {
            engine?.take(next)
            if (rippleShown) rippleViewer.config = next else if (curlShown) curlViewer.applyConfig(next)
            return
        }
        val page = shownPage()
        val source = shownDocument
        if (rippleShown && !ripple) {
            rippleViewer.close()
            removeView(rippleViewer)
        }
        if (curlShown && !curl) {
            curlViewer.close()
            removeView(curlViewer)
        }
        flipShown?.takeIf { it !== engine }?.let { it.close(); removeView(it.view) }
        flipShown = engine
        curlShown = curl
        rippleShown = ripple
        if (engine != null) {
            engine.setOnPageSettled(pager.onPageSettled)
            engine.setOnCenterTap(pager.onCenterTap)
            engine.setOnBoundarySwipe(pager.onBoundarySwipe)
            engine.setOnUserScroll(pager.onUserScroll)
            engine.setOnHoldZoomStart(pager.onHoldZoomStart)
            engine.take(pager.config)
            pager.close()
            pager.visibility = GONE
            if (engine.view.parent == null) addView(engine.view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            if (source != null) bindRipple(source, page, engine)
        } else if (ripple) {
            rippleViewer.setOnPageSettled(pager.onPageSettled)
            rippleViewer.setOnCenterTap(pager.onCenterTap)
            rippleViewer.setOnBoundarySwipe(pager.onBoundarySwipe)
            rippleViewer.setOnUserScroll(pager.onUserScroll)
            rippleViewer.setOnHoldZoomStart(pager.onHoldZoomStart)
            rippleViewer.config = pager.config
            pager.close()
            pager.visibility = GONE
            if (rippleViewer.parent == null) addView(rippleViewer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            if (source != null) bindRipple(source, page)
        } else if (curl) {
            curlViewer.onPageSettled = pager.onPageSettled
            curlViewer.onCenterTap = pager.onCenterTap
            curlViewer.onBoundarySwipe = pager.onBoundarySwipe
            curlViewer.onUserScroll = pager.onUserScroll
            curlViewer.onHoldZoomStart = pager.onHoldZoomStart
            curlViewer.applyConfig(pager.config)
            pager.close()
            pager.visibility = GONE
            if (curlViewer.parent == null) addView(curlViewer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            if (source != null) bindCurl(source, page)
        } else {
            scrollViewer.visibility = VISIBLE
            if (source != null) scrollViewer.beginLoad(BookSource2(source, scope, pageCache.bitmaps, page))
        }
    }

    fun jumpToPage(index: Int) {
        flipShown?.let { it.setPage(index); return }
        if (rippleShown) rippleViewer.setPage(index) else if (curlShown) curlViewer.seekTo(index) else scrollViewer.scrollToPage(index)
    }

    /** The decoded preview of page [position] of the document shown, if the viewers hold it (PageRenderer.getCachedBitmap). */
    fun getCachedBitmap(position: Int): Bitmap? = shownDocument?.let { pageCache.bitmaps.get(position, it.id) }

    /**
     * Shows [bitmap] (an enhanced page) in place of page [index]'s on the viewer in use, keeping what
     * the user sees (PageRenderer.setPreviewBitmap): the paged viewer's page view swaps it in
     * (PanelReaderView.replaceBitmap); the curl and ripple viewers draw their own page textures.
     */
    fun setPreviewBitmap(index: Int, bitmap: Bitmap) {
        if (rippleShown || curlShown || flipShown != null) return
        val pager = scrollViewer
        (0 until pager.childCount).map { pager.getChildAt(it) }.filterIsInstance<PanelReaderView>()
            .firstOrNull { it.pageIndex == index }?.replaceBitmap(bitmap)
    }

    /** ReaderContainerView.pageCache: [bitmaps] holds decoded previews by page and document id. */
    class ContainerPageCache {
        @JvmField val bitmaps = BookSource2.PageCache()
    }
}
