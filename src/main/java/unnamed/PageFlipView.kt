/*
 * Displays a paged document as a page-turning OpenGL view. Page bitmaps are fetched into
 * pageBitmaps around currentPage, and pushState packs every change of state into a new frame for
 * pageState, which is also the surface's renderer and draws only on request. A turn is one
 * PageTurn2 held in activeTurn: touch moves drive it through startFlip and updateDrag, a release
 * or tap picks its target through settle, finishSettle snaps it there, and finishTurn commits the
 * new page and starts any turn requested meanwhile. Zoom and pan live in zoom, panX and panY, are
 * bounded by clampPan, and block turns while zoom exceeds 1.01. Asynchronous loads capture
 * sessionId and drop their results once close has bumped it, and open always begins with close.
 */
package unnamed

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.opengl.GLSurfaceView
import android.os.SystemClock
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.VelocityTracker
import android.view.ViewConfiguration
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.launch
import android.graphics.PointF
import unnamed.AnnotationController as BookSource2
import unnamed.LoadPriority as RenderPriority
import unnamed.PageCurlRenderer as PageState
import unnamed.PageSoundPlayer.INSTANCE as PageSoundPlayer
import unnamed.PageState as RenderFrame
import unnamed.ZoomMode

class PageFlipView(context: Context) :
    GLSurfaceView(context),
    PageViewHost {
    /**
     * Assigning a config cancels any turn in progress when reading direction, flip mode or scale
     * mode differ from the old value. It reloads the background texture only when the texture name
     * changes, and every assignment ends in pushState.
     */
    override var config: ReaderUiConfig = ReaderUiConfig()
        set(value) {
            val name = value.backgroundTexture
            if (value.rightToLeft != field.rightToLeft || value.flipMode != field.flipMode || value.scaleMode != field.scaleMode) {
                cancelSettle()
                activeTurn = null
                dragging = false
            }
            field = value
            if (backgroundName != name) {
                backgroundName = name
                // The old bitmap is dropped before the load starts, so the previous texture is not
                // drawn under the new name. The name "none" requests nothing and leaves the
                // background empty.
                backgroundBitmap = null
                if (name != "none") {
                    val requested = backgroundName
                    // The callback compares against the name captured here, so a load that
                    // finishes after the texture was changed again is ignored.
                    AssetCache.load(context, requested) { bitmap ->
                        if (backgroundName == requested) {
                            backgroundBitmap = bitmap
                            pushState()
                        }
                    }
                }
            }
            pushState()
        }
    /**
     * Receives every frame through pushState and is installed as the surface's renderer in init.
     */
    var pageState: PageState
    /**
     * Null while no document is open; touch handling, loading and turning all return early without
     * it.
     */
    @JvmField
    var pageSource: BookSource2?
    @JvmField
    var sessionId: Int
    /**
     * Zero until the asynchronous count in open arrives. Until then, setPage stores its request in
     * pendingStartPage.
     */
    var pageCount: Int
    @JvmField
    var currentPage: Int
    var pendingStartPage: Int?

    var pageBitmaps: HashMap<Int, PageBitmap>
    /** Spine fractions by page, as PageThumbnailLoader2's last kind reads them (null: no spine). */
    val pageSettle = HashMap<Int, Float?>()
    /**
     * Indices with a render request in flight, so loadNeighbors never asks for the same page twice
     * at once.
     */
    @JvmField
    var pendingLoads: HashSet<Int>
    /**
     * Results of loadOverlay by page index; startFlip only checks whether either page of a turn
     * has an entry here.
     */
    var preloaded: HashMap<Int, Bitmap>

    /**
     * Set when the current page first gets a bitmap, so pageSource.onFirstPage fires once per
     * open.
     */
    @JvmField
    var currentLoaded: Boolean
    /**
     * A value of 1 means unzoomed. Above 1.01, turns and taps are disabled and single-finger moves
     * pan instead.
     */
    @JvmField
    var zoom: Float
    /**
     * Pan offsets are in units of view height and are bounded by clampPan.
     */
    @JvmField
    var panX: Float
    @JvmField
    var panY: Float
    /**
     * Target of a hold-zoom gesture, applied on release: first is the zoom, and second and third
     * are the pan passed to animateZoom as its anchor.
     */
    @JvmField
    var pendingZoom: Triple<Float, Float, Float>
    /**
     * Page whose zoomed render was last requested, or -1. prefetchCurrent requests each page once
     * until this is reset.
     */
    var lastPrefetchPage: Int
    /**
     * Page set through setCurrentPage for which prefetchCurrent requests nothing; -1 means none.
     */
    var suppressedPage: Int
    /**
     * Edge previews are shown past the last page (stored at index pageCount) and before the first
     * (index -1). While one is present, a turn past that end is allowed.
     */
    var nextEdgeBitmap: Bitmap?
    var prevEdgeBitmap: Bitmap?
    var backgroundBitmap: Bitmap?
    var backgroundName: String
    /**
     * Source of turn ids; finishTurn ignores any id that is not the active turn's.
     */
    var turnCounter: Long
    /**
     * The single turn in progress, or null when pages lie flat. queuedDirection holds a turn that
     * is waiting for bitmaps and is started by cachePage or showPreview. deferredDirection holds a
     * turn requested during another turn and is started by finishTurn.
     */
    @JvmField
    var activeTurn: PageTurn2?
    var queuedDirection: Boolean?
    var deferredDirection: Boolean?
    var dragStart: Float
    @JvmField
    var dragging: Boolean
    /**
     * Reset to zero whenever a settle animation is started or cancelled.
     */
    var frameTime: Long
    /**
     * While true, startFlip plays no turn sound. setFlipPreviewLoop changes it, and every
     * touch-down turns it off.
     */
    @JvmField
    var flipPreviewLoop: Boolean

    /**
     * Pixels a finger must travel before a move counts as a drag; a release within it counts as a
     * tap.
     */
    val touchSlop: Int
    /**
     * True between touch-down and up or cancel. startTurn uses it to choose a settle target, and
     * finishTurn uses it to reset the down point.
     */
    var touchDown: Boolean
    /**
     * Down point of the gesture. finishTurn moves it to the last point when a turn ends under a
     * held finger, so the next drag is measured from there.
     */
    var downX: Float
    var downY: Float
    /**
     * Previous pointer position, used for pan deltas and as the new down point.
     */
    var lastX: Float
    var lastY: Float
    /**
     * Event time of the previous drag sample, from which updateDrag derives velocity.
     */
    var lastEventTime: Long
    /**
     * Set by a second pointer. It disables taps, drags and swipes until the next touch-down.
     */
    @JvmField
    var multiTouch: Boolean
    /**
     * True only when a touch-down caught a settling turn; on release, a finger that barely moved
     * in that state is treated as a tap.
     */
    var swiped: Boolean
    /**
     * While true, taps and drags are ignored. Release clears it and animates to pendingZoom.
     */
    @JvmField
    var zoomHold: Boolean
    var firstPageShown: Boolean
    /**
     * Uptime of the last tap in a previous or next page zone.
     */
    @JvmField
    var lastTapTime: Long
    /**
     * Obtained on each touch-down, and recycled on release and in close.
     */
    var velocityTracker: VelocityTracker?
    var settlePosted: Boolean

    /**
     * The two SettleRunnable instances differ only in their second argument. settle posts
     * settleRunnable on the animation timer, and setFlipPreviewLoop posts flipLoopRunnable after
     * 400 ms.
     */
    val settleRunnable: SettleRunnable
    val flipLoopRunnable: SettleRunnable
    /**
     * Both detectors receive every touch event before onTouchEvent's own handling.
     */
    val scaleDetector: ScaleGestureDetector
    val gestureDetector: GestureDetector
    /**
     * The running zoom animation. It is cancelled by a new zoom, a pan, setPage, resetZoom and
     * close.
     */
    @JvmField
    var zoomAnimator: ValueAnimator?

    var onPageSettled: ((Int) -> Unit)? = null
        private set
    /**
     * Each callback here is assigned only through its matching set method below, may be null, and
     * is called only when present.
     */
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

    init {
        pageState = PageState()
        pageSource = null
        sessionId = 0
        pageCount = 0
        currentPage = 0
        pendingStartPage = null
        pageBitmaps = HashMap()
        pendingLoads = HashSet()
        preloaded = HashMap()
        currentLoaded = false
        zoom = 1f
        panX = 0f
        panY = 0f
        pendingZoom = Triple(1f, 0f, 0f)
        lastPrefetchPage = -1
        suppressedPage = -1
        nextEdgeBitmap = null
        prevEdgeBitmap = null
        backgroundBitmap = null
        backgroundName = ""
        turnCounter = 0L
        activeTurn = null
        queuedDirection = null
        deferredDirection = null
        dragStart = 0f
        dragging = false
        frameTime = 0L
        flipPreviewLoop = false
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        touchDown = false
        downX = 0f
        downY = 0f
        lastX = 0f
        lastY = 0f
        lastEventTime = 0L
        multiTouch = false
        swiped = false
        zoomHold = false
        firstPageShown = true
        lastTapTime = 0L
        velocityTracker = null
        settlePosted = false
        settleRunnable = SettleRunnable(this, 0)
        flipLoopRunnable = SettleRunnable(this, 1)
        scaleDetector = ScaleGestureDetector(context, ZoomGestureListener(this, 4))
        gestureDetector = GestureDetector(context, ViewGestureListener(this, 5))
        zoomAnimator = null
        // Requests OpenGL ES 2 with 8-bit red, green and blue, no alpha, a 16-bit depth buffer and
        // no stencil, and asks to keep the context across onPause.
        setEGLContextClientVersion(2)
        setEGLConfigChooser(8, 8, 8, 0, 16, 0)
        setPreserveEGLContextOnPause(true)
        pageState.listener = ActionDispatcher(this, 25)
        setRenderer(pageState)
        // Rendering happens only on request, so every state change must end in pushState or
        // requestRender.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY)
    }

    /**
     * Aims the active turn at completion (1) or back at edgeInset, then posts settleRunnable for
     * the next animation frame. settlePosted keeps this to one pending post, and the call does
     * nothing without a turn.
     */
    private fun settle(complete: Boolean) {
        val turn = activeTurn ?: return
        dragging = false
        turn.target = if (complete) 1f else edgeInset()
        frameTime = 0L
        if (!settlePosted) {
            settlePosted = true
            postOnAnimation(settleRunnable)
        }
    }

    /**
     * Creates a turn from the current page to its neighbour after clearing a settled previous
     * turn. It returns false while an earlier turn is still moving, before layout, or when either
     * bitmap is absent; startTurn treats that as a reason to queue. The turn's last argument
     * records whether either page has an entry in preloaded.
     */
    fun startFlip(forward: Boolean): Boolean {
        activeTurn?.let {
            if (!it.settled) return false
            finishTurn(it.id)
        }
        if (!canTurn(forward) || width == 0 || height == 0) return false
        val fromPage = pageBitmaps[currentPage] ?: return false
        val toPage = pageBitmaps[currentPage + if (forward) 1 else -1] ?: return false
        activeTurn =
            PageTurn2(
                ++turnCounter,
                fromPage,
                toPage,
                forward,
                preloaded.containsKey(currentPage) || preloaded.containsKey(currentPage + if (forward) 1 else -1),
            )
        dragStart = 0f
        swiped = false
        onUserScroll?.invoke()
        if (!flipPreviewLoop) PageSoundPlayer.play(context, config.turnSound)
        return true
    }

    /**
     * Removes a pending settle post but leaves the turn's target in place, so onAttachedToWindow
     * can post again.
     */
    fun cancelSettle() {
        removeCallbacks(settleRunnable)
        settlePosted = false
        frameTime = 0L
    }

    /**
     * Ends a targeted turn at once: the fling jumps to the target with zero velocity and the turn
     * is marked settled, ready for finishTurn. It is ignored when the turn is already settled or
     * has no target yet.
     */
    fun finishSettle(turn: PageTurn2) {
        if (turn.settled) return
        val target = turn.target ?: return
        cancelSettle()
        turn.fling =
            FlingState(
                target,
                0f,
            )
        turn.settled = true
        pushState()
    }

    /**
     * Maps horizontal finger travel to turn progress as a fraction of view width, with the sign
     * flipped by reading direction and turn direction, clamped to edgeInset..1. Example: a
     * left-to-right forward turn with dragStart 0, width 1080 and the finger 540 px left of the
     * down point gives 0 - 1 * -540 / 1080 = 0.5.
     */
    fun updateDrag(event: MotionEvent) {
        val turn = activeTurn ?: return
        if (turn.settled) return
        val dx = event.x - downX
        val direction = (if (config.rightToLeft) -1f else 1f) * (if (turn.forward) 1f else -1f)
        val viewWidth = width.toFloat()
        val position =
            (dragStart - direction * dx / (if (viewWidth < 1f) 1f else viewWidth)).coerceIn(
                edgeInset(),
                1f,
            )
        val elapsed = (event.eventTime - lastEventTime) / 1000f
        val seconds = if (elapsed < 0.001f) 0.001f else elapsed
        // Velocity is progress per second since the last sample, with the interval floored at 1 ms
        // and the result held in -4..4. A move from 0.50 to 0.52 in 10 ms gives 2.
        val velocity = ((position - turn.fling.position) / seconds).coerceIn(-4f, 4f)
        turn.fling =
            FlingState(
                position,
                velocity,
            )
        lastEventTime = event.eventTime
        pushState()
    }

    fun handleTap(
        x: Float,
        y: Float,
    ) {
        // Taps are ignored during multi-touch, a hold-zoom or while zoomed.
        if (multiTouch || zoomHold || zoom > 1.01f) {
            return
        }
        // Coordinates are normalised to 0..1 of the view, and coerceAtLeast(1) avoids dividing by
        // zero before layout. Only the previous and next page zones react.
        when (
            TapZones2.tapZoneAction(
                config.tapZones,
                x / width.coerceAtLeast(1),
                y / height.coerceAtLeast(1),
            )
        ) {
            TapAction.PREV_PAGE -> {
                lastTapTime = SystemClock.uptimeMillis()
                onEdgeTap(
                    true,
                )
            }

            TapAction.NEXT_PAGE -> {
                lastTapTime = SystemClock.uptimeMillis()
                onEdgeTap(
                    false,
                )
            }

            else -> {}
        }
    }

    /**
     * An installed externalEdgeTap takes the tap instead of turning. Otherwise the side is mapped
     * to a direction by the tap-zone mode and reading direction, and a refused turn is reported
     * through onBoundarySwipe.
     */
    fun onEdgeTap(
        left: Boolean,
    ) {
        externalEdgeTap?.let {
            it.invoke(
                left,
            )
            return
        }
        val forward = TapZones2.tapZoneForward(config.tapZones.mode, left, config.rightToLeft)
        if (!startTurn(forward)) onBoundarySwipe?.invoke(forward)
    }

    /**
     * Commits a settled turn whose id matches the active one; stale or unsettled calls are
     * ignored.
     */
    fun finishTurn(id: Long) {
        val turn = activeTurn ?: return
        if (turn.id != id || !turn.settled) return
        // The turn counts as completed only when its position is exactly 1, which finishSettle
        // produces by snapping to the target.
        val completed = turn.fling.position == 1f
        activeTurn = null
        cancelSettle()
        if (completed) {
            val target = turn.to.index
            if (target in 0 until pageCount) {
                currentPage = target
                lastPrefetchPage = -1
                suppressedPage = -1
                loadNeighbors()
                onPageSettled?.invoke(currentPage)
            } else {
                val frame = pageState.frame
                pageState.frame =
                    RenderFrame(
                        turn.to,
                        frame.pages,
                        null,
                        frame.config,
                        frame.background,
                        frame.paperTileSize,
                        frame.curlRadius,
                        frame.zoom,
                        frame.panX,
                        frame.panY,
                    )
                requestRender()
                deferredDirection = null
                onBoundaryPageSettled?.invoke(turn.forward)
                return
            }
        }
        pushState()
        // A turn requested during this one starts only after the new page is pushed.
        val next = deferredDirection
        deferredDirection = null
        if (next != null) startTurn(next)
        // With the finger still down, measurement restarts from its last position, so further
        // movement starts a fresh drag instead of jumping.
        if (touchDown) {
            downX = lastX
            downY = lastY
            dragging = false
            swiped = false
        }
    }

    // Lower bound of the turn progress: a small negative offset of about 14dp, capped at 5.5% of the page width.
    fun edgeInset(): Float {
        // Page width is measured in view heights: the view's aspect, or the narrower page aspect
        // when not stretching. Example: a 1080x1920 view (0.5625), a 1000x1500 page (0.667) and
        // density 2.625 give a width of 1080 px. 14 dp is 36.75 px, below 5.5% (59.4 px), so
        // halfInset = 36.75 / 1080 * 0.5 ≈ 0.0170 and the result ≈ -0.0167.
        val page = pageBitmaps[currentPage]
        val pageWidth: Float
        if (page != null) {
            val bitmap = page.bitmap
            var pageAspect = bitmap.width.toFloat() / bitmap.height
            var viewAspect = aspectRatio
            val stretch = config.scaleMode == ZoomMode.STRETCH
            if (pageAspect < 0.01f) {
                pageAspect = 0.01f
            }
            if (!stretch) {
                viewAspect = min(viewAspect, pageAspect)
            }
            // The span from -viewAspect/2 to viewAspect/2, which equals viewAspect.
            pageWidth = viewAspect / 2f - -viewAspect / 2f
        } else {
            pageWidth = aspectRatio
        }
        val pagePixels = pageWidth * height
        val maxInset = resources.displayMetrics.density * 14f
        val relativeInset = 0.055f * pagePixels
        // The pixel width is floored at 1 to avoid dividing by zero before layout.
        val halfInset = (if (maxInset > relativeInset) relativeInset else maxInset) / (if (pagePixels < 1f) 1f else pagePixels) * 0.5f
        return -halfInset / (halfInset + 1f)
    }

    /**
     * Replaces pageState.frame with one built from the current fields and requests a render. Only
     * bitmaps within one page of currentPage are passed, including an adjacent edge page at -1 or
     * pageCount. The curl carries the turn position clamped to edgeInset..1, paper tiles are 170
     * dp, and the curlRadius slot gets the display density.
     */
    fun pushState() {
        val turn = activeTurn
        val current = pageBitmaps[currentPage]
        val pages =
            buildList {
                pageBitmaps.values.forEach {
                    if (it.index in (currentPage - 1)..(currentPage + 1)) {
                        add(it)
                    }
                }
            }
        val curl =
            turn?.let {
                CurlState(
                    it.id,
                    it.from,
                    it.to,
                    it.forward,
                    it.fling.position.coerceIn(edgeInset(), 1f),
                    it.settled,
                )
            }
        pageState.frame =
            RenderFrame(
                current,
                pages,
                curl,
                config,
                backgroundBitmap,
                resources.displayMetrics.density * 170f,
                resources.displayMetrics.density,
                zoom,
                panX,
                panY,
            )
        requestRender()
    }

    fun loadNeighbors() {
        val source = pageSource ?: return
        val identifier = sessionId
        // Entries more than two pages from currentPage are dropped first; the edge previews are
        // re-added at the end.
        pageBitmaps.keys.removeAll { page -> page !in (currentPage - 2)..(currentPage + 2) }
        for (
            index in listOf(
                currentPage,
                currentPage + 1,
                currentPage - 1,
                currentPage + 2,
                currentPage - 2,
            )
        ) {
            if (index !in 0 until pageCount) continue
            // Overlays load in the source's scope and are kept only if the session is unchanged
            // when they arrive.
            if (!preloaded.containsKey(index)) {
                source.scope.launch {
                    val overlay = source.document.loadOverlay(index) ?: return@launch
                    if (sessionId == identifier) preloaded[index] = overlay
                }
            }
            val loader = pageSource
            if (loader == null || pageBitmaps.containsKey(index)) continue
            // add returns false while a request is pending, so each index is requested again only
            // after its callback clears the mark.
            if (!pendingLoads.add(index)) continue
            // A cache hit is used synchronously and its pending mark removed at once.
            val cached = loader.cache.get(index, loader.document.id)
            if (cached != null) {
                pendingLoads.remove(index)
                cachePage(index, cached)
                continue
            }
            val queued = queuedDirection
            // The current page and the target of a queued turn get CurrentPreview priority; other
            // neighbours get AdjacentPreview.
            val isQueuedTarget = queued != null && index == currentPage + if (queued) 1 else -1
            loader.loader.requestPage(
                index,
                loader.renderWidth,
                loader.renderHeight,
                if (index != currentPage && !isQueuedTarget) {
                    RenderPriority.AdjacentPreview
                } else {
                    RenderPriority.CurrentPreview
                },
            ) { bitmap ->
                if (sessionId != identifier) return@requestPage
                // A finished load clears its pending mark so a later loadNeighbors call can request
                // it again.
                pendingLoads.remove(index)
                if (bitmap != null) cachePage(index, bitmap)
            }
        }
        nextEdgeBitmap?.let { pageBitmaps[pageCount] = PageBitmap(pageCount, it) }
        prevEdgeBitmap?.let { pageBitmaps[-1] = PageBitmap(-1, it) }
        pushState()
    }

    /**
     * When zoomed beyond 1.05 with no turn, requests the current page again at render size times
     * zoom, each side capped at 4096 px. For example, renderWidth 1200 gives 2400 at zoom 2 and
     * 4096 at zoom 5. It runs once per page via lastPrefetchPage and never for suppressedPage, and
     * the result replaces the bitmap only if session and page are unchanged.
     */
    fun prefetchCurrent() {
        val source = pageSource ?: return
        val scale = zoom
        if (scale <= 1.05f || activeTurn != null || lastPrefetchPage == currentPage || currentPage == suppressedPage) return
        val identifier = sessionId
        val page = currentPage
        lastPrefetchPage = page
        source.loader.requestPage(
            page,
            (source.renderWidth * scale).toInt().coerceAtMost(4096),
            (source.renderHeight * scale).toInt().coerceAtMost(4096),
            RenderPriority.CurrentPreview,
        ) { bitmap ->
            if (sessionId == identifier && bitmap != null && currentPage == page) {
                pageBitmaps[page] = PageBitmap(page, bitmap)
                pushState()
            }
        }
    }

    /**
     * Animates zoom and pan over 180 ms, clamping and pushing each frame. With an anchor, the pan
     * goes straight to it. Otherwise the focus point stays fixed via focus - (focus - pan) *
     * targetZoom / zoom: a focus 0.2 view heights right of centre, pan 0 and zoom 1 to 2 give a
     * target pan of -0.2.
     */
    fun animateZoom(
        targetZoom: Float,
        focusX: Float,
        focusY: Float,
        anchor: Pair<Float, Float>?,
    ) {
        zoomAnimator?.cancel()
        val startZoom = zoom
        val startPanX = panX
        val startPanY = panY
        val targetPanX =
            if (anchor != null) {
                anchor.first
            } else {
                val focus = (focusX - width / 2f) / height.coerceAtLeast(1)
                focus - ((focusX - width / 2f) / height.coerceAtLeast(1) - panX) * targetZoom / zoom
            }
        val targetPanY =
            if (anchor != null) {
                anchor.second
            } else {
                // Vertical focus is measured upward from the centre, matching panY, which grows as
                // the finger moves up.
                val focus = 0.5f - focusY / height.coerceAtLeast(1)
                focus - (0.5f - focusY / height.coerceAtLeast(1) - panY) * targetZoom / zoom
            }
        zoomAnimator =
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 180L
                addUpdateListener { animation ->
                    val progress = animation.animatedValue as Float
                    zoom = startZoom + (targetZoom - startZoom) * progress
                    panX = startPanX + (targetPanX - startPanX) * progress
                    panY = startPanY + (targetPanY - startPanY) * progress
                    clampPan()
                    pushState()
                }
                start()
            }
    }

    /**
     * Limits pan so the zoomed page cannot leave the view. Each bound is half the amount by which
     * the zoomed page exceeds the view, or zero when it fits. Example: a view 0.5625 wide, page
     * aspect 0.667 and zoom 2 give a page height of 0.84375, maxPanX = (1.125 - 0.5625) / 2 ≈
     * 0.281 and maxPanY = (1.6875 - 1) / 2 ≈ 0.344. Without a current bitmap, the pan is left as
     * is.
     */
    fun clampPan() {
        val page = pageBitmaps[currentPage] ?: return
        val bitmap = page.bitmap
        var pageAspect = bitmap.width.toFloat() / bitmap.height
        var viewAspect = aspectRatio
        val stretch = config.scaleMode == ZoomMode.STRETCH
        if (pageAspect < 0.01f) {
            pageAspect = 0.01f
        }
        if (!stretch) {
            viewAspect = min(viewAspect, pageAspect)
        }
        val pageHeight = if (stretch) 1f else viewAspect / pageAspect
        val top = -pageHeight / 2f
        val bottom = pageHeight / 2f
        val maxPanX = max(0f, ((viewAspect / 2f - -viewAspect / 2f) * zoom - aspectRatio) * 0.5f)
        val maxPanY = max(0f, ((bottom - top) * zoom - 1f) * 0.5f)
        panX = panX.coerceIn(-maxPanX, maxPanX)
        panY = panY.coerceIn(-maxPanY, maxPanY)
    }

    /**
     * Stores a page bitmap and fires onFirstPage the first time the current page arrives. It then
     * pushes the frame and starts a queued turn once both its pages are present.
     */
    fun cachePage(
        index: Int,
        bitmap: Bitmap,
    ) {
        pageBitmaps[index] =
            PageBitmap(
                index,
                bitmap,
            )
        if (index == currentPage && !currentLoaded) {
            currentLoaded = true
            pageSource?.onFirstPage?.invoke()
        }
        pushState()
        val next = queuedDirection
        if (next != null && activeTurn == null && canTurn(next)) {
            queuedDirection = null
            startTurn(next)
        }
    }

    override val view: PageFlipView
        get() = this

    /**
     * View width over height, each floored at 1 so the ratio is defined before layout.
     */
    val aspectRatio: Float
        get() =
            width.coerceAtLeast(
                1,
            ).toFloat() / height.coerceAtLeast(1)

    /**
     * True while a turn is active, a drag is in progress or a turn is queued.
     */
    override val isZoomed: Boolean
        get() = activeTurn != null || dragging || queuedDirection != null

    /**
     * Closes any previous document and shows the initial preview at once, then counts pages
     * asynchronously. When the count arrives for the same session, a page requested early through
     * setPage is applied; otherwise neighbours are loaded.
     */
    override fun open(source: BookSource2) {
        close()
        pageSource = source
        val start = source.startPage.coerceAtLeast(0)
        currentPage = start
        val identifier = sessionId
        source.initialPreview?.let { cachePage(start, it) }
        source.scope.launch {
            val count = source.document.pageCount()
            if (sessionId != identifier) return@launch
            pageCount = count
            val pending = pendingStartPage
            pendingStartPage = null
            if (pending != null) setPage(pending) else loadNeighbors()
        }
        pushState()
    }

    /**
     * Increments sessionId so callbacks still in flight are ignored, then clears turn, load, edge
     * preview, gesture and zoom state and pushes a frame with no pages.
     */
    override fun close() {
        sessionId++
        pageSource = null
        cancelSettle()
        zoomAnimator?.cancel()
        zoomAnimator = null
        setFlipPreviewLoop(false)
        activeTurn = null
        queuedDirection = null
        deferredDirection = null
        pageBitmaps.clear()
        pendingLoads.clear()
        preloaded.clear()
        nextEdgeBitmap = null
        prevEdgeBitmap = null
        pageCount = 0
        pendingStartPage = null
        currentLoaded = false
        dragging = false
        touchDown = false
        zoomHold = false
        velocityTracker?.recycle()
        velocityTracker = null
        zoom = 1f
        panX = 0f
        panY = 0f
        lastPrefetchPage = -1
        suppressedPage = -1
        pushState()
    }

    /**
     * Only marks the page that prefetchCurrent must skip; the shown page does not move.
     */
    override fun setCurrentPage(page: Int) {
        suppressedPage = page
    }

    /**
     * setPage resets zoom to 1, so the anchor's zoom, held in 1..5, is set after it and the pan is
     * clamped to it.
     */
    override fun applyState(anchor: ViewerAnchor) {
        setPage(anchor.ref.page)
        zoom =
            anchor.zoom.coerceIn(
                1f,
                5f,
            )
        clampPan()
        pushState()
    }

    override fun refresh() {
        invalidate()
        postInvalidateOnAnimation()
        requestRender()
    }

    /**
     * Bitmaps for pages more than two away from currentPage are dropped.
     */
    override fun setPage(
        index: Int,
        bitmap: Bitmap,
    ) {
        if (index in (currentPage - 2)..(currentPage + 2)) {
            cachePage(
                index,
                bitmap,
            )
        }
    }

    /**
     * Before the page count is known, the request is stored for open to apply. Otherwise turn,
     * queue and zoom state is reset and the index is clamped to the document.
     */
    override fun setPage(index: Int) {
        if (pageCount == 0) {
            pendingStartPage = index
            return
        }
        cancelSettle()
        activeTurn = null
        deferredDirection = null
        queuedDirection = null
        dragging = false
        zoomAnimator?.cancel()
        zoomHold = false
        zoom = 1f
        panX = 0f
        panY = 0f
        currentPage =
            index.coerceIn(
                0,
                pageCount - 1,
            )
        loadNeighbors()
        pushState()
    }

    /**
     * Both methods request a turn through startTurn, forward here and backward in isDone, and
     * return its result.
     */
    override fun isLooping(): Boolean = startTurn(true)

    override fun isDone(): Boolean = startTurn(false)

    /**
     * Null without a document or when currentPage lies outside the counted pages.
     */
    override fun current(): PageRef? {
        val source = pageSource
        if (source == null || currentPage !in 0 until pageCount) return null
        return PageRef(
            source.document.id,
            currentPage,
        )
    }

    override val currentState: ViewerAnchor?
        get() =
            current()?.let { ref ->
                ViewerAnchor(ref, 0.5f, zoom = zoom)
            }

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

    /**
     * Any earlier post is removed first, so at most one flipLoopRunnable is pending.
     */
    override fun setFlipPreviewLoop(loop: Boolean) {
        flipPreviewLoop = loop
        removeCallbacks(flipLoopRunnable)
        if (loop) postDelayed(flipLoopRunnable, 400L)
    }

    /**
     * True only with no turn running, on the first or last page, and with the matching edge
     * preview present.
     */
    override fun isAtEdge(forward: Boolean): Boolean =
        activeTurn == null &&
            when {
                !forward -> currentPage == 0 && prevEdgeBitmap != null
                else -> currentPage == pageCount - 1 && nextEdgeBitmap != null
            }

    /**
     * The neighbour may be an edge page at -1 or pageCount when a preview is installed.
     */
    override fun canTurn(forward: Boolean): Boolean =
        pageBitmaps[currentPage] != null &&
            pageBitmaps[currentPage + if (forward) 1 else -1] != null

    /**
     * Sets, or with a null bitmap removes, the edge page beyond the end in that direction. Like
     * cachePage, it then starts a queued turn that has become possible.
     */
    override fun showPreview(
        forward: Boolean,
        bitmap: Bitmap?,
        aspect: Float?,
    ) {
        if (forward) nextEdgeBitmap = bitmap else prevEdgeBitmap = bitmap
        val page = if (forward) pageCount else -1
        bitmap?.let {
            pageBitmaps[page] =
                PageBitmap(
                    page,
                    it,
                )
        } ?: pageBitmaps.remove(page)
        pushState()
        val next = queuedDirection
        if (next != null && activeTurn == null && canTurn(next)) {
            queuedDirection = null
            startTurn(next)
        }
    }

    override fun resetZoom() {
        zoomAnimator?.cancel()
        zoom = 1f
        panX = 0f
        panY = 0f
        pushState()
    }

    /**
     * Returns false without a document, while zoomed, or at an end with no edge preview; in every
     * other case it returns true.
     */
    fun startTurn(direction: Boolean): Boolean {
        val source = pageSource
        if (source == null || zoom > 1.01f || if (direction) currentPage >= pageCount - 1 && nextEdgeBitmap == null else currentPage <= 0 && prevEdgeBitmap == null) return false
        // During another turn, the new direction is kept for finishTurn. If no target was chosen
        // yet, one is chosen: by the release rule while the finger is down, otherwise completion.
        // The running turn then snaps to its target.
        activeTurn?.let {
            deferredDirection = direction
            if (it.target == null) {
                settle(
                    if (touchDown) {
                        val velocity = it.fling.velocity
                        // A velocity above 0.35 in size decides by its sign. Otherwise the
                        // position plus 0.16 of the velocity must exceed 0.46: position 0.40 with
                        // velocity 0.2 gives 0.432, so the turn falls back.
                        if (abs(velocity) > 0.35f) velocity > 0f else velocity * 0.16f + it.fling.position > 0.46f
                    } else {
                        true
                    },
                )
            }
            finishSettle(it)
            return true
        }
        // If startFlip cannot build the turn, the direction is queued and neighbours are loaded;
        // cachePage or showPreview start it once bitmaps arrive.
        if (!startFlip(direction)) {
            queuedDirection = direction
            loadNeighbors()
            return true
        }
        // A turn started by tap or swipe animates straight to completion.
        settle(true)
        return true
    }

    /**
     * Resumes the GL thread and posts again a settle that detaching cancelled, as long as the turn
     * still has a target.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onResume()
        val turn = activeTurn
        if (turn != null && turn.target != null && !settlePosted) {
            settlePosted = true
            postOnAnimation(settleRunnable)
        }
        requestRender()
    }

    override fun onDetachedFromWindow() {
        cancelSettle()
        onPause()
        super.onDetachedFromWindow()
    }

    /**
     * A real size change drops the turn, whose progress was measured against the old width, and
     * clamps the pan for the new aspect.
     */
    override fun onSizeChanged(
        w: Int,
        h: Int,
        oldw: Int,
        oldh: Int,
    ) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w == oldw && h == oldh) {
            return
        }
        cancelSettle()
        activeTurn = null
        dragging = false
        clampPan()
        pushState()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (pageSource == null) {
            return false
        }
        // Touch-down stops the preview loop, clears queued and deferred turns, and decides what
        // happens to a running turn.
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            setFlipPreviewLoop(false)
            queuedDirection = null
            deferredDirection = null
            downX = event.x
            downY = event.y
            lastX = event.x
            lastY = event.y
            lastEventTime = event.eventTime
            touchDown = true
            dragging = false
            multiTouch = false
            swiped = false
            velocityTracker?.recycle()
            velocityTracker = VelocityTracker.obtain()
            val turn = activeTurn
            if (turn != null) {
                if (turn.settled) {
                    finishTurn(turn.id)
                } else if (turn.target == 1f && turn.fling.position > 0.97f || turn.target != null && turn.target != 1f && turn.fling.position < 0.03f) {
                    finishSettle(turn)
                } else {
                    // Catch the page mid-animation and continue dragging from its current position.
                    cancelSettle()
                    turn.target = null
                    dragStart = turn.fling.position
                    dragging = true
                    swiped = true
                }
            }
        }
        velocityTracker?.addMovement(event)
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        val action = event.actionMasked
        val slop = touchSlop
        // MOVE drags or pans, and POINTER_DOWN marks multi-touch and settles the turn by position.
        // Other actions except cancel are consumed here; UP and CANCEL fall through to the release
        // code.
        if (action != MotionEvent.ACTION_UP) {
            if (action == MotionEvent.ACTION_MOVE) {
                if (!scaleDetector.isInProgress && !multiTouch) {
                    if (!(zoom > 1.01f) && !zoomHold) {
                        val dx = event.x - downX
                        val dy = event.y - downY
                        // A drag starts once horizontal travel exceeds the slop, outweighs 0.75 of
                        // vertical travel, and startFlip accepts the direction. Leftward movement
                        // is forward in left-to-right reading.
                        if (!dragging && abs(dx) > slop && abs(dx) > abs(dy) * 0.75f &&
                            startFlip(dx * (if (config.rightToLeft) -1f else 1f) < 0f)
                        ) {
                            dragging = true
                            parent?.requestDisallowInterceptTouchEvent(true)
                        }
                        if (dragging) {
                            updateDrag(event)
                        }
                    } else {
                        zoomAnimator?.cancel()
                        // Pan deltas are in view heights; moving the finger up increases panY.
                        panX = (event.x - lastX) / height.coerceAtLeast(1) + panX
                        panY = panY - (event.y - lastY) / height.coerceAtLeast(1)
                        clampPan()
                        pushState()
                    }
                }
                lastX = event.x
                lastY = event.y
                return true
            }
            if (action != MotionEvent.ACTION_CANCEL) {
                if (action == MotionEvent.ACTION_POINTER_DOWN) {
                    multiTouch = true
                    val turn = activeTurn
                    if (turn != null) {
                        settle(turn.fling.position > 0.46f)
                    }
                }
                return true
            }
        }
        touchDown = false
        parent?.requestDisallowInterceptTouchEvent(false)
        val cancelled = event.actionMasked == MotionEvent.ACTION_CANCEL
        // Ending a hold-zoom animates from the release point to pendingZoom.
        if (zoomHold) {
            zoomHold = false
            val hold = pendingZoom
            animateZoom(hold.first, event.x, event.y, Pair(hold.second, hold.third))
        } else if (dragging) {
            val turn = activeTurn
            // A caught settling turn released with the finger barely moved acts as a tap, then
            // settles by position alone.
            if (!cancelled && !multiTouch && turn != null && !turn.settled && swiped &&
                abs(event.x - downX) < slop && abs(event.y - downY) < slop && zoom <= 1.01f && !zoomHold
            ) {
                handleTap(event.x, event.y)
                if (turn.target == null) settle(turn.fling.position > 0.46f)
            } else {
                if (!cancelled && !multiTouch) {
                    updateDrag(event)
                }
                if (turn != null && !turn.settled) {
                    velocityTracker?.computeCurrentVelocity(1000)
                    val velocityX = velocityTracker?.xVelocity ?: 0f
                    val viewWidth = width.toFloat()
                    // Release velocity in px/s becomes progress per second. Example: a
                    // left-to-right forward turn flung at -2160 px/s across 1080 px gives 2 and
                    // completes, while a cancel always sends the turn back.
                    val velocity =
                        (if (config.rightToLeft) -1f else 1f) * (if (turn.forward) 1f else -1f) * -velocityX /
                            (if (!(viewWidth < 1f)) viewWidth else 1f)
                    val position = turn.fling.position
                    turn.fling = FlingState(position, velocity.coerceIn(-4f, 4f))
                    settle(!cancelled && (if (abs(velocity) > 0.35f) velocity > 0f else velocity * 0.16f + position > 0.46f))
                }
            }
        } else if (!cancelled && zoom <= 1.01f && !multiTouch) {
            val dx = event.x - downX
            if (abs(dx) > slop * 2 && abs(dx) > abs(event.y - downY)) {
                val forward = dx * (if (config.rightToLeft) -1f else 1f) < 0f
                if (if (forward) currentPage >= pageCount - 1 && nextEdgeBitmap == null else currentPage <= 0 && prevEdgeBitmap == null) {
                    onBoundarySwipe?.invoke(forward)
                } else {
                    startTurn(forward)
                }
            } else {
                handleTap(event.x, event.y)
            }
        }
        dragging = false
        velocityTracker?.recycle()
        velocityTracker = null
        // Every release asks for a zoomed render of the current page, which prefetchCurrent skips
        // unless zoomed.
        prefetchCurrent()
        return true
    }
}
