/*
 * Shows a book's pages as an OpenGL page-turn animation and drives it from touch, taps and calls
 * through FoldViewer. Bitmaps arrive through setPage or onPageBitmap into pageCache, which
 * preloadPages keeps to two pages either side of currentPage, plus edge pages at keys -1 and
 * pageCount. A turn is created by startTurn as an AnimationState2 in activeTurn, follows the
 * finger in dragPage, is handed to the settle runnable by settle, and ends in onSettled, which
 * moves currentPage and starts any queued turn. Every state change ends in updateRender, which
 * packs the cache, the turn, zoom and pan into one FoldFrame for the renderer.
 */
package unnamed

import unnamed.TapZones2.tapZoneAction
import unnamed.TapZones2.tapZoneForward
import unnamed.ViewerAnchor as ViewState
import unnamed.ZoomMode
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
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.max
import kotlin.math.min

class FlipPageView(context: Context) : GLSurfaceView(context), FoldViewer {
    /**
     * Shared with FlipPageRenderer and the ActionDispatcher listener; updateRender and onSettled
     * replace its whole state rather than editing it.
     */
    val renderHolder = FoldRenderState()
    @JvmField
    var source: AnnotationController? = null
    /**
     * Only close increments it; open, preloadPages and renderPreview pass the value current at
     * request time to their tasks and callbacks, so each result carries the book session it was
     * requested for.
     */
    @JvmField
    var generation = 0
    val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Stays 0 until set by code outside this class; goToPage only records pendingPage while it is
     * 0, and current() returns null. It is also the key of the next edge page in pageCache.
     */
    var pageCount = 0
    @JvmField
    var currentPage = 0
    var pendingPage: Int? = null
    /**
     * Keyed by page index: real faces, placeholder faces with isPlaceholder true, and the edge
     * faces at -1 and pageCount.
     */
    val pageCache = HashMap<Int, PageFace>()
    /**
     * Indices with a request in flight; preloadPages skips an index whose add returns false, so a
     * page is requested once until its entry is removed.
     */
    @JvmField
    val loadingPages = HashSet<Int>()
    /**
     * Uptime of the last request per page; preloadPages and loadCachedPage use it to put a
     * placeholder in once 150 ms pass without a bitmap.
     */
    @JvmField
    val loadTimes = HashMap<Int, Long>()
    /**
     * A key present with a null value counts as a resolved spine (no spread), which canTurn
     * accepts; only a missing key blocks a turn.
     */
    val pageFractions = HashMap<Int, Float?>()
    var firstPageShown = false
    /** Set once a failed load of the current page was reported (BitmapDeliveryTask); cleared by close. */
    @JvmField
    var currentLoaded = false
    var textureBitmap: Bitmap? = null
    /**
     * Bitmap and spine fraction shown past the last page; preloadPages and setEdgePage mirror it
     * into pageCache at key pageCount, and prevEdgePage at key -1.
     */
    var nextEdgePage: Pair<Bitmap, Float?>? = null
    var prevEdgePage: Pair<Bitmap, Float?>? = null
    /**
     * Incremented for every startTurn, so onSettled can ignore an id that no longer matches
     * activeTurn.
     */
    var turnId = 0L
    @JvmField
    var activeTurn: AnimationState2? = null
    /**
     * Direction requested while a turn was running; onSettled clears it and calls turnPage with
     * it.
     */
    var queuedTurn: Boolean? = null
    /**
     * Set by setPage to the placeholder face a real bitmap just replaced, with the time, and
     * passed to the renderer in each FoldFrame.
     */
    var pendingLoad: PageHint? = null
    /**
     * Guard so setPage posts animationFrame at most once until the flag is cleared.
     */
    var animationScheduled: Boolean = false
    /**
     * Set by scheduleSettle and cleared by cancelSettle, so settleRunnable is never posted twice
     * at once.
     */
    var settleScheduled: Boolean = false
    var lastEventTime =  0L
    @JvmField
    var dragging = false
    var dragStarted = false
    /**
     * Direction asked for when startTurn could not run yet, usually because a page was missing;
     * tryPendingTurn retries it after each setPage, setEdgePage and placeholder insert.
     */
    var pendingTurn: Boolean? = null
    /**
     * settle and cancelSettle reset this to 0 so the settle runnable begins timing afresh.
     */
    var settleStartTime =  0L
    /**
     * animationFrame is posted from setPage, settleRunnable from scheduleSettle, and loopRunnable
     * from setFlipPreviewLoop after 400 ms.
     */
    val animationFrame = FoldFrameTask(this, 1)
    val settleRunnable = FoldFrameTask(this, 0)
    /**
     * Angle of a caught page at touch-down; dragPage adds the finger's angle offset to it.
     */
    var dragStartAngle = 0f
    /**
     * zoomScale is 1 when not zoomed; turns and tap zones are refused above 1.01.
     */
    @JvmField
    var zoomScale = 1f
    /**
     * Pan is in units of view height, the same units as normalizeX and normalizeY, and clampPan
     * keeps it inside the zoomed page.
     */
    @JvmField
    var panX = 0f
    @JvmField
    var panY = 0f
    @JvmField
    var pinchZooming = false
    @JvmField
    var zoomAnimator: ValueAnimator? = null
    /**
     * Zoom, pan x and pan y that animateZoomTo heads for when a pinch ends in onTouchEvent.
     */
    @JvmField
    var resetZoomTarget = Triple(1f, 0f, 0f)
    @JvmField
    var multiTouch = false
    var loopingPreview = false
    val loopRunnable = FoldFrameTask(this, 2)
    var gesturesEnabled = true
    var lastPreviewPage = -1
    var excludedPage = -1
    /**
     * Compared in applyConfig so a texture is reloaded only when its path changes.
     */
    var texturePath = ""
    override var config: ReaderUiConfig = ReaderUiConfig()
    var touchDown = false
    /**
     * touchDownX and touchDownY hold the press point for slop tests and drag geometry; the Edit
     * pair follows the last move so panning uses per-event deltas.
     */
    var touchDownX = 0f
    var touchDownY = 0f
    var touchDownEditY = 0f
    var touchDownEditX = 0f
    var velocityTracker: VelocityTracker? = null
    @JvmField
    var lastTapTime = 0L
    val scaleDetector = ScaleGestureDetector(context, ZoomGestureListener(this, 3))
    val gestureDetector = GestureDetector(context, ViewGestureListener(this, 3))

    var onPageSettledListener: ((Int) -> Unit)? = null
    var onCenterTapListener: (() -> Unit)? = null
    var onLongPressPageListener: LongPressHandler? = null
    var onUserScrollListener: (() -> Unit)? = null
    var onHoldZoomStartListener: (() -> Unit)? = null
    var onBoundarySwipeListener: ((Boolean) -> Unit)? = null
    var onBoundaryPageSettledListener: ((Boolean) -> Unit)? = null
    var externalEdgeTapListener: ((Boolean) -> Unit)? = null

    /**
     * Requests GLES 2 with 8-bit RGB, no alpha, a 16-bit depth buffer and no stencil, keeps the
     * EGL context across pause, and draws only when requestRender is called.
     */
    init {
        setEGLContextClientVersion(2)
        setEGLConfigChooser(8, 8, 8, 0, 16, 0)
        preserveEGLContextOnPause = true
        renderHolder.listener = ActionDispatcher(this, 14)
        setRenderer(FlipPageRenderer(renderHolder, "flipV3"))
        renderMode = RENDERMODE_WHEN_DIRTY
    }

    /**
     * Hands the turn to the settle runnable: target 1 completes the turn and 0 returns the page;
     * clearing catchingUp makes it animate from the current motion instead of chasing
     * catchUpProgress. Does nothing without a turn.
     */
    private fun settle(complete: Boolean) {
        val animationState = activeTurn ?: return
        dragging = false
        animationState.catchingUp = false
        animationState.target = if (complete) 1f else 0f
        settleStartTime = 0L
        scheduleSettle()
    }

    /**
     * nearbyPages holds cached faces for currentPage-1 to currentPage+1, so edge faces at -1 or
     * pageCount join only when next to the current page. Turn progress is clamped to 0..1, and the
     * shadow size is 170 dp in pixels. The loading indicator shows while the current face is a
     * placeholder.
     */
    fun updateRender() {
        val animationState = activeTurn
        renderHolder.state = FoldFrame(
            pageCache[currentPage],
            pageCache.values.filter { it.index in currentPage - 1..currentPage + 1 },
            animationState?.let {
                TurnSnapshot(it.id, it.fromPage, it.toPage, it.forward, it.centered, it.mirrored, it.motion.progress.coerceIn(0f, 1f), it.angle, it.finished)
            },
            config,
            textureBitmap,
            resources.displayMetrics.density * 170f,
            zoomScale,
            panX,
            panY,
            pendingLoad,
        )
        PagePlaceholder.showLoading(this, pageCache[currentPage]?.isPlaceholder == true)
        requestRender()
    }

    /**
     * A stored fraction is used when non-null, otherwise spine detection runs on the bitmap. Faces
     * in the active turn are swapped so the animation draws the new bitmap at once.
     */
    override fun setPage(index: Int, bitmap: Bitmap) {
        val old = pageCache[index]
        val face = PageFace(index, bitmap, pageFractions[index] ?: computeLeftFraction(bitmap), false)
        pageCache[index] = face
        activeTurn?.let { turn ->
            if (turn.fromPage.index == index) turn.fromPage = face
            if (turn.toPage.index == index) turn.toPage = face
        }
        // onFirstPageShown fires once per open, since close resets firstPageShown.
        if (index == currentPage && !firstPageShown) {
            firstPageShown = true
            source?.onFirstPageShown?.invoke()
        }

        // Only a placeholder on the current page replaced while idle gets a reveal hint; the
        // animation frame is then posted unless one is already queued.
        if (
            old?.isPlaceholder == true &&
            index == currentPage &&
            activeTurn == null
        ) {
            pendingLoad = PageHint(old, SystemClock.uptimeMillis())
            if (!animationScheduled) {
                animationScheduled = true
                postOnAnimation(animationFrame)
            }
        }
        updateRender()
        tryPendingTurn()
    }

    /**
     * Both faces must be cached, and the current page's spine must be resolved. The target's spine
     * is checked only for real pages, so an edge face at -1 or pageCount needs just its cache
     * entry; for example, backward from page 0 works once prevEdgePage is cached at -1.
     */
    override fun canTurn(forward: Boolean): Boolean {
        val targetPage = currentPage + if (forward) 1 else -1
        if (pageCache[currentPage] == null || pageCache[targetPage] == null) return false
        if (!pageFractions.containsKey(currentPage) && pageCache[currentPage]?.spineFraction == null) return false
        if (targetPage in 0 until pageCount && !pageFractions.containsKey(targetPage) && pageCache[targetPage]?.spineFraction == null) return false
        return true
    }

    /**
     * Runs only when zoomed past 1.05, idle, not the excluded page, and not already previewed;
     * lastPreviewPage is set before the request so repeated touch-ups do not ask again. A 1000 x
     * 1400 page at zoom 3 gives 3000 x 4200, requested as 3000 x 4096.
     */
    fun renderPreview() {
        val src = source ?: return
        if (zoomScale <= 1.05f || activeTurn != null || lastPreviewPage == currentPage || currentPage == excludedPage) {
            return
        }
        val requestGeneration = generation
        val pageIndex = currentPage
        lastPreviewPage = pageIndex

        // Zoomed previews are capped at 4096 px per side
        val previewWidth = (src.pageWidth * zoomScale).toInt()
        val previewHeight = (src.pageHeight * zoomScale).toInt()
        FoldPageLoads.requestPage(
            src.loader,
            pageIndex,
            if (previewWidth > 4096) 4096 else previewWidth,
            if (previewHeight > 4096) 4096 else previewHeight,
            LoadPriority.CurrentPreview,
            PreviewCallback(this, requestGeneration, pageIndex, 0),
            16,
        )
    }

    /**
     * Trims the cache, launches spine detection for pages with no fraction yet, and requests
     * missing bitmaps, each request carrying the current generation.
     */
    fun preloadPages() {
        val src = source ?: return
        val requestGeneration = generation
        // Drops every key outside currentPage-2..currentPage+2, edge keys included; they are put
        // back after the loop.
        pageCache.keys.removeAll { it !in currentPage - 2..currentPage + 2 }
        // Current page first, then alternately forward and back, so the nearest pages are
        // requested first.
        for (i in arrayOf(currentPage, currentPage + 1, currentPage - 1, currentPage + 2, currentPage - 2)) {
            if (i !in 0 until pageCount) continue
            if (!pageFractions.containsKey(i)) {
                src.scope.launch(block = FoldSpineTask(src, i, requestGeneration, this, null, 0))
            }
            val preloadSource = source ?: continue
            val cachedFace = pageCache[i]
            // A real cached face needs nothing more; a placeholder falls through so its real
            // bitmap is still loaded.
            if (cachedFace != null && !cachedFace.isPlaceholder) continue
            // A page requested at least 150 ms ago with nothing cached gets a placeholder through
            // loadCachedPage.
            if (cachedFace == null) {
                val loadedAt = loadTimes[i]
                if (loadedAt != null && SystemClock.uptimeMillis() - loadedAt >= 150) {
                    loadCachedPage(i)
                }
            }
            if (!loadingPages.add(i)) continue
            // A hit in the bitmap cache bypasses loading and goes straight through setPage,
            // clearing the in-flight mark first.
            val cachedBitmap = preloadSource.bitmapCache.get(i, preloadSource.book.id)
            if (cachedBitmap != null) {
                loadingPages.remove(i)
                setPage(i, cachedBitmap)
                continue
            }
            // The page a pending turn is waiting for gets current-page priority, as does the
            // current page itself.
            val turn = pendingTurn
            val immediateTurn = turn != null && i == currentPage + if (turn) 1 else -1
            val loadGeneration = generation
            loadTimes[i] = SystemClock.uptimeMillis()
            // Same rule as loadCachedPage: no delayed callback for the current page before the
            // first page has been shown.
            if (PagePlaceholder.bitmap != null && (i != currentPage || firstPageShown)) {
                postDelayed(SettleCallback(this@FlipPageView, loadGeneration, i, 0), 150)
            }
            FoldPageLoads.requestPage(
                preloadSource.loader,
                i,
                preloadSource.pageWidth,
                preloadSource.pageHeight,
                if (i != currentPage && !immediateTurn) LoadPriority.AdjacentPreview else LoadPriority.CurrentPreview,
                PreviewCallback(this@FlipPageView, loadGeneration, i, 1),
                16,
            )
        }
        // Edge faces are rebuilt from their stored bitmaps because the trim above may have removed
        // keys -1 and pageCount.
        nextEdgePage?.let { pageCache[pageCount] = PageFace(pageCount, it.first, it.second, false) }
        prevEdgePage?.let { pageCache[-1] = PageFace(-1, it.first, it.second, false) }
        updateRender()
    }

    /**
     * pendingTurn is cleared only when the turn can really start, so it survives until the missing
     * page arrives.
     */
    fun tryPendingTurn() {
        pendingTurn?.let { forward ->
            if (activeTurn == null && canTurn(forward)) {
                pendingTurn = null
                turnPage(forward)
            }
        }
    }

    fun scheduleSettle() {
        if (!settleScheduled) {
            settleScheduled = true
            postOnAnimation(settleRunnable)
        }
    }

    /**
     * Refuses when there is no source, when zoomed past 1.01, or at the last or first page with no
     * edge page. Returns true when a turn is started, queued or left pending.
     */
    fun turnPage(forward: Boolean): Boolean {
        val src = source
        if (src == null || zoomScale > 1.01f || if (forward) currentPage >= pageCount - 1 && nextEdgePage == null else currentPage <= 0 && prevEdgePage == null) {
            return false
        }
        // While a turn runs, the new direction is queued for onSettled. A turn still under the
        // finger (target null) is settled first: with velocity 0.2 and progress 0.4, 0.2 * 0.16 +
        // 0.4 = 0.432 is under 0.46, so it goes back. snapBack then jumps it to its target.
        val currentTurn = activeTurn
        if (currentTurn != null) {
            queuedTurn = forward
            if (currentTurn.target == null) {
                val motion = currentTurn.motion
                settle(
                    if (touchDown) {
                        if (abs(motion.velocity) > 0.35f) motion.velocity > 0f else motion.velocity * 0.16f + motion.progress > 0.46f
                    } else {
                        true
                    }
                )
            }
            snapBack(currentTurn)
            return true
        }
        // The turn starts at the edge pages leave from: the right edge (width) for forward
        // left-to-right or backward right-to-left, else x = 0.
        val started = startTurn(
            if (forward != config.rightToLeft) width.toFloat() else 0f,
            forward,
        )
        // If the pages are not ready, the direction is kept in pendingTurn and preloading is
        // pushed so tryPendingTurn can fire later.
        if (!started) {
            pendingTurn = forward
            preloadPages()
            return true
        }
        // A programmatic turn starts slightly tilted and animates all the way over.
        activeTurn?.angle = 0.22f
        settle(true)
        return true
    }

    /**
     * Removes the posted settle frame and clears its flag and clock; settle must call
     * scheduleSettle again to resume.
     */
    fun cancelSettle() {
        removeCallbacks(settleRunnable)
        settleScheduled = false
        settleStartTime = 0L
    }

    /**
     * Ignored while multi-touch, pinching or zoomed. Coordinates become fractions of the view,
     * with size at least 1 so an unmeasured view does not divide by zero.
     */
    fun handleTapZone(x: Float, y: Float) {
        if (multiTouch || pinchZooming || zoomScale > 1.01f) return
        when (
            tapZoneAction(
                config.tapZones,
                x / width.coerceAtLeast(1),
                y / height.coerceAtLeast(1),
            )
        ) {
            TapAction.PREV_PAGE -> {
                lastTapTime = SystemClock.uptimeMillis()
                onTapTurn(true)
            }
            TapAction.NEXT_PAGE -> {
                lastTapTime = SystemClock.uptimeMillis()
                onTapTurn(false)
            }
            else -> {}
        }
    }

    /**
     * Ignores finished turns. Distances are in view heights, signed by direction so moving along
     * the turn is positive.
     */
    fun dragPage(event: MotionEvent) {
        val animationState = activeTurn ?: return
        if (animationState.finished) return
        val horizontal = -(event.x - touchDownX) * animationState.direction / viewHeight()
        // The tilt is 0.6 * atan2(dy, max(|horizontal|, foldWidth / 4)) added to the angle at grab
        // time, clamped to ±0.65 rad; the floor stops the angle snapping to vertical when the
        // finger has barely moved sideways.
        val targetAngle = (
            atan2(
                (event.y - touchDownY) / viewHeight(),
                max(abs(horizontal), animationState.foldWidth * 0.25f),
            ) * 0.6f + dragStartAngle
        ).coerceIn(-0.65f, 0.65f)
        // grabOffset keeps the fold at the same distance from the finger as when the page was
        // caught.
        val targetX = normalizeX(event.x) + animationState.grabOffset
        val targetProgress = solveSettleProgress(animationState, targetX, targetAngle, normalizeY(touchDownY))
        // While catching up, only the goal moves and the settle runnable eases toward it;
        // otherwise progress follows the finger directly.
        if (animationState.catchingUp) {
            animationState.catchUpProgress = targetProgress
            scheduleSettle()
        } else {
            // Velocity is progress per second with dt floored at 1 ms and clamped to ±4; moving
            // from 0.30 to 0.35 in 16 ms gives 3.125.
            val dt = ((event.eventTime - lastEventTime) / 1000f).let { if (it < 0.001f) 0.001f else it }
            animationState.motion = FlingState(targetProgress, ((targetProgress - animationState.motion.progress) / dt).coerceIn(-4f, 4f))
        }
        animationState.angle = targetAngle
        lastEventTime = event.eventTime
        updateRender()
    }

    /**
     * View width in view-height units, the x extent used by every normalized geometry here.
     */
    fun pageWidthRatio(): Float =
        width.coerceAtLeast(1) / viewHeight()

    /**
     * Cancels any running zoom animation and animates zoom and pan together over 180 ms, clamping
     * pan on each frame.
     */
    fun animateZoomTo(
        targetZoom: Float,
        focusX: Float,
        focusY: Float,
        resetCenter: Pair<Float, Float>?,
    ) {
        zoomAnimator?.cancel()
        val startZoom = zoomScale
        val startPanX = panX
        val startPanY = panY
        // Keeps the focus point fixed: end pan = f - (f - pan) * targetZoom / zoomScale. With f =
        // 0.2, pan 0 and zoom 1 to 2, end pan is -0.2. A resetCenter overrides both axes.
        val endPanX = resetCenter?.first ?: (normalizeX(focusX) - (normalizeX(focusX) - panX) * targetZoom / zoomScale)
        val endPanY = resetCenter?.second ?: (normalizeY(focusY) - (normalizeY(focusY) - panY) * targetZoom / zoomScale)

        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 180L
        animator.addUpdateListener {
            val progress = it.animatedValue as Float
            zoomScale = startZoom + (targetZoom - startZoom) * progress
            panX = startPanX + (endPanX - startPanX) * progress
            panY = startPanY + (endPanY - startPanY) * progress
            clampPan()
            updateRender()
        }
        animator.start()
        zoomAnimator = animator
    }

    /**
     * close resets everything and bumps generation before the new value is captured, so the open
     * task carries the new session. The initial bitmap, if any, is shown before the task runs.
     */
    override fun open(newSource: AnnotationController) {
        close()
        source = newSource
        val page = newSource.startPage.coerceAtLeast(0)
        currentPage = page
        val requestGeneration = generation
        newSource.initialBitmap?.let { setPage(page, it) }
        newSource.scope.launch(block = FoldOpenTask(this@FlipPageView, requestGeneration, newSource, null, 7))
        updateRender()
    }

    /**
     * True whenever a turn is active, a drag is in progress or a turn is pending; zoomScale is not
     * consulted.
     */
    override val isZoomed: Boolean get() =
        activeTurn != null || dragging || pendingTurn != null

    /**
     * Bumping generation first gives later callbacks from the closed book a generation different
     * from the current one. All turn, cache, gesture and zoom state returns to its initial values.
     */
    override fun close() {
        generation++
        source = null
        cancelSettle()
        zoomAnimator?.cancel()
        zoomAnimator = null
        setFlipPreviewLoop(false)
        activeTurn = null
        pendingTurn = null
        queuedTurn = null
        pageCache.clear()
        pageFractions.clear()
        loadingPages.clear()
        loadTimes.clear()
        pendingLoad = null
        PagePlaceholder.showLoading(this, false)
        nextEdgePage = null
        prevEdgePage = null
        pageCount = 0
        pendingPage = null
        firstPageShown = false
        currentLoaded = false
        dragging = false
        touchDown = false
        pinchZooming = false
        velocityTracker?.recycle()
        velocityTracker = null
        zoomScale = 1f
        panX = 0f
        panY = 0f
        lastPreviewPage = -1
        excludedPage = -1
        updateRender()
    }

    /**
     * Null without a source or while currentPage is outside 0..pageCount-1, for example while
     * pageCount is still 0.
     */
    override fun current(): PageRef? {
        val src = source ?: return null
        return if (currentPage in 0 until pageCount) {
            PageRef(src.book.id, currentPage)
        } else {
            null
        }
    }

    /**
     * A finished turn that was never settled is completed first through onSettled; an unfinished
     * one makes this return false.
     */
    fun startTurn(startX: Float, forward: Boolean): Boolean {
        activeTurn?.let {
            if (!it.finished) return false
            onSettled(it.id)
        }

        // Needs both pages with resolved spines and a measured view, since all geometry is in
        // view-height units.
        if (!canTurn(forward) || width == 0 || height == 0) return false
        val left = pageCache[currentPage] ?: return false
        val leftFraction = left.spineFraction
        val right = pageCache[currentPage + if (forward) 1 else -1] ?: return false
        // A centered turn folds at the spine of a spread; it needs spine fractions on both pages.
        val centered = leftFraction != null && right.spineFraction != null
        val aspect = left.aspectRatio().coerceAtLeast(0.01f)
        val pageWidth = pageWidthRatio()

        // Image width is the full view width when stretched, else the narrower of view width and
        // page aspect, centered on x = 0. For a 1080 x 1920 view and aspect 0.7, that is
        // min(0.5625, 0.7) = 0.5625.
        val imageWidth = if (config.fitMode == ZoomMode.STRETCH) pageWidth else min(pageWidth, aspect)
        val imageLeft = -imageWidth / 2f
        val imageRight = imageWidth / 2f
        // +1 for forward left-to-right, -1 when either forward or left-to-right is reversed.
        val direction = (if (config.rightToLeft) -1f else 1f) * (if (forward) 1f else -1f)
        // Backward turns and curled spreads fold from the opposite edge
        val mirrored = !(forward && (!centered || config.turnMode != PageTurnMode.CURL))
        val foldDirection = (if (mirrored) -1f else 1f) * direction
        // The fold sits at the spine for spreads, otherwise at the edge the page turns from.
        // Continuing the example, a forward unmirrored single page has foldX -0.28125 and
        // foldWidth 0.5625.
        val foldX = when {
            centered -> leftFraction!! * (imageRight - imageLeft) + imageLeft
            foldDirection > 0f -> imageLeft
            else -> imageRight
        }
        val foldWidth = if (foldDirection > 0f) imageRight - foldX else foldX - imageLeft

        val animationState = AnimationState2(++turnId, left, right, forward, centered, mirrored, foldWidth, direction)
        // If the start point is already past the fold edge, catchingUp lets the settle runnable
        // ease to the finger instead of jumping.
        animationState.catchUpProgress = solveSettleProgress(
            animationState,
            normalizeX(startX),
            0f,
            normalizeY(touchDownY),
        )
        animationState.catchingUp = animationState.catchUpProgress > 0.001f

        activeTurn = animationState
        dragStartAngle = 0f
        dragStarted = false
        getOnUserScroll()?.invoke()
        // Haptics are skipped while the flip preview loop is running.
        if (!loopingPreview) {
            HapticHelper.perform(context, config.haptics)
        }
        return true
    }

    override fun turnBackward(): Boolean =
        turnPage(false)

    /**
     * Page size in view heights: stretched fills the view; otherwise fitted width and width /
     * aspect. Each axis may pan half of the zoomed overflow, and 0 if the page fits. At zoom 2, a
     * 0.5625-wide view and aspect 0.5625 give maxPanX 0.28125 and maxPanY 0.5.
     */
    fun clampPan() {
        val current = pageCache[currentPage] ?: return
        val aspect = current.aspectRatio().coerceAtLeast(0.01f)
        val stretched = config.fitMode == ZoomMode.STRETCH
        val pageWidth = if (stretched) pageWidthRatio() else min(pageWidthRatio(), aspect)
        val pageHeight = if (stretched) 1f else pageWidth / aspect
        val bounds = Float2(-pageWidth / 2f, -pageHeight / 2f, pageWidth / 2f, pageHeight / 2f)
        val maxPanX = max(0f, (bounds.width() * zoomScale - pageWidthRatio()) * 0.5f)
        val maxPanY = max(0f, (bounds.height() * zoomScale - 1f) * 0.5f)
        panX = panX.coerceIn(-maxPanX, maxPanX)
        panY = panY.coerceIn(-maxPanY, maxPanY)
    }

    /**
     * Finds the turn progress whose fold edge on row ratioY at the given angle lands on pointX,
     * using the page bounds and spine data of both faces.
     */
    fun solveSettleProgress(
        animationState: AnimationState2,
        pointX: Float,
        angle: Float,
        ratioY: Float,
    ): Float {
        val stretched = config.fitMode == ZoomMode.STRETCH
        val leftBounds = pageBounds(animationState.fromPage.aspectRatio(), pageWidthRatio(), stretched)
        val rightBounds = pageBounds(animationState.toPage.aspectRatio(), pageWidthRatio(), stretched)
        val leftFraction = animationState.fromPage.spineFraction
        val rightFraction = animationState.toPage.spineFraction
        val distance = animationState.direction
        val mirrored = animationState.mirrored
        val centered = animationState.centered

        // Bisect the turn progress whose fold edge lands on pointX
        var low = 0f
        var high = 1f
        // Twenty halvings narrow the answer to about one millionth of the range; a point beyond
        // either end gives a result near 0 or 1.
        repeat(20) {
            val mid = (low + high) * 0.5f
            val midX = foldEdgeX(
                mid,
                leftBounds,
                rightBounds,
                leftFraction,
                rightFraction,
                distance,
                mirrored,
                centered,
                angle,
                ratioY,
            ) - pointX
            // An edge at mid still lying past pointX along direction means the answer is above
            // mid.
            if (midX * distance > 0f) low = mid else high = mid
        }
        return (low + high) * 0.5f
    }

    fun getExternalEdgeTap(): ((Boolean) -> Unit)? = externalEdgeTapListener

    fun getOnBoundaryPageSettled(): ((Boolean) -> Unit)? = onBoundaryPageSettledListener

    fun getOnBoundarySwipe(): ((Boolean) -> Unit)? = onBoundarySwipeListener

    fun getOnCenterTap(): (() -> Unit)? = onCenterTapListener

    fun getOnHoldZoomStart(): (() -> Unit)? = onHoldZoomStartListener

    fun getOnLongPressPage(): LongPressHandler? = onLongPressPageListener

    fun getOnPageSettled(): ((Int) -> Unit)? = onPageSettledListener

    fun getOnUserScroll(): (() -> Unit)? = onUserScrollListener

    /**
     * Changing reading direction, turn mode or fit mode drops the active turn, since its
     * direction, fold and mirroring came from the old config.
     */
    override fun applyConfig(newConfig: ReaderUiConfig) {
        val texture = newConfig.texture
        val previous = config
        if (newConfig.rightToLeft != previous.rightToLeft || newConfig.turnMode != previous.turnMode || newConfig.fitMode != previous.fitMode) {
            cancelSettle()
            activeTurn = null
            dragging = false
        }
        config = newConfig
        // The texture reloads only when its path changes; the value none leaves textureBitmap
        // null.
        if (texturePath != texture) {
            texturePath = texture
            textureBitmap = null
            if (texture != "none") {
                val path = texturePath
                AssetCache.load(context, path, TextureLoadedCallback(24, this, path, false))
            }
        }
        updateRender()
    }

    /**
     * Stores or clears the face beyond the last page (next) or before the first, at key pageCount
     * or -1, then retries a pending turn that may have been waiting for it.
     */
    override fun setEdgePage(next: Boolean, bitmap: Bitmap?, fraction: Float?) {
        if (next) {
            nextEdgePage = if (bitmap != null) Pair(bitmap, fraction) else null
        } else {
            prevEdgePage = if (bitmap != null) Pair(bitmap, fraction) else null
        }
        val index = if (next) pageCount else -1
        if (bitmap == null) {
            pageCache.remove(index)
        } else {
            pageCache[index] = PageFace(index, bitmap, fraction, false)
        }
        updateRender()
        tryPendingTurn()
    }

    /**
     * An external edge-tap listener takes the tap entirely. Otherwise the tap is mapped to a
     * direction, and a refused turn is reported as a boundary swipe.
     */
    fun onTapTurn(previous: Boolean) {
        val externalEdgeTap = getExternalEdgeTap()
        if (externalEdgeTap != null) {
            externalEdgeTap.invoke(previous)
            return
        }
        val forward = tapZoneForward(config.tapZones.mode, previous, config.rightToLeft)
        if (!turnPage(forward)) {
            getOnBoundarySwipe()?.invoke(forward)
        }
    }

    /**
     * goToPage resets zoom to 1, so the saved zoom, clamped to 1..5, is applied after it. With
     * pageCount 0 only pendingPage is recorded, yet the zoom is still set.
     */
    override fun restoreState(state: ViewState) {
        goToPage(state.ref.page)
        zoomScale = state.zoom.coerceIn(1f, 5f)
        clampPan()
        updateRender()
    }

    /**
     * Invalidates the view and asks the GL thread for a new frame.
     */
    override fun refresh() {
        invalidate()
        postInvalidateOnAnimation()
        requestRender()
    }

    /**
     * Only for an unfinished turn with a target: jumps to it with zero velocity and a flat page
     * and marks it finished. A turn held by the finger (target null) is left alone.
     */
    fun snapBack(animationState: AnimationState2) {
        if (!animationState.finished) {
            val target = animationState.target
            if (target != null) {
                cancelSettle()
                animationState.catchingUp = false
                animationState.motion = FlingState(target, 0f)
                animationState.angle = 0f
                animationState.finished = true
                updateRender()
            }
        }
    }

    /**
     * Ignores an id other than the active turn's and an unfinished turn.
     */
    fun onSettled(id: Long) {
        val animationState = activeTurn
        if (animationState != null && animationState.id == id && animationState.finished) {
            // Exact comparison works because snapBack sets progress to the target itself.
            val turnedOver = animationState.motion.progress == 1f
            activeTurn = null
            cancelSettle()
            if (turnedOver) {
                val target = animationState.toPage.index
                if (target < 0 || target >= pageCount) {
                    // Settled onto an edge page outside the book: show it without changing the current page
                    val state = renderHolder.state
                    renderHolder.state = FoldFrame(
                        animationState.toPage,
                        state.nearbyPages,
                        null,
                        state.config,
                        state.texture,
                        state.shadowSize,
                        state.zoom,
                        state.panX,
                        state.panY,
                        state.reveal,
                    )
                    requestRender()
                    queuedTurn = null
                    getOnBoundaryPageSettled()?.invoke(animationState.forward)
                    return
                }
                // A new page resets preview tracking so it can get its own zoom preview, then
                // preloads around it.
                currentPage = target
                lastPreviewPage = -1
                excludedPage = -1
                preloadPages()
                getOnPageSettled()?.invoke(currentPage)
            }
            updateRender()
            // A queued turn starts only after the finished one is rendered.
            val queued = queuedTurn
            queuedTurn = null
            if (queued != null) {
                turnPage(queued)
            }
            // With a finger still down, the touch origin moves to its latest position, so further
            // movement starts a new drag from there.
            if (touchDown) {
                touchDownX = touchDownEditX
                touchDownY = touchDownEditY
                dragging = false
                dragStarted = false
            }
        }
    }

    fun viewHeight(): Float =
        height.coerceAtLeast(1).toFloat()

    /**
     * Resumes the GL thread and restarts settling for a turn left mid-animation, since detaching
     * cancelled the settle runnable.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onResume()
        val animationState = activeTurn
        if (animationState != null && (animationState.target != null || animationState.catchingUp)) {
            scheduleSettle()
        }
        requestRender()
    }

    override fun onDetachedFromWindow() {
        cancelSettle()
        onPause()
        super.onDetachedFromWindow()
    }

    /**
     * Geometry is in units of the old size, so the active turn is dropped and pan is clamped
     * again.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w == oldw && h == oldh) return
        cancelSettle()
        activeTurn = null
        dragging = false
        clampPan()
        updateRender()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (source == null) return false
        // A new press stops the preview loop, forgets pending and queued turns, and resets gesture
        // state.
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            setFlipPreviewLoop(false)
            pendingTurn = null
            queuedTurn = null
            touchDownX = event.x
            touchDownY = event.y
            touchDownEditX = event.x
            touchDownEditY = event.y
            lastEventTime = event.eventTime
            touchDown = true
            dragging = false
            multiTouch = false
            dragStarted = false
            velocityTracker?.recycle()
            velocityTracker = VelocityTracker.obtain()
            val animationState = activeTurn
            if (animationState != null) {
                // A finished turn is completed; one within 3% of its target is snapped there; any
                // other turn is caught mid-flight.
                if (animationState.finished) {
                    onSettled(animationState.id)
                } else if (animationState.target == 1f && animationState.motion.progress > 0.97f ||
                    animationState.target == 0f && animationState.motion.progress < 0.03f
                ) {
                    snapBack(animationState)
                } else {
                    // Catch the page mid-flight and keep the fold under the finger
                    cancelSettle()
                    animationState.target = null
                    animationState.catchingUp = false
                    dragStartAngle = animationState.angle
                    val angle = dragStartAngle
                    val progress = animationState.motion.progress
                    val ratioY = normalizeY(touchDownY)
                    val stretched = config.fitMode == ZoomMode.STRETCH
                    // grabOffset is the fold edge x at the current progress minus the finger x, so
                    // dragPage keeps the fold where it was instead of jumping under the finger.
                    animationState.grabOffset = foldEdgeX(
                        progress,
                        pageBounds(animationState.fromPage.aspectRatio(), pageWidthRatio(), stretched),
                        pageBounds(animationState.toPage.aspectRatio(), pageWidthRatio(), stretched),
                        animationState.fromPage.spineFraction,
                        animationState.toPage.spineFraction,
                        animationState.direction,
                        animationState.mirrored,
                        animationState.centered,
                        angle,
                        ratioY,
                    ) - normalizeX(event.x)
                    dragging = true
                    dragStarted = true
                }
            }
        }
        // The velocity tracker and both detectors see every event, the press included.
        velocityTracker?.addMovement(event)
        val detector = scaleDetector
        detector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        val actionMasked = event.actionMasked
        val slop = touchSlop
        if (actionMasked != MotionEvent.ACTION_UP) {
            if (actionMasked == MotionEvent.ACTION_MOVE) {
                // Moves are ignored for turning and panning during a scale gesture or after a
                // second finger.
                if (!detector.isInProgress && !multiTouch) {
                    if (!(zoomScale > 1.01f) && !pinchZooming) {
                        val dx = event.x - touchDownX
                        val dy = event.y - touchDownY
                        // A move past slop with |dx| > 0.75 * |dy| starts a turn; in left-to-right
                        // mode a leftward move (dx < 0) is forward. The parent is then kept from
                        // taking the gesture.
                        if (!dragging && abs(dx) > slop && abs(dx) > abs(dy) * 0.75f) {
                            val forward = dx * (if (config.rightToLeft) -1f else 1f) < 0f
                            if (startTurn(touchDownX, forward)) {
                                dragging = true
                                parent?.requestDisallowInterceptTouchEvent(true)
                            }
                        }
                        if (dragging) {
                            dragPage(event)
                        }
                    } else {
                        // While zoomed, the page pans by the move since the last event; y is
                        // subtracted because normalized y grows upward.
                        zoomAnimator?.cancel()
                        panX = (event.x - touchDownEditX) / viewHeight() + panX
                        panY -= (event.y - touchDownEditY) / viewHeight()
                        clampPan()
                        updateRender()
                    }
                    touchDownEditX = event.x
                    touchDownEditY = event.y
                    return true
                }
                touchDownEditX = event.x
                touchDownEditY = event.y
                return true
            }
            if (actionMasked != MotionEvent.ACTION_CANCEL) {
                // A second finger settles any turn by progress alone, forward past 0.46.
                if (actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
                    multiTouch = true
                    val animationState = activeTurn
                    if (animationState != null) {
                        val progress = animationState.motion.progress
                        settle(progress > 0.46f)
                    }
                }
                return true
            }
        }
        // Reached for ACTION_UP and ACTION_CANCEL only.
        touchDown = false
        parent?.requestDisallowInterceptTouchEvent(false)
        val cancelled = event.actionMasked == MotionEvent.ACTION_CANCEL
        run {
            // A pinch ending animates to the zoom and centre in resetZoomTarget.
            if (pinchZooming) {
                pinchZooming = false
                val target = resetZoomTarget
                animateZoomTo(target.first, event.x, event.y, Pair(target.second, target.third))
            } else if (dragging) {
                val animationState = activeTurn
                if (!cancelled && !multiTouch && animationState != null && !animationState.finished && dragStarted) {
                    // A caught page released within slop counts as a tap; if that tap did not
                    // replace the turn and the page is still held, it settles by progress.
                    if (abs(event.x - touchDownX) < slop && abs(event.y - touchDownY) < slop && zoomScale <= 1.01f && !pinchZooming) {
                        handleTapZone(event.x, event.y)
                        if (activeTurn === animationState && animationState.target == null) {
                            settle(animationState.motion.progress > 0.46f)
                        }
                        return@run
                    }
                }
                if (!cancelled && !multiTouch) {
                    dragPage(event)
                }
                if (animationState != null && !animationState.finished) {
                    velocityTracker?.computeCurrentVelocity(1000)
                    // Pixel velocity becomes progress per second by dividing by height * foldWidth
                    // * 2. Flinging left at 1000 px/s on a 1920-pixel-high view with foldWidth
                    // 0.5625 gives about 0.46, over 0.35, so the turn completes. A cancel always
                    // settles back.
                    val pixelVelocity = -(velocityTracker?.xVelocity ?: 0f) * animationState.direction
                    val velocity = pixelVelocity / (viewHeight() * (animationState.foldWidth * 2f))
                    val progress = animationState.motion.progress
                    animationState.motion = FlingState(progress, velocity.coerceIn(-4f, 4f))
                    settle(!cancelled && (if (abs(velocity) > 0.35f) velocity > 0f else velocity * 0.16f + progress > 0.46f))
                }
            } else if (!cancelled && zoomScale <= 1.01f && !multiTouch) {
                // Without a drag, a swipe beyond twice the slop and more horizontal than vertical
                // turns or reports the boundary; anything smaller is a tap.
                val dx = event.x - touchDownX
                if (abs(dx) > slop * 2 && abs(dx) > abs(event.y - touchDownY)) {
                    val forward = dx * (if (config.rightToLeft) -1f else 1f) < 0f
                    if (if (forward) currentPage >= pageCount - 1 && nextEdgePage == null else currentPage <= 0 && prevEdgePage == null) {
                        getOnBoundarySwipe()?.invoke(forward)
                    } else {
                        turnPage(forward)
                    }
                } else {
                    handleTapZone(event.x, event.y)
                }
            }
        }
        dragging = false
        velocityTracker?.recycle()
        velocityTracker = null
        // After the gesture, a sharper preview is requested if zoomed.
        renderPreview()
        return true
    }

    /**
     * Tries a forward turn and returns turnPage's result.
     */
    override fun isLooping(): Boolean =
        turnPage(true)

    /**
     * Accepts bitmaps only within two pages of currentPage, the window preloadPages keeps.
     */
    override fun onPageBitmap(index: Int, bitmap: Bitmap) {
        if (index <= currentPage + 2 && currentPage - 2 <= index) {
            setPage(index, bitmap)
        }
    }

    /**
     * Resets zoom and pan at once, without animation.
     */
    override fun resetZoom() {
        zoomAnimator?.cancel()
        zoomScale = 1f
        panX = 0f
        panY = 0f
        updateRender()
    }

    /**
     * Abandons turns and zoom, then clamps the page: with 10 pages, 15 becomes 9.
     */
    override fun goToPage(page: Int) {
        if (pageCount == 0) {
            pendingPage = page
            return
        }
        cancelSettle()
        activeTurn = null
        queuedTurn = null
        pendingTurn = null
        dragging = false
        zoomAnimator?.cancel()
        pinchZooming = false
        zoomScale = 1f
        panX = 0f
        panY = 0f
        currentPage = page.coerceIn(0, pageCount - 1)
        preloadPages()
        updateRender()
    }

    override fun setExternalEdgeTap(listener: ((Boolean) -> Unit)?) {
        externalEdgeTapListener = listener
    }

    /**
     * Always removes an earlier post first; loopingPreview also stops haptics in startTurn.
     */
    override fun setFlipPreviewLoop(enabled: Boolean) {
        loopingPreview = enabled
        val runnable = loopRunnable
        removeCallbacks(runnable)
        if (enabled) {
            postDelayed(runnable, 400)
        }
    }

    override fun setOnBoundaryPageSettled(listener: ((Boolean) -> Unit)?) {
        onBoundaryPageSettledListener = listener
    }

    override fun setOnBoundarySwipe(listener: ((Boolean) -> Unit)?) {
        onBoundarySwipeListener = listener
    }

    override fun setOnCenterTap(listener: (() -> Unit)?) {
        onCenterTapListener = listener
    }

    override fun setOnHoldZoomStart(listener: (() -> Unit)?) {
        onHoldZoomStartListener = listener
    }

    override fun setOnLongPressPage(listener: LongPressHandler?) {
        onLongPressPageListener = listener
    }

    override fun setOnPageSettled(listener: ((Int) -> Unit)?) {
        onPageSettledListener = listener
    }

    override fun setOnUserScroll(listener: (() -> Unit)?) {
        onUserScrollListener = listener
    }

    override fun excludeFromPreview(page: Int) {
        excludedPage = page
    }

    /**
     * x relative to the view centre, in view heights: x = 1080 on a 1080 x 1920 view gives
     * 0.28125.
     */
    fun normalizeX(x: Float): Float =
        (x - width / 2f) / viewHeight()

    /**
     * Null when current() is null.
     */
    override fun saveState(): ViewState? {
        val ref = current() ?: return null
        return unnamed.ViewerAnchor(ref, 0.5f, zoom = zoomScale)
    }

    /**
     * True only when idle, on the last page with nextEdgePage set (forward) or the first page with
     * prevEdgePage set.
     */
    override fun isAtEdgePage(forward: Boolean): Boolean {
        if (activeTurn == null) {
            if (if (forward) currentPage == pageCount - 1 && nextEdgePage != null else currentPage == 0 && prevEdgePage != null) {
                return true
            }
        }
        return false
    }

    /**
     * The top is 0.5 and the bottom -0.5, growing upward.
     */
    fun normalizeY(y: Float): Float =
        0.5f - y / viewHeight()

    /**
     * Inserts a placeholder face only for a page not cached, still loading, within two pages, and
     * not the current page before the first page is shown. Later, setPage sees the placeholder and
     * records a reveal hint.
     */
    fun loadCachedPage(index: Int) {
        if (!pageCache.containsKey(index) && loadingPages.contains(index)) {
            if (index <= currentPage + 2 && currentPage - 2 <= index && (index != currentPage || firstPageShown)) {
                val placeholder = PagePlaceholder.bitmap
                if (placeholder != null) {
                    pageCache[index] = PageFace(index, placeholder, pageFractions[index], true)
                    updateRender()
                    tryPendingTurn()
                }
            }
        }
    }

    /**
     * Null when detection is disabled or no spine is found; faces with a null fraction cannot take
     * part in centered turns.
     */
    fun computeLeftFraction(bitmap: Bitmap): Float? {
        if (config.spineDetectionDisabled) {
            return null
        }
        return SpreadDetector2.nativeSpine(bitmap.width, bitmap.height)?.leftFraction
    }

    override val view: FlipPageView get() = this
}
