package unnamed

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.opengl.GLSurfaceView
import android.os.SystemClock
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import kotlinx.coroutines.launch

/**
 * The slide page-turn engine (PageRenderer's `slideViewer`), a GL view with no file in the tree,
 * written from its callers (PageRenderer, the gesture, animator and bitmap-post pieces). It draws
 * with FlipRenderer in mode 1: the pages before, at and after [currentPage] sit in the renderer's
 * three slots (loaded per [renderGeneration], which each open bumps so late loads are dropped:
 * BitmapPoster posts a load's result back as a PageFlipRunnable). A turn animates the renderer's
 * TurnState; its end (AnimationEndListener kind 0) commits it: the slots shift, [currentPage]
 * moves by one and the settled page is reported.
 */
class PageFlipView2(context: Context) : GLSurfaceView(context), PageViewHost {
    override var config: ReaderUiConfig = ReaderUiConfig()
        set(value) {
            field = value
            requestRender()
        }

    /** The reader settings (the gesture pieces' name for [config]). */
    val uiConfig: ReaderUiConfig get() = config

    @JvmField var pageSource: AnnotationController? = null
    @JvmField var renderGeneration = 0
    @JvmField var pageCount = 0
    @JvmField var currentPage = 0
    /** The page asked for before the page count was known (-1 for none); the load applies it. */
    @JvmField var pendingPageIndex = -1
    @JvmField var firstPageShown = false

    /** Decoded pages around [currentPage], by page (-1 and [pageCount] are the edge previews). */
    val pageBitmaps = HashMap<Int, Bitmap>()

    /** The pages whose load is under way, with the generation that asked for them. */
    @JvmField val requestedPages = HashMap<Int, Int>()

    /** When each page's load was asked for (uptime ms), for the ReaderPerf log. */
    @JvmField val warmTimeByPage = HashMap<Int, Long>()

    /** Left fraction of the spine per page (null: no spine found), filled by PageSplitLambda. */
    @JvmField val splitByPage = HashMap<Int, Float?>()

    @JvmField var turning = false

    /** Draws the pages; its transform is the page zoom (scale, x, y in view-height units). */
    @JvmField val flipRenderer = FlipRenderer(1.toByte())
    private val zoom = FlipZoom(this, flipRenderer) { pageBitmaps[currentPage] }
    @JvmField var settleAnimator: Animator? = null
    @JvmField var flingAnimator: Animator? = null
    @JvmField var zoomAnimator: Animator? = null

    /** What the running settle does at its end (AnimationEndListener reads its ordinal). */
    @JvmField var settleMode = SettleMode.COMMIT_FORWARD

    /** The turn the running settle animates. */
    @JvmField var pendingSettle: TurnState? = null

    /** A turn asked for before its page was loaded: it starts once the page arrives. */
    var queuedDirection: Boolean? = null

    /** The hold-zoom state the gesture pieces write: the zoom at its start and its focus. */
    @JvmField var zoomScale = 1f
    @JvmField var zoomLeft = 0f
    @JvmField var zoomTop = 0f
    @JvmField var zoomFocusX = 0f
    @JvmField var zoomFocusY = 0f
    var previewLooping = false
    var suppressedPage = -1

    /** The hold zoom's running point (moves with the finger) and whether a hold zoom is on. */
    @JvmField var zoomDragX = 0f
    @JvmField var zoomDragY = 0f
    @JvmField var zoomActive = false

    /** A second finger is down in this gesture: the pinch (ZoomGestureListener kind 0) has it. */
    @JvmField var multiTouch = false

    /** The turn a fling of this gesture asked for (ViewGestureListener kind 0), made on release. */
    @JvmField var pendingFlipDir: Boolean? = null

    /** A fling turns when it drifts at most [swipeZonePx], travels [clickZonePx] and reaches [flingSpeedPx] (px/s). */
    @JvmField val swipeZonePx = 100f * resources.displayMetrics.density
    @JvmField val clickZonePx = 60f * resources.displayMetrics.density
    @JvmField val flingSpeedPx = 500f * resources.displayMetrics.density
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    val scaleDetector = ScaleGestureDetector(context, ZoomGestureListener(this, 0))
    val gestureDetector = GestureDetector(context, ViewGestureListener(this, 0))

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
            if (!turnBy(currentPage < pageCount - 1)) turnBy(false)
            postDelayed(this, 1200L)
        }
    }

    init {
        setEGLContextClientVersion(2)
        setEGLConfigChooser(8, 8, 8, 0, 16, 0)
        setPreserveEGLContextOnPause(true)
        setRenderer(flipRenderer)
        renderMode = RENDERMODE_WHEN_DIRTY
    }

    override val view: PageFlipView2
        get() = this

    override val isZoomed: Boolean
        get() = turning || queuedDirection != null

    override fun open(source: AnnotationController) {
        close()
        pageSource = source
        val generation = renderGeneration
        currentPage = source.startPage.coerceAtLeast(0)
        source.seedBitmap?.let { pageBitmaps[currentPage] = it }
        source.scope.launch { rebuildFlipPage(source, generation) }
        requestRender()
    }

    override fun close() {
        // Every pending load compares its generation, so one increment drops them all.
        renderGeneration++
        pageSource = null
        setFlipPreviewLoop(false)
        settleAnimator?.cancel()
        settleAnimator = null
        turning = false
        pendingSettle = null
        queuedDirection = null
        flipRenderer.abortFlip()
        flipRenderer.resetTransform()
        flipRenderer.commandQueue.add(CloseCommand)
        pageBitmaps.clear()
        requestedPages.clear()
        warmTimeByPage.clear()
        splitByPage.clear()
        pageCount = 0
        pendingPageIndex = -1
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
        if (index in (currentPage - 2)..(currentPage + 2)) {
            pageBitmaps[index] = bitmap
            requestRender()
        }
    }

    override fun setPage(index: Int) {
        // Until the page count is known the request waits; open() applies it.
        if (pageCount == 0) {
            pendingPageIndex = index
            return
        }
        settleAnimator?.cancel()
        settleAnimator = null
        turning = false
        pendingSettle = null
        queuedDirection = null
        flipRenderer.abortFlip()
        currentPage = index.coerceIn(0, pageCount - 1)
        pageBitmaps.keys.removeAll { it in 0 until pageCount }
        requestedPages.clear()
        flipRenderer.commandQueue.add(ResetCommand)
        schedulePages()
        requestRender()
    }

    override fun isLooping(): Boolean = turnBy(true)

    override fun isDone(): Boolean = turnBy(false)

    /**
     * Turns one page forward or back: false when no document is open or the page is the first or
     * last (without the neighbour chapter's preview). Onto an edge preview the page shown stays
     * and the boundary listener is told. A turn asked for while one runs finishes the running one
     * first; one whose page is not loaded yet waits for it.
     */
    fun turnBy(forward: Boolean): Boolean {
        if (pageSource == null || pageCount == 0) return false
        settleAnimator?.end()
        val target = currentPage + if (forward) 1 else -1
        if (target !in 0 until pageCount) {
            if (!isAtEdge(forward)) return false
            onBoundaryPageSettled?.invoke(forward)
            return true
        }
        if (pageBitmaps[target] == null) {
            queuedDirection = forward
            schedulePages()
            return true
        }
        queuedDirection = null
        onUserScroll?.invoke()
        turning = true
        settleMode = if (forward) SettleMode.COMMIT_FORWARD else SettleMode.COMMIT_BACKWARD
        val phase = if (forward) TurnPhase.FORWARD else TurnPhase.BACKWARD
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 300L
        animator.addUpdateListener {
            // The fold runs from the right edge (progress 0) to the left (1), mirrored backward.
            val progress = it.animatedFraction
            val w = width.coerceAtLeast(1).toFloat() / height.coerceAtLeast(1)
            val state = TurnState(phase, 0f, progress, w / 2 - w * progress, 0.5f, 0.5f, false, !forward, !forward, null)
            pendingSettle = state
            flipRenderer.pendingFlip = state
            requestRender()
        }
        animator.addListener(AnimationEndListener(this, 0))
        settleAnimator = animator
        animator.start()
        return true
    }

    /**
     * Ends a settled turn: the renderer's slots shift ([forward]: PREV takes CURRENT, CURRENT
     * takes NEXT), the page moves by one, its neighbours load and the settled page is reported.
     */
    fun commitTurn(forward: Boolean) {
        turning = false
        pendingSettle = null
        flipRenderer.abortFlip()
        flipRenderer.commandQueue.add(if (forward) ForwardCommitCommand else BackwardCommitCommand)
        currentPage += if (forward) 1 else -1
        suppressedPage = -1
        schedulePages()
        requestRender()
        onPageSettled?.invoke(currentPage)
    }

    /** After a fling or zoom animation: back to drawing on demand. */
    fun finishFlip() {
        renderMode = RENDERMODE_WHEN_DIRTY
        requestRender()
    }

    /** The hold zoom at [scale], its focus following the finger ([zoomDragX], [zoomDragY]). */
    fun zoomAt(scale: Float) = zoom.holdAt(scale, zoomScale, zoomLeft, zoomTop, zoomFocusX, zoomFocusY, zoomDragX, zoomDragY)

    fun isZoomed3(): Boolean = zoom.isZoomed()

    /** No turn runs or waits: a zoom may start. */
    fun isIdle(): Boolean = !turning && settleAnimator == null && queuedDirection == null

    fun viewHeight(): Float = zoom.viewHeight()

    fun pageWidthRatio(): Float = zoom.widthRatio()

    fun currentMetrics(): Float2 = zoom.layout()

    fun isForwardDelta(dx: Float): Boolean = zoom.isForward(dx)

    fun onEdgeTap(tapLeft: Boolean) = zoom.edgeTap(tapLeft, externalEdgeTap)

    fun cancelFlingAnimator() {
        flingAnimator?.cancel()
        zoomAnimator?.cancel()
    }

    /** Animates the renderer's zoom to [scale] with the page offset ([x], [y]); AnimationEndListener kind 1 ends it. */
    fun animateZoomTo(scale: Float, x: Float, y: Float) {
        cancelFlingAnimator()
        val animator = zoom.animator(scale, x, y, AnimationEndListener(this, 1))
        renderMode = RENDERMODE_CONTINUOUSLY
        zoomAnimator = animator
        animator.start()
    }

    /**
     * Feeds the gesture listeners (kind 0): taps, double tap, hold zoom, fling and pinch. A hold
     * zoom follows the finger and springs back on release; a zoomed page pans under one finger;
     * a fling turns on release.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (pageSource == null) return false
        val action = event.actionMasked
        if (action == MotionEvent.ACTION_DOWN) {
            setFlipPreviewLoop(false)
            multiTouch = false
            pendingFlipDir = null
        }
        if (event.pointerCount >= 2 && !multiTouch && isIdle()) {
            multiTouch = true
            zoomActive = false
            cancelFlingAnimator()
            renderMode = RENDERMODE_CONTINUOUSLY
        }
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        when (action) {
            MotionEvent.ACTION_MOVE -> if (zoomActive) {
                zoomDragX = zoom.focusX(event.x)
                zoomDragY = zoom.focusY(event.y)
                if (zoomAnimator?.isRunning != true) zoomAt(config.holdZoomFactor.coerceIn(1.2f, 4f))
            } else if (!multiTouch && isZoomed3()) zoom.panBy(event.x - lastTouchX, event.y - lastTouchY)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (zoomActive) {
                zoomActive = false
                animateZoomTo(zoomScale, zoomLeft, zoomTop)
            } else if (multiTouch) {
                finishFlip()
            } else {
                val forward = pendingFlipDir
                pendingFlipDir = null
                if (forward != null && action == MotionEvent.ACTION_UP && !isZoomed3() && !turnBy(forward)) onBoundarySwipe?.invoke(forward)
            }
        }
        lastTouchX = event.x
        lastTouchY = event.y
        return true
    }

    /** Starts the turn that waited (for its page or the page splits), if it can go now. */
    fun deferredTurn() {
        val queued = queuedDirection ?: return
        if (!turning && pageBitmaps[currentPage + if (queued) 1 else -1] != null) turnBy(queued)
    }

    /** The renderer slot that holds [page] (the page shown and its two neighbours), or null. */
    fun slotFor(page: Int): ClassicPageSlot? = when (page - currentPage) {
        -1 -> ClassicPageSlot.PREV
        0 -> ClassicPageSlot.CURRENT
        1 -> ClassicPageSlot.NEXT
        else -> null
    }

    /** Hands a loaded [page] to its renderer [slot] and starts the turn that waited for it. */
    fun pushPageTexture(slot: ClassicPageSlot, page: Int, bitmap: Bitmap, token: Int) {
        if (token != renderGeneration) return
        pageBitmaps[page] = bitmap
        flipRenderer.setPageBitmap(slot, bitmap)
        if (page == currentPage && !firstPageShown) {
            firstPageShown = true
            pageSource?.onFirstPreview?.invoke()
        }
        requestRender()
        val queued = queuedDirection
        if (queued != null && !turning && page == currentPage + if (queued) 1 else -1) turnBy(queued)
    }

    override fun current(): PageRef? {
        val source = pageSource ?: return null
        if (currentPage !in 0 until pageCount) return null
        return PageRef(source.source.id, currentPage)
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
        !turning && if (forward) currentPage == pageCount - 1 && pageBitmaps[pageCount] != null
        else currentPage == 0 && pageBitmaps[-1] != null

    override fun showPreview(forward: Boolean, bitmap: Bitmap?, aspect: Float?) {
        val page = if (forward) pageCount else -1
        if (bitmap != null) pageBitmaps[page] = bitmap else pageBitmaps.remove(page)
        requestRender()
    }

    override fun resetZoom() {
        zoomAnimator?.cancel()
        flipRenderer.resetTransform()
        requestRender()
    }

    /** Loads the current page and its neighbours that no slot holds yet. */
    fun schedulePages() {
        pageSource ?: return
        pageBitmaps.keys.removeAll { it in 0 until pageCount && slotFor(it) == null }
        for (index in listOf(currentPage, currentPage + 1, currentPage - 1)) {
            val bitmap = pageBitmaps[index]
            val slot = slotFor(index)
            if (bitmap != null && slot != null) flipRenderer.setPageBitmap(slot, bitmap) else loadPlaceholder(index, renderGeneration)
        }
    }

    /** Asks for [page]'s bitmap for generation [token] unless it is out of the book or under way. */
    fun loadPlaceholder(page: Int, token: Int) {
        val source = pageSource ?: return
        if (token != renderGeneration || page !in 0 until pageCount || requestedPages[page] == token) return
        requestedPages[page] = token
        warmTimeByPage[page] = SystemClock.uptimeMillis()
        val priority = if (page == currentPage) LoadPriority.CurrentPreview else LoadPriority.AdjacentPreview
        @Suppress("UNCHECKED_CAST")
        source.loader.requestPage(page, source.targetWidth, source.targetHeight, priority, true, BitmapPoster(this, page, token, 2) as (Bitmap?) -> Unit)
    }

    /** What a turn's settle does at its end. */
    enum class SettleMode { COMMIT_FORWARD, COMMIT_BACKWARD, CANCEL }
}
