package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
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
 * The fold page-turn engine (PageRenderer's `flipViewer`), a GL view with no file in the tree,
 * written from its callers (PageRenderer, PageRenderJob2, the gesture, animator and refresh
 * pieces). It draws with FlipRenderer in mode 0: the pages before, at and after [currentIndex] sit in the renderer's
 * three slots (loaded per [generation], which each open bumps so late loads are dropped). A turn
 * animates the renderer's ClassicTurnState ([curlAnimator]); its end ([onCurlEnd]) commits it: the slots shift, [currentIndex]
 * moves by one and the settled page is reported.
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

    /** Logs page counts and turns under ReaderPerf. */
    var debugLog = false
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

    /** Draws the pages; its transform is the page zoom (scale, x, y in view-height units). */
    @JvmField val glRenderer = FlipRenderer(0.toByte())
    private val zoom = FlipZoom(this, glRenderer) { pageBitmaps[currentIndex] }
    @JvmField var curlAnimator: Animator? = null
    /** The zoom's spring-back animation (AnimatorEndListener's kind for this view clears it). */
    @JvmField var settleAnimator: Animator? = null
    @JvmField var zoomAnimator: Animator? = null


    /** The turn the running settle animates. */
    @JvmField var pendingCurl: ClassicTurnState? = null

    /** A turn asked for before its page was loaded: it starts once the page arrives. */
    var queuedDirection: Boolean? = null

    /** The hold-zoom state the gesture pieces write: the zoom at its start and its focus. */
    @JvmField var zoomScale = 1f
    @JvmField var zoomBaseX = 0f
    @JvmField var zoomBaseY = 0f
    @JvmField var zoomFocusX = 0f
    @JvmField var zoomFocusY = 0f
    var previewLooping = false
    var suppressedPage = -1

    /** The hold zoom's running point (moves with the finger) and whether a hold zoom is on. */
    @JvmField var pinchFocusX = 0f
    @JvmField var pinchFocusY = 0f
    @JvmField var zoomActive = false

    /** A second finger is down in this gesture: the pinch (ZoomGestureListener kind 2) has it. */
    @JvmField var pinching = false

    /** The turn a fling of this gesture asked for (ViewGestureListener kind 2), made on release. */
    @JvmField var pendingDirection: Boolean? = null

    /** A fling turns when it drifts at most [snapDistance], travels [edgeMargin] and reaches [flingVelocity] (px/s). */
    @JvmField val snapDistance = 100f * resources.displayMetrics.density
    @JvmField val edgeMargin = 60f * resources.displayMetrics.density
    @JvmField val flingVelocity = 500f * resources.displayMetrics.density
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    val scaleDetector = ScaleGestureDetector(context, ZoomGestureListener(this, 2))
    val gestureDetector = GestureDetector(context, ViewGestureListener(this, 2))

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
        setRenderer(glRenderer)
        renderMode = RENDERMODE_WHEN_DIRTY
    }

    override val view: PageCurlView
        get() = this

    override val isZoomed: Boolean
        get() = turning || queuedDirection != null

    override fun open(source: AnnotationController) {
        close()
        pageSource = source
        val token = generation
        currentIndex = source.startPage.coerceAtLeast(0)
        source.seedBitmap?.let { pageBitmaps[currentIndex] = it }
        source.scope.launch { rebuildPageCurl(source, token) }
        requestRender()
    }

    override fun close() {
        // Every pending load compares its generation, so one increment drops them all.
        generation++
        pageSource = null
        setFlipPreviewLoop(false)
        curlAnimator?.cancel()
        curlAnimator = null
        turning = false
        pendingCurl = null
        queuedDirection = null
        glRenderer.abortFlip()
        glRenderer.resetTransform()
        glRenderer.commandQueue.add(CloseEvent)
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
        curlAnimator?.cancel()
        curlAnimator = null
        turning = false
        pendingCurl = null
        queuedDirection = null
        glRenderer.abortFlip()
        currentIndex = index.coerceIn(0, pageCount - 1)
        pageBitmaps.keys.removeAll { it in 0 until pageCount }
        requestedPages.clear()
        glRenderer.commandQueue.add(ResetEvent)
        loadPages()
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
        curlAnimator?.end()
        val target = currentIndex + if (forward) 1 else -1
        if (target !in 0 until pageCount) {
            if (!isAtEdge(forward)) return false
            onBoundaryPageSettled?.invoke(forward)
            return true
        }
        if (pageBitmaps[target] == null) {
            queuedDirection = forward
            loadPages()
            return true
        }
        queuedDirection = null
        onUserScroll?.invoke()
        turning = true
        val phase = if (forward) ClassicTurnPhase.FORWARD else ClassicTurnPhase.BACKWARD
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 300L
        animator.addUpdateListener {
            // The fold runs from the right edge (progress 0) to the left (1), mirrored backward.
            val progress = it.animatedFraction
            val w = width.coerceAtLeast(1).toFloat() / height.coerceAtLeast(1)
            val state = ClassicTurnState(phase, 0f, progress, w / 2 - w * progress, 0.5f, 0.5f, false, !forward, !forward, null)
            pendingCurl = state
            glRenderer.pendingFlip = state
            requestRender()
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            var cancelled = false

            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                if (curlAnimator === animation) curlAnimator = null
                onCurlEnd(forward, cancelled)
            }
        })
        curlAnimator = animator
        animator.start()
        return true
    }

    /**
     * Ends a settled turn: the renderer's slots shift ([forward]: PREV takes CURRENT, CURRENT
     * takes NEXT), the page moves by one, its neighbours load and the settled page is reported.
     */
    fun onCurlEnd(forward: Boolean, cancelled: Boolean) {
        turning = false
        if (cancelled) {
            pendingCurl = null
            glRenderer.abortFlip()
            requestRender()
            return
        }
        pendingCurl = null
        glRenderer.abortFlip()
        glRenderer.commandQueue.add(if (forward) ForwardCommitEvent else BackwardCommitEvent)
        currentIndex += if (forward) 1 else -1
        suppressedPage = -1
        loadPages()
        requestRender()
        onPageSettled?.invoke(currentIndex)
    }

    /** The hold zoom at [scale], its focus following the finger ([pinchFocusX], [pinchFocusY]). */
    fun scrubTo(scale: Float) = zoom.holdAt(scale, zoomScale, zoomBaseX, zoomBaseY, zoomFocusX, zoomFocusY, pinchFocusX, pinchFocusY)

    fun isZoomed2(): Boolean = zoom.isZoomed()

    /** No turn runs or waits: a zoom may start. */
    fun isIdle(): Boolean = !turning && curlAnimator == null && queuedDirection == null

    fun viewHeight(): Float = zoom.viewHeight()

    fun viewWidthRatio(): Float = zoom.widthRatio()

    fun currentLayout(): Float2 = zoom.layout()

    fun isForwardDrag(dx: Float): Boolean = zoom.isForward(dx)

    fun handleEdgeTap(tapLeft: Boolean) = zoom.edgeTap(tapLeft, externalEdgeTap)

    fun cancelChaseAnimator() {
        settleAnimator?.cancel()
        zoomAnimator?.cancel()
    }

    /** Animates the renderer's zoom to [scale] with the page offset ([x], [y]); AnimatorEndListener's kind for this view ends it. */
    fun springBack(scale: Float, x: Float, y: Float) {
        cancelChaseAnimator()
        val animator = zoom.animator(scale, x, y, AnimatorEndListener(this, scale, 2))
        settleAnimator = animator
        animator.start()
    }

    /**
     * Feeds the gesture listeners (kind 2): taps, double tap, hold zoom, fling and pinch. A hold
     * zoom follows the finger and springs back on release; a zoomed page pans under one finger;
     * a fling turns on release.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (pageSource == null) return false
        val action = event.actionMasked
        if (action == MotionEvent.ACTION_DOWN) {
            setFlipPreviewLoop(false)
            pinching = false
            pendingDirection = null
        }
        if (event.pointerCount >= 2 && !pinching && isIdle()) {
            pinching = true
            zoomActive = false
            cancelChaseAnimator()
            renderMode = RENDERMODE_CONTINUOUSLY
        }
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        when (action) {
            MotionEvent.ACTION_MOVE -> if (zoomActive) {
                pinchFocusX = zoom.focusX(event.x)
                pinchFocusY = zoom.focusY(event.y)
                if (zoomAnimator?.isRunning != true) scrubTo(config.holdZoomFactor.coerceIn(1.2f, 4f))
            } else if (!pinching && isZoomed2()) zoom.panBy(event.x - lastTouchX, event.y - lastTouchY)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (zoomActive) {
                zoomActive = false
                renderMode = RENDERMODE_WHEN_DIRTY
                springBack(zoomScale, zoomBaseX, zoomBaseY)
            } else if (pinching) {
                renderMode = RENDERMODE_WHEN_DIRTY
                requestRender()
            } else {
                val forward = pendingDirection
                pendingDirection = null
                if (forward != null && action == MotionEvent.ACTION_UP && !isZoomed2() && !turnBy(forward)) onBoundarySwipe?.invoke(forward)
            }
        }
        lastTouchX = event.x
        lastTouchY = event.y
        return true
    }

    /** The renderer slot that holds [page] (the page shown and its two neighbours), or null. */
    fun slotFor(page: Int): ClassicPageSlot? = when (page - currentIndex) {
        -1 -> ClassicPageSlot.PREV
        0 -> ClassicPageSlot.CURRENT
        1 -> ClassicPageSlot.NEXT
        else -> null
    }

    /** Hands a loaded [page] to its renderer [slot] and starts the turn that waited for it. */
    fun pushPageTexture(slot: ClassicPageSlot, page: Int, bitmap: Bitmap, token: Int) {
        if (token != generation) return
        pageBitmaps[page] = bitmap
        glRenderer.setClassicPageBitmap(slot, bitmap)
        if (page == currentIndex && !firstPageShown) {
            firstPageShown = true
            pageSource?.onFirstPreview?.invoke()
        }
        requestRender()
        val queued = queuedDirection
        if (queued != null && !turning && page == currentIndex + if (queued) 1 else -1) turnBy(queued)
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
        cancelChaseAnimator()
        glRenderer.resetTransform()
        requestRender()
    }

    /** Loads the current page and its neighbours that no slot holds yet. */
    fun loadPages() {
        pageSource ?: return
        pageBitmaps.keys.removeAll { it in 0 until pageCount && slotFor(it) == null }
        for (index in listOf(currentIndex, currentIndex + 1, currentIndex - 1)) {
            val bitmap = pageBitmaps[index]
            val slot = slotFor(index)
            if (bitmap != null && slot != null) glRenderer.setClassicPageBitmap(slot, bitmap) else prefetchPage(index, generation)
        }
    }

    /** Asks for [page]'s bitmap for generation [token] unless it is out of the book or under way. */
    fun prefetchPage(page: Int, token: Int) {
        val source = pageSource ?: return
        if (token != generation || page !in 0 until pageCount || requestedPages[page] == token) return
        requestedPages[page] = token
        warmTimeByPage[page] = SystemClock.uptimeMillis()
        val priority = if (page == currentIndex) LoadPriority.CurrentPreview else LoadPriority.AdjacentPreview
        @Suppress("UNCHECKED_CAST")
        source.loader.requestPage(page, source.targetWidth, source.targetHeight, priority, true, BitmapPostCallback(this, page, token, 2) as (Bitmap?) -> Unit)
    }

    /** Starts the turn that waited (for its page or the page splits), if it can go now. */
    fun flushPendingTurn() {
        val queued = queuedDirection ?: return
        if (!turning && pageBitmaps[currentIndex + if (queued) 1 else -1] != null) turnBy(queued)
    }
}
