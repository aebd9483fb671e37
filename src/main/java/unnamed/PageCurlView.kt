package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.opengl.GLSurfaceView
import android.os.SystemClock
import kotlinx.coroutines.launch

/**
 * The fold page-turn engine (PageRenderer's `flipViewer`), a GL view with no file in the tree,
 * written from its callers (PageRenderer, PageRenderJob2, the gesture, animator and bitmap-post
 * pieces). It keeps the open document, the page shown, its neighbours' bitmaps (loaded per
 * [generation], which
 * each open bumps so late loads are dropped) and the listeners; a turn moves [currentIndex] by one
 * and reports the settled page.
 */
class PageCurlView(context: Context) : GLSurfaceView(context), PageViewHost {
    override var config: ReaderUiConfig = ReaderUiConfig()
        set(value) {
            field = value
            requestRender()
        }

    /** The reader settings (the gesture pieces' name for [config]). */
    val uiConfig: ReaderUiConfig get() = config

    @JvmField var pageSource: AnnotationController? = null
    @JvmField var generation = 0
    @JvmField var pageCount = 0
    @JvmField var currentIndex = 0
    @JvmField var pendingPage = -1
    @JvmField var firstPageShown = false

    /** Decoded pages around [currentIndex], by page (-1 and [pageCount] are the edge previews). */
    val pageBitmaps = HashMap<Int, Bitmap>()

    /** The pages whose load is under way, with the generation that asked for them. */
    @JvmField val requestedPages = HashMap<Int, Int>()

    /** When each page's load was asked for (uptime ms), for the ReaderPerf log. */
    @JvmField val warmTimeByPage = HashMap<Int, Long>()

    /** Left fraction of the spine per page (null: no spine found), filled by PageSplitLambda. */
    @JvmField val pageSplits = HashMap<Int, Float?>()

    @JvmField var turning = false
    var previewLooping = false
    var suppressedPage = -1

    var onPageSettled: ((Int) -> Unit)? = null
        private set
    var onLongPressPage: ((PageRef, PointF) -> Unit)? = null
        private set
    var onCenterTap: (() -> Unit)? = null
        private set
    var onUserScroll: (() -> Unit)? = null
        private set
    var onBoundarySwipe: ((Boolean) -> Unit)? = null
        private set
    var onHoldZoomStart: (() -> Unit)? = null
        private set
    var onBoundaryPageSettled: ((Boolean) -> Unit)? = null
        private set
    var externalEdgeTap: ((Boolean) -> Unit)? = null
        private set

    private val previewLoop = object : Runnable {
        override fun run() {
            if (!previewLooping) return
            if (!turnBy(currentIndex < pageCount - 1)) turnBy(false)
            postDelayed(this, 1200L)
        }
    }

    init {
        setEGLContextClientVersion(2)
        setEGLConfigChooser(8, 8, 8, 0, 16, 0)
        setPreserveEGLContextOnPause(true)
        setRenderer(FlatPageRenderer())
        renderMode = RENDERMODE_WHEN_DIRTY
    }

    override val view: PageCurlView
        get() = this

    override val isZoomed: Boolean
        get() = turning

    override fun open(source: AnnotationController) {
        close()
        pageSource = source
        val generation = generation
        currentIndex = source.startPage.coerceAtLeast(0)
        source.seedBitmap?.let { pageBitmaps[currentIndex] = it }
        source.scope.launch {
            val count = source.source.pageCount()
            if (generation != generation) return@launch
            pageCount = count
            val pending = pendingPage
            pendingPage = -1
            if (pending >= 0) setPage(pending) else {
                currentIndex = currentIndex.coerceIn(0, (count - 1).coerceAtLeast(0))
                loadNeighbors()
            }
        }
        requestRender()
    }

    override fun close() {
        // Every pending load compares its generation, so one increment drops them all.
        generation++
        pageSource = null
        setFlipPreviewLoop(false)
        turning = false
        pageBitmaps.clear()
        requestedPages.clear()
        warmTimeByPage.clear()
        pageSplits.clear()
        pageCount = 0
        pendingPage = -1
        firstPageShown = false
        suppressedPage = -1
        requestRender()
    }

    override fun setCurrentPage(page: Int) {
        suppressedPage = page
    }

    override fun applyState(anchor: ViewerAnchor) {
        setPage(anchor.page.index)
    }

    override fun refresh() {
        invalidate()
        requestRender()
    }

    override fun setPage(index: Int, bitmap: Bitmap) {
        if (index in (currentIndex - 2)..(currentIndex + 2)) {
            pageBitmaps[index] = bitmap
            requestRender()
        }
    }

    override fun setPage(index: Int) {
        // Until the page count is known the request waits; open() applies it.
        if (pageCount == 0) {
            pendingPage = index
            return
        }
        turning = false
        currentIndex = index.coerceIn(0, pageCount - 1)
        loadNeighbors()
        requestRender()
    }

    override fun isLooping(): Boolean = turnBy(true)

    override fun isDone(): Boolean = turnBy(false)

    /**
     * Turns one page forward or back: false when no document is open or the page is the first or
     * last (without the neighbour chapter's preview). Onto an edge preview the page shown stays
     * and the boundary listener is told; otherwise the new page is reported settled.
     */
    fun turnBy(forward: Boolean): Boolean {
        if (pageSource == null || pageCount == 0) return false
        val target = currentIndex + if (forward) 1 else -1
        if (target !in 0 until pageCount) {
            if (!isAtEdge(forward)) return false
            onBoundaryPageSettled?.invoke(forward)
            return true
        }
        onUserScroll?.invoke()
        currentIndex = target
        suppressedPage = -1
        loadNeighbors()
        requestRender()
        onPageSettled?.invoke(currentIndex)
        return true
    }

    override fun current(): PageRef? {
        val source = pageSource ?: return null
        if (currentIndex !in 0 until pageCount) return null
        return PageRef(source.source.id, currentIndex)
    }

    override val currentState: ViewerAnchor?
        get() = current()?.let { ViewerAnchor(it, 0.5f, zoom = 1f) }

    override fun setOnPageSettled(onPageSettled: ((Int) -> Unit)?) {
        this.onPageSettled = onPageSettled
    }

    override fun setOnLongPressPage(onLongPressPage: ((PageRef, PointF) -> Unit)?) {
        this.onLongPressPage = onLongPressPage
    }

    override fun setOnCenterTap(onCenterTap: (() -> Unit)?) {
        this.onCenterTap = onCenterTap
    }

    override fun setOnUserScroll(onUserScroll: (() -> Unit)?) {
        this.onUserScroll = onUserScroll
    }

    override fun setOnBoundarySwipe(onBoundarySwipe: ((Boolean) -> Unit)?) {
        this.onBoundarySwipe = onBoundarySwipe
    }

    override fun setOnHoldZoomStart(onHoldZoomStart: (() -> Unit)?) {
        this.onHoldZoomStart = onHoldZoomStart
    }

    override fun setOnBoundaryPageSettled(onBoundaryPageSettled: ((Boolean) -> Unit)?) {
        this.onBoundaryPageSettled = onBoundaryPageSettled
    }

    override fun setExternalEdgeTap(handler: ((Boolean) -> Unit)?) {
        externalEdgeTap = handler
    }

    override fun setFlipPreviewLoop(loop: Boolean) {
        previewLooping = loop
        removeCallbacks(previewLoop)
        if (loop) postDelayed(previewLoop, 400L)
    }

    override fun isAtEdge(forward: Boolean): Boolean =
        !turning && if (forward) currentIndex == pageCount - 1 && pageBitmaps[pageCount] != null
        else currentIndex == 0 && pageBitmaps[-1] != null

    override fun showPreview(forward: Boolean, bitmap: Bitmap?, aspect: Float?) {
        val page = if (forward) pageCount else -1
        if (bitmap != null) pageBitmaps[page] = bitmap else pageBitmaps.remove(page)
        requestRender()
    }

    override fun resetZoom() {
        requestRender()
    }

    /** Loads the current page and its two neighbours each side that are not loaded or asked for. */
    fun loadNeighbors() {
        val source = pageSource ?: return
        val generation = generation
        pageBitmaps.keys.removeAll { it in 0 until pageCount && it !in (currentIndex - 2)..(currentIndex + 2) }
        for (index in listOf(currentIndex, currentIndex + 1, currentIndex - 1, currentIndex + 2, currentIndex - 2)) {
            if (index !in 0 until pageCount || pageBitmaps.containsKey(index) || requestedPages.containsKey(index)) continue
            requestedPages[index] = generation
            warmTimeByPage[index] = SystemClock.uptimeMillis()
            val priority = if (index == currentIndex) LoadPriority.CurrentPreview else LoadPriority.AdjacentPreview
            source.loader.requestPage(index, source.targetWidth, source.targetHeight, priority) { bitmap ->
                if (generation != generation) return@requestPage
                requestedPages.remove(index)
                warmTimeByPage.remove(index)
                if (bitmap == null) return@requestPage
                pageBitmaps[index] = bitmap
                if (index == currentIndex && !firstPageShown) {
                    firstPageShown = true
                    source.onFirstPreview?.invoke()
                }
                requestRender()
            }
        }
    }
}

