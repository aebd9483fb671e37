/*
 * Shows a document one page at a time on a GLSurfaceView and turns pages with a curl animation,
 * keeping three texture slots (LEFT, FRONT, RIGHT) filled with the previous, current and next
 * page. bind() bumps loadToken and clears all state; loadSlot and warmNeighbor ask the document's
 * loader for bitmaps, and pushSlot accepts a delivery only while its token still matches before
 * queuing it to the renderer. onTouchEvent sends touches to drags (dragCurl), to the tap and fling
 * detector, to pinch and hold zoom, and to zoomed panning; on release, TurnRules.decide picks a
 * commit, a settle-back or a reset. Turns animate the renderer's curlProgress with one
 * ValueAnimator, and completeTurn then rotates the slot maps, moves currentPage and refills the
 * previews. The renderer is changed through its fields and commandQueue, and a frame is drawn on
 * requestRender while the view is in when-dirty mode.
 */
package unnamed

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.opengl.GLSurfaceView
import android.os.SystemClock
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.BaseInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.OverScroller
import kotlinx.coroutines.launch
import kotlin.math.abs
import android.graphics.RectF
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ZoomMode
import unnamed.ViewGestureListener as TapGestureListener
import unnamed.ZoomGestureListener as ScaleListener

@Suppress("MagicNumber")
class CurlView(context: Context) : GLSurfaceView(context), PageFlipTarget {
    /**
     * applyConfig replaces this with a copy whose immersive, brightness, flip and fullBleed values
     * are forced.
     */
    override var config: ReaderUiConfig = ReaderUiConfig()
    /**
     * completeTurn calls this with the new page index, but only when the turn lands inside 0 until
     * pageCount.
     */
    var onPageSettled: ((Int) -> Unit)? = null
    /**
     * The argument is true for the forward direction; it fires when a horizontal swipe or a
     * decided turn finds no page to go to.
     */
    var onBoundarySwipe: ((Boolean) -> Unit)? = null
    /**
     * completeTurn calls this with the turn direction when currentPage ends outside the document,
     * that is on a boundary page such as -1 or pageCount.
     */
    var onBoundaryPageSettled: ((Boolean) -> Unit)? = null
    /**
     * When set, handleTap passes the tap side here instead of turning the page itself.
     */
    var externalEdgeTap: ((Boolean) -> Unit)? = null
    @JvmField
    var onCenterTap: (() -> Unit)? = null
    /**
     * Fired at most once per gesture, on the first move that starts a drag; scrollNotified blocks
     * repeats.
     */
    var onUserScroll: (() -> Unit)? = null
    var onLongPressPage: ((PageRef, PointF) -> Unit)? = null
    @JvmField
    var onHoldZoomStart: (() -> Unit)? = null
    /**
     * This view changes the renderer's fields and commandQueue directly, then asks for a frame
     * with requestRender.
     */
    @JvmField
    val renderer = CurlRenderer()
    @JvmField
    var document: AnnotationController? = null
    var prefetcher: PageTracker? = null
    /**
     * Generation counter that bind and close increase; pushSlot drops deliveries that carry an
     * older value, and requestedToken entries from an older value no longer block a new request.
     */
    @JvmField
    var loadToken = 0
    /**
     * Zero until the page count is known; navigation, preview loading and turns return early while
     * it is zero.
     */
    @JvmField
    var pageCount = 0
    @JvmField
    var currentPage = 0
    /**
     * seekTo stores its target here while pageCount is 0; -1 means no pending seek.
     */
    var pendingPage = -1

    /** True once the document's first-page callback has fired for the current binding. */
    @JvmField
    var firstPageReady = false
    /**
     * Set by beginTurnAnimation and cleared by completeTurn or by a drag that cuts in; startTurn
     * and commitTurn refuse to start while it is true.
     */
    var animating = false

    /**
     * FRONT for a forward drag and LEFT for a backward one, chosen by the first dragCurl call that
     * finds a page in that direction and cleared on release.
     */
    var dragSlot: PageSide? = null
    /**
     * Curl progress where the current drag began: the renderer's live value if it already shows
     * that side, otherwise that side's rest value (25 for FRONT, -3.125 for LEFT).
     */
    var dragStartProgress = 25f
    var dragging = false
    var scrollNotified = false
    /**
     * The only curl animator in use; animateCurl cancels the one stored here before it stores a
     * new one.
     */
    var turnAnimator: ValueAnimator? = null
    var turnForward = true
    /**
     * Set before postOnAnimation(frameCallback) in pushSlot, so a second post is skipped while it
     * stays true.
     */
    var frameScheduled = false
    val frameCallback = ShaderNames2(this, 4)
    var touchDownX = 0f
    var touchDownY = 0f
    var rightBoundaryBitmap: Bitmap? = null
    var leftBoundaryBitmap: Bitmap? = null
    /**
     * Null until a turn completes; updatePreviews uses it to give the slot in the last reading
     * direction the same priority as the current page.
     */
    var lastTurnForward: Boolean? = null
    var lastTurnTime = 0L
    /**
     * True when two turns finish less than 500 ms apart; updatePreviews then passes 2500 to the
     * prefetcher instead of 0.
     */
    var fastTurn = false
    val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Converted from dp: at a density of 2.0 the edge zone is 120 px, the minimum swipe 200 px,
     * the fling threshold 1000 px/s and the boundary swipe 96 px.
     */
    val edgeZone = 60f * context.resources.displayMetrics.density
    val minSwipeDistance = 100f * context.resources.displayMetrics.density
    val flingVelocity = 500f * context.resources.displayMetrics.density
    val turnFlingVelocity = flingVelocity
    val boundarySwipeDistance = 48f * context.resources.displayMetrics.density
    /**
     * Last drag delta. pushSlot replays it when the dragged slot's bitmap arrives in the middle of
     * a drag.
     */
    var pendingDragDelta = 0f
    @JvmField
    var pinching = false
    var panStartX = 0f
    var panStartY = 0f
    var panTouchX = 0f
    var panTouchY = 0f
    @JvmField
    var zoomAnimator: ValueAnimator? = null
    @JvmField
    var holdZooming = false
    var velocityTracker: VelocityTracker? = null
    var dragCancelled = false
    var gestureTurn: Boolean? = null

    /**
     * The hold-zoom anchor, finger and offset values share the normalised space of onTouchEvent: x
     * runs from the centre and is divided by the width, and y runs upward from the centre,
     * computed as 0.5 minus y over the height.
     */
    @JvmField
    var holdAnchorX = 0f
    @JvmField
    var holdAnchorY = 0f
    @JvmField
    var holdTouchX = 0f
    @JvmField
    var holdTouchY = 0f
    @JvmField
    var holdZoomScale = 1f
    @JvmField
    var holdOffsetX = 0f
    @JvmField
    var holdOffsetY = 0f
    var holdAnimator: ValueAnimator? = null
    /**
     * Set on ACTION_DOWN while zoomed when the page edge on that side touches the screen edge;
     * edgeSwipeLocked stops panning once an edge swipe has begun.
     */
    var edgeSwipeLeft = false
    var edgeSwipeRight = false
    var edgeSwipeStarted = false
    var edgeSwipeLocked = false
    /**
     * Finger velocity in px/s, smoothed across moves, which gives the zoomed pan a small lead
     * ahead of the finger.
     */
    var smoothVelocityX = 0f
    var smoothVelocityY = 0f
    var lastMoveX = 0f
    var lastMoveY = 0f
    var lastMoveTime = 0L

    /**
     * Endless back-and-forth curl started by setCurlPreviewLoop(true); a turn, a touch-down or a
     * pinch stops it.
     */
    var previewLoopAnimator: ValueAnimator? = null
    /**
     * A turn direction that startTurn deferred because the target slot had neither a page nor a
     * placeholder; the next pushSlot retries it once.
     */
    var pendingTurnForward: Boolean? = null
    /**
     * Which page index each slot shows now; pushSlot ignores a delivery for a slot that already
     * shows that page.
     */
    val slotPage = LinkedHashMap<PageSide, Int>()
    @JvmField
    val slotRequestTime = HashMap<Int, Long>()
    /**
     * Maps a page to the loadToken in force when it was requested; a match means a request for
     * this binding is already in flight.
     */
    val requestedToken = HashMap<Int, Int>()
    /**
     * -1 means none; refineRender skips pages held here, and resetTurnState clears both fields so
     * a new page can be refined again.
     */
    var refineRequestedPage = -1
    var refinedPage = -1
    /**
     * Width over height of each slot's bitmap; startTurn also treats its presence as "this slot
     * has content".
     */
    val slotAspect = LinkedHashMap<PageSide, Float>()
    /**
     * Fed only by onTouchEvent, from the moment a second pointer arrives until the pinch ends.
     */
    val scaleDetector = ScaleGestureDetector(context, ScaleListener(this, 1))

    // CurlRestoreTask's names for the slot maps and OwnerActionHandler's delayed redraw.
    @JvmField val aspects = slotAspect
    @JvmField val pushed = slotPage
    @JvmField val warmPageToken = requestedToken
    // PageRenderer's names: the per-slot map cleared with a slot's page, the last preview handed on.
    val slotLoadTokens get() = slotAspect
    var previewPage = -1
    @JvmField val delayedAction: Runnable = frameCallback

    // The names ViewGestureListener's, ZoomGestureListener's and ScaleAnimatorListener's kind 1 (the
    // curl view's taps, fling, pinch and hold zoom) read: a fling turns when it drifts at most
    // swipeLongPx, travels swipeStartPx and reaches flingVelocityPx.
    @JvmField val swipeLongPx = minSwipeDistance
    @JvmField val swipeStartPx = edgeZone
    @JvmField val flingVelocityPx = flingVelocity

    /**
     * Short forwarding aliases under the names other listeners call.
     */
    fun animateZoomBack(scale: Float, tx: Float, ty: Float) = animateZoom(scale, tx, ty)

    fun applyZoom(scale: Float) = applyHoldZoom(scale)

    fun focusWidth() = viewWidth()

    fun focusHeight() = viewHeight()

    /** [pageRect] as the curl maths' Float2. */
    fun currentLayout(): Float2 = pageRect().let { Float2(it.left, it.top, it.right, it.bottom) }

    /**
     * Largest signed drag distance reached during this gesture; pulling back more than 15% of
     * the width from it cancels the turn.
     */
    var dragPeak = 0f

    /**
     * GLSurfaceView needs the client version and config chooser before setRenderer, and needs the
     * renderer before renderMode can be set, so this order is required; the context is kept on
     * pause so textures survive onPause.
     */
    init {
        setEGLContextClientVersion(2)
        // RGB with 8 bits each, no alpha, a 16-bit depth buffer and no stencil.
        setEGLConfigChooser(8, 8, 8, 0, 16, 0)
        setPreserveEGLContextOnPause(true)
        renderer.onIdle = VelocityHelper(this, 1)
        setRenderer(renderer)
        renderMode = RENDERMODE_WHEN_DIRTY
        renderer.frameListener = OwnerActionHandler(this, 0)
        renderer.idleListener = OwnerActionHandler(this, 1)
    }

    /**
     * close removes this task from the view's pending callbacks.
     */
    val restoreTask = CurlRestoreTask(this, 1)
    /**
     * Last theme name applied; applyConfig reloads only when the validated name changes.
     */
    var appliedTheme = "none"
    val gestureDetector = GestureDetector(context, TapGestureListener(this, 1))

    val uiConfig: ReaderUiConfig
        get() = config

    /**
     * Rotates the slots after a curl animation. Forward copies FRONT to LEFT and RIGHT to FRONT,
     * then empties RIGHT; backward does the reverse. Example: on page 4 with L=3, F=4, R=5, a
     * forward turn leaves L=4, F=5, R empty and currentPage 5, and updatePreviews then requests
     * page 6 for RIGHT. It also clears zoom and works out fastTurn.
     */
    fun completeTurn(forward: Boolean) {
        val upcoming = PageSide.RIGHT
        val previous = PageSide.LEFT
        val current = PageSide.FRONT
        val anchors = slotAspect
        val slots = slotPage
        animating = false
        val now = SystemClock.uptimeMillis()
        // Compares against the previous turn time before lastTurnTime is overwritten; turns at
        // 1000 ms and 1400 ms give fastTurn true.
        fastTurn = lastTurnTime != 0L && now - lastTurnTime < 500L
        lastTurnForward = forward
        lastTurnTime = now
        // The renderer receives ResetActive and the rotate command in queue order, so the active
        // page is reset before the textures move.
        renderer.commandQueue.add(ResetActive(renderer.curPageId))
        resetTurnState()
        if (forward) {
            renderer.commandQueue.add(RotateForward)
            copySlot(current, previous)
            copySlot(upcoming, current)
            slots.remove(upcoming)
            anchors.remove(upcoming)
            currentPage++
        } else {
            renderer.commandQueue.add(RotateBackward)
            copySlot(current, upcoming)
            copySlot(previous, current)
            slots.remove(previous)
            anchors.remove(previous)
            currentPage--
        }
        requestRender()
        // A landing inside the document reports the page and refills previews; any other landing
        // (page -1 or pageCount, reached through a boundary bitmap) goes to onBoundaryPageSettled
        // instead.
        if (currentPage in 0 until pageCount) {
            val pos = currentPage
            onPageSettled?.invoke(pos)
            Log.i(
                "ReaderPerf",
                "TURN curl settle pos=$currentPage fast=$fastTurn"
            )
            TraceLog.settle(currentPage, "curl", fastTurn)
            updatePreviews()
            return
        }
        onBoundaryPageSettled?.invoke(forward)
    }

    /**
     * Width and height are at least 1 px, so the ratios below never divide by zero before layout.
     */
    fun viewHeight() = height.coerceAtLeast(1).toFloat()

    fun viewWidth() = width.coerceAtLeast(1).toFloat()

    /**
     * Taps do nothing while zoomed; an external handler takes priority; otherwise TapZones maps
     * the zone mode, the tap side and the rtl setting to a direction.
     */
    fun handleTap(tapLeft: Boolean) {
        if (isZoomed()) return
        externalEdgeTap?.let {
            it.invoke(tapLeft)
            return
        }
        if (TapZones.tapZoneForward(config.tapZones.mode, tapLeft, config.rtl)) {
            startTurn(true)
        } else {
            startTurn(false)
        }
    }

    /**
     * Fits the page aspect into a normalised screen box 1 wide and 1 high, centred on the origin.
     * Example: on a 1080x1920 screen (ratio 0.5625) with a page ratio of 0.75, docA is larger, so
     * pw=1 and ph=0.75, giving (-0.5, -0.375, 0.5, 0.375). In STRETCH mode, or with no FRONT
     * aspect yet, docA equals screenA and the rect fills the box.
     */
    fun pageRect(): RectF {
        val aspect = slotAspect[PageSide.FRONT]
        val docA =
            if (config.zoomMode == ZoomMode.STRETCH) {
                width.coerceAtLeast(1) / viewHeight()
            } else {
                aspect ?: (width.coerceAtLeast(1) / viewHeight())
            }
        val screenA = width.coerceAtLeast(1) / viewHeight()
        val pw: Float
        val ph: Float
        if (docA >= screenA) {
            pw = 1f
            ph = screenA / docA
        } else {
            ph = 1f
            pw = docA / screenA
        }
        return RectF(-pw / 2f, -ph / 2f, pw / 2f, ph / 2f)
    }

    /**
     * In left-to-right mode, moving the finger left (dx<0) means forward; rtl flips this.
     */
    fun isForward(dx: Float) = if (config.rtl) dx > 0 else dx < 0

    /**
     * Reports a boundary only for a horizontal-dominant swipe of at least boundarySwipeDistance,
     * and only in a direction where hasNext or hasPrevious is false.
     */
    fun notifyBoundary(
        dx: Float,
        dy: Float
    ) {
        val horizontal = abs(dx) >= boundarySwipeDistance && abs(dx) > abs(dy)
        if (!horizontal || pageCount == 0) return
        val forward = isForward(dx)
        if (forward && !hasNext()) onBoundarySwipe?.invoke(true)
        if (!forward && !hasPrevious()) onBoundarySwipe?.invoke(false)
    }

    // Requests a sharper render of the current page once the zoom settles above 1.2x.
    fun refineRender() {
        val doc = document ?: return
        // Skips out-of-range pages and pages already requested or refined at this scale; a scale
        // at or below 1.2 keeps the normal preview.
        if (currentPage !in 0 until pageCount || currentPage == refineRequestedPage || currentPage == refinedPage) return
        val scale = renderer.transform().first
        if (scale <= 1.2f) return
        refineRequestedPage = currentPage
        val token = loadToken
        // Asks for the page at scale times its base size, never smaller; at scale 2 a 800x1200
        // page is requested at 1600x2400. The current loadToken and page go with the callback.
        doc.loader.requestPage(
            currentPage,
            (doc.pageWidth * scale).toInt().coerceAtLeast(doc.pageWidth),
            (doc.pageHeight * scale).toInt().coerceAtLeast(doc.pageHeight),
            LoadPriority.CurrentPreview,
            false,
            PageLoadCallback(this, token, currentPage, 2)
        )
    }

    /**
     * Copies page and aspect from one slot to another; when the source is empty, the target is
     * cleared so it doesn't keep a stale page.
     */
    fun copySlot(
        from: PageSide,
        to: PageSide
    ) {
        // The ?: branch runs only when slotPage[from] is null, because the let block returns the
        // non-null result of put or Unit.
        slotPage[from]?.let { slotPage[to] = it } ?: slotPage.remove(to)
        slotAspect[from]?.let { slotAspect[to] = it } ?: slotAspect.remove(to)
    }

    /**
     * Accepts a loaded bitmap for a slot, queues it to the renderer, and then catches up on work
     * that was waiting for content: a frame callback, a drag replay, the first-page callback and a
     * deferred turn.
     */
    fun pushSlot(
        slot: PageSide,
        page: Int,
        bitmap: Bitmap,
        tok: Int
    ) {
        // Drops deliveries from before the latest bind or close, and repeats of the page the slot
        // already shows.
        if (loadToken != tok) return
        if (slotPage[slot] == page) return
        slotPage[slot] = page
        if (slot == PageSide.FRONT) renderer.firstReady = false
        // Height is coerced to at least 1 so a zero-height bitmap can't divide by zero.
        slotAspect[slot] = (bitmap.width.toFloat() / bitmap.height.toFloat().coerceAtLeast(1f))
        renderer.queueBitmap(slot, bitmap)
        requestRender()
        // A new FRONT page arriving while nothing curls, with a placeholder in place, schedules
        // one animation-frame callback, guarded by frameScheduled.
        if (slot == PageSide.FRONT && !animating && !dragging && renderer.currentSide == null) {
            if (SlotBitmap.bitmap != null) {
                renderer.lastUpdate = SystemClock.uptimeMillis()
                if (!frameScheduled) {
                    frameScheduled = true
                    postOnAnimation(frameCallback)
                }
            }
        }
        Log.i(
            "ReaderPerf",
            "TURN curl slotPush slot=$slot page=$page"
        )
        TraceLog.slotPush(slot, "curl", page)
        // A drag that began before its slot had a page was shown flat by dragCurl; replaying the
        // last delta shows the curl at once, without waiting for the next move.
        if (dragging && !dragCancelled && dragSlot == slot) {
            dragCurl(pendingDragDelta)
        }
        // The first delivery of the current page for this binding fires onFirstPage once; bind may
        // already have fired it from the document's preview.
        if (page == currentPage && !firstPageReady) {
            firstPageReady = true
            document?.onFirstPage?.invoke()
        }
        // A turn that startTurn deferred is retried once here; if a drag or animation is under
        // way, it is dropped instead.
        pendingTurnForward?.let { fwd ->
            if (!animating && !dragging) {
                pendingTurnForward = null
                startTurn(fwd)
                return
            }
            pendingTurnForward = null
        }
    }

    /**
     * Loads the three slots around currentPage and starts prefetching. FRONT always gets
     * CurrentPreview, and the neighbour in the last turn direction gets it too (RIGHT when
     * lastTurnForward is null or true).
     */
    fun updatePreviews() {
        val doc = document ?: return
        if (pageCount == 0) return
        renderer.placeholder = SlotBitmap.bitmap
        loadSlot(PageSide.FRONT, currentPage, LoadPriority.CurrentPreview)
        loadSlot(
            PageSide.LEFT,
            currentPage - 1,
            if (lastTurnForward == false) LoadPriority.CurrentPreview else LoadPriority.AdjacentPreview
        )
        loadSlot(
            PageSide.RIGHT,
            currentPage + 1,
            if (lastTurnForward != false) LoadPriority.CurrentPreview else LoadPriority.AdjacentPreview
        )
        // The prefetch budget is how many full pages at 4 bytes per pixel fit in the cache: a
        // 1000x1500 page is 6,000,000 bytes, so a 120,000,000-byte cache gives 20. Zero-sized
        // pages give 0, and a negative result is clamped to 0.
        prefetcher?.let { tracker ->
            val bytesPerPage = doc.pageWidth.toLong() * doc.pageHeight * 4L
            var budget = 0
            if (bytesPerPage > 0L) {
                budget = (doc.cache.maxBytes / bytesPerPage).toInt()
                if (budget < 0) budget = 0
            }
            tracker.prefetch(
                currentPage,
                lastTurnForward != false,
                if (fastTurn) 2_500f else 0f,
                doc.pageWidth,
                doc.pageHeight,
                budget,
                pageCount
            )
        }
    }

    /**
     * Ends zoom and hold-zoom animations, returns the renderer to scale 1 with no pan, and clears
     * the refine markers so the next page can be sharpened again.
     */
    fun resetTurnState() {
        cancelZoomAnimation()
        val z = holdAnimator
        holdAnimator = null
        z?.cancel()
        holdZooming = false
        pinching = false
        val anchor = renderer
        anchor.zoom = 1f
        anchor.panX = 0f
        anchor.panY = 0f
        refineRequestedPage = -1
        refinedPage = -1
    }

    /**
     * Animates the curl back to the rest value of the side it is on (25 for FRONT, -3.125 for
     * LEFT), or resets the renderer when no side is active.
     */
    fun cancelDrag() {
        val progress = renderer.curlProgress
        when (renderer.currentSide) {
            PageSide.FRONT -> settleCurl(progress, 25f)
            PageSide.LEFT -> settleCurl(progress, -3.125f)
            else -> renderer.reset()
        }
    }

    /** PageRenderer's preview delivery: a new preview of [index] goes into the slot that shows it. */
    fun setPageBitmap(index: Int, bitmap: Bitmap?) {
        // A null bitmap, or a page not adjacent to currentPage, is ignored.
        if (bitmap != null) slotFor(index)?.let { pushSlot(it, index, bitmap, loadToken) }
    }

    /**
     * Only pages within one of currentPage have a slot: on page 7, page 8 maps to RIGHT, page 6 to
     * LEFT and page 9 to null.
     */
    fun slotFor(page: Int): PageSide? =
        when (page - currentPage) {
            0 -> PageSide.FRONT
            1 -> PageSide.RIGHT
            -1 -> PageSide.LEFT
            else -> null
        }

    /**
     * Returns true when a turn animation started. It refuses while animating, with no pages, while
     * zoomed, or at an end with no boundary bitmap; with no content in the target slot and no
     * placeholder, it stores the direction in pendingTurnForward and returns false.
     */
    fun startTurn(forward: Boolean): Boolean {
        if (animating || pageCount == 0 || isZoomed()) return false
        if (forward && !hasNext()) return false
        if (!forward && !hasPrevious()) return false
        stopPreviewLoop()
        Log.i(
            "ReaderPerf",
            "TURN curl turnStart fwd=$forward pos=$currentPage gated=${slotAspect[if (forward) PageSide.RIGHT else PageSide.LEFT] == null}"
        )
        TraceLog.turnStart(currentPage, "curl", forward, slotAspect[if (forward) PageSide.RIGHT else PageSide.LEFT] == null)
        warmNeighbor(forward)
        if (slotAspect[if (forward) PageSide.RIGHT else PageSide.LEFT] == null && SlotBitmap.bitmap == null) {
            pendingTurnForward = forward
            return false
        }
        pendingTurnForward = null
        if (forward) {
            // If the side is already curled by a drag, the animation continues from that progress;
            // otherwise it starts from the side's rest value. curPageId is raised each time a new
            // curl begins.
            val start =
                if (renderer.currentSide == PageSide.FRONT) renderer.curlProgress else 25f
            renderer.curPageId++
            renderer.currentSide = PageSide.FRONT
            renderer.curlProgress = start
            beginTurnAnimation(start, true)
        } else {
            val start =
                if (renderer.currentSide == PageSide.LEFT) renderer.curlProgress else -3.125f
            renderer.curPageId++
            renderer.currentSide = PageSide.LEFT
            renderer.curlProgress = start
            beginTurnAnimation(start, false)
        }
        return true
    }

    /**
     * setCurlPreviewLoop(false) also queues a ResetActive, so it runs only while a loop exists.
     */
    fun stopPreviewLoop() {
        if (previewLoopAnimator != null) setCurlPreviewLoop(false)
    }

    /**
     * Requests the page two steps away in the turn direction, so the slot that becomes the new
     * neighbour after the turn is likely already cached: on page 4 going forward it warms page 6.
     */
    fun warmNeighbor(forward: Boolean) {
        val doc = document ?: return
        if (pageCount == 0) return
        val target = currentPage + if (forward) 2 else -2
        if (target !in 0 until pageCount) return
        // Skipped when the same binding already requested it, or when the cache already holds it
        // for this source.
        if (requestedToken[target] == loadToken) return
        if (doc.cache.get(target, doc.source.id) != null) return
        requestedToken[target] = loadToken
        slotRequestTime[target] = SystemClock.uptimeMillis()
        Log.i("ReaderPerf", "TURN curl warm page=$target")
        TraceLog.warm(target, "curl")
        val token = loadToken
        doc.loader.requestPage(
            target,
            doc.pageWidth,
            doc.pageHeight,
            LoadPriority.AdjacentPreview,
            onLoaded = PageLoadCallback(this, target, token, 1)
        )
    }

    /**
     * Pinch handling in onTouchEvent starts only when this is true.
     */
    fun isIdle(): Boolean = !dragging && !animating && turnAnimator == null && previewLoopAnimator == null

    /**
     * The first value of the renderer transform is the scale; anything above 1 counts as zoomed.
     */
    fun isZoomed(): Boolean = renderer.transform().first > 1f

    /**
     * Runs one curl animation from from to to; RenderAnimatorListener receives the updates and
     * TurnEndListener the end, together with onEnd.
     */
    fun animateCurl(
        from: Float,
        to: Float,
        duration: Long,
        interpolator: BaseInterpolator,
        onEnd: () -> Unit
    ) {
        // Cancelling first keeps a single curl animator alive, so two animators never write
        // curlProgress at once.
        cancelTurnAnimation()
        val animator = ValueAnimator.ofFloat(from, to)
        animator.duration = duration
        animator.interpolator = interpolator
        animator.addUpdateListener(RenderAnimatorListener(this, 0))
        animator.addListener(TurnEndListener(this, onEnd, 0))
        turnAnimator = animator
        animator.start()
    }

    /**
     * Switches to a new document. The token is raised first so that any delivery still in flight
     * for the old document fails pushSlot's check; everything else is reset, the renderer is
     * cleared, and the rest of the setup runs in the document's scope with the new token.
     */
    override fun bind(k: AnnotationController) {
        val tok = loadToken + 1
        loadToken = tok
        document = k
        prefetcher = PageTracker(k.source, k.cache, k.loader)
        firstPageReady = false
        pageCount = 0
        currentPage = 0
        pendingPage = -1
        stopPreviewLoop()
        pendingTurnForward = null
        lastTurnForward = null
        lastTurnTime = 0L
        fastTurn = false
        rightBoundaryBitmap = null
        leftBoundaryBitmap = null
        slotPage.clear()
        requestedToken.clear()
        slotRequestTime.clear()
        slotAspect.clear()
        cancelTurnAnimation()
        animating = false
        dragCancelled = false
        resetTurnState()
        renderer.reset()
        renderer.lastUpdate = 0L
        renderer.restoreStarted = false
        // ClearAllPages is queued after reset, so the renderer drops the old textures on its next
        // command pass.
        renderer.commandQueue.add(ClearAllPages)
        renderer.placeholder = SlotBitmap.bitmap
        renderer.firstReady = true
        val color = config.backgroundColor
        // Colour channels go to the renderer as floats from 0 to 1, e.g. 255 becomes 1.0.
        renderer.red = Color.red(color) / 255f
        renderer.green = Color.green(color) / 255f
        renderer.blue = Color.blue(color) / 255f
        renderer.rtl = config.rtl
        // A preview supplied by the document is shown at once, before rebuildCurlPage finishes,
        // and it counts as the first page.
        k.previewBitmap?.let { preview ->
            pushSlot(PageSide.FRONT, k.previewPage, preview, tok)
            if (!firstPageReady) {
                firstPageReady = true
                k.onFirstPage?.invoke()
            }
        }
        k.scope.launch {
            rebuildCurlPage(k, tok)
        }
    }

    /**
     * Detaches the document: raising loadToken makes pushSlot reject late deliveries, and all
     * slot, request and animation state is cleared before the renderer is told to release its
     * pages.
     */
    override fun close() {
        loadToken++
        document = null
        prefetcher = null
        pageCount = 0
        currentPage = 0
        pendingPage = -1
        lastTurnForward = null
        lastTurnTime = 0L
        fastTurn = false
        rightBoundaryBitmap = null
        leftBoundaryBitmap = null
        slotPage.clear()
        requestedToken.clear()
        slotRequestTime.clear()
        slotAspect.clear()
        cancelTurnAnimation()
        stopPreviewLoop()
        animating = false
        dragCancelled = false
        pendingTurnForward = null
        resetTurnState()
        SlotBitmap.release(this, false)
        removeCallbacks(restoreTask)
        renderer.reset()
        renderer.reset()
        renderer.commandQueue.add(ReleaseAllPages)
    }

    /**
     * Null without a document, or while currentPage is outside 0 until pageCount (for example
     * before the page count is known).
     */
    override fun current(): PageRef? =
        document?.let { doc ->
            if (currentPage in 0 until pageCount) {
                PageRef(
                    doc.source.id,
                    currentPage
                )
            } else {
                null
            }
        }

    /**
     * 250 ms ease-in-out animation back to a rest value; VelocityHelper is the end callback.
     */
    fun settleCurl(
        from: Float,
        to: Float
    ) {
        animateCurl(from, to, 250L, AccelerateDecelerateInterpolator(), VelocityHelper(this, 0))
    }

    /**
     * Marks the view busy, plays the configured haptic effect unless the preview loop is running,
     * and animates a forward turn to -1.25 on FRONT or a backward turn back to 25 on LEFT in 300
     * ms; the end callback receives the direction.
     */
    fun beginTurnAnimation(
        fromProgress: Float,
        forward: Boolean
    ) {
        animating = true
        turnForward = forward
        Log.i("ReaderPerf", "TURN curl animStart fwd=$forward pos=$currentPage")
        TraceLog.turnStart(currentPage, "curl", forward, false)
        warmNeighbor(forward)
        if (previewLoopAnimator == null && config.hapticEffect.isNotEmpty()) {
            HapticHelper.play(context, config.hapticEffect)
        }
        // A forward turn goes from 25 down to -1.25 (a span of 26.25); a backward turn goes from
        // -3.125 up to 25 (a span of 28.125). dragCurl and the commit test on release use the same
        // spans.
        val toProgress = if (forward) -1.25f else 25f
        animateCurl(fromProgress, toProgress, 300L, DecelerateInterpolator(1.6f), ZoomGestureCallback(1, this, forward))
    }

    /**
     * Animates scale and pan from the current renderer transform to the target over 280 ms;
     * ZoomEndListener gets the final scale.
     */
    fun animateZoom(
        scale: Float,
        tx: Float,
        ty: Float
    ) {
        cancelZoomAnimation()
        val (fromScale, fromX, fromY) = renderer.transform()
        val animator =
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 280L
                interpolator = DecelerateInterpolator()
                addUpdateListener(ZoomUpdateListener(fromScale, scale, this@CurlView, fromX, tx, fromY, ty, 1))
                addListener(ZoomEndListener(this@CurlView, scale, 1))
            }
        zoomAnimator = animator
        animator.start()
    }

    /**
     * Stores the config with the curl-specific fields forced, then copies colours, direction,
     * stretch, shadow, shade, curl radius and theme into the renderer.
     */
    override fun applyConfig(cy: ReaderUiConfig) {
        config =
            cy.copy(
                immersive = false,
                brightness = 1f,
                flip = FlipStyle.CURL,
                fullBleed = false
            )
        renderer.rtl = config.rtl
        val color = config.backgroundColor
        renderer.red = Color.red(color) / 255f
        renderer.green = Color.green(color) / 255f
        renderer.blue = Color.blue(color) / 255f
        renderer.stretch = config.zoomMode == ZoomMode.STRETCH
        val themeName = config.themeName
        val shade = config.shadeAmount
        val shadowStyle = config.shadowStyle
        // Unknown shadow styles get depth 0; the result is kept within 0 to 2.
        val depth =
            when (shadowStyle) {
                "light" -> 0.45f
                "heavy" -> 2f
                "deep" -> 0.85f
                else -> 0f
            }
        renderer.shadowDepth = depth.coerceIn(0f, 2f)
        val shadeF = shade.coerceIn(0f, 1f)
        // The curl radius is 170 dp, e.g. 340 px at density 2.
        val radius = resources.displayMetrics.density * 170f
        renderer.shadeAmount = shadeF.coerceIn(0f, 1f)
        if (radius > 1f) renderer.curlRadius = radius
        // An invalid theme name counts as "none"; a change to "none" clears the bitmap, and any
        // other name is loaded asynchronously.
        val name = if (ShaderNames.isValid(themeName)) themeName else "none"
        if (name != appliedTheme) {
            appliedTheme = name
            if (name == "none") {
                renderer.commandQueue.add(SetBitmapCommand(null))
            } else {
                AssetCache.load(context, name, ThemeLoadCallback(12, this, name, false))
            }
        }
        requestRender()
    }

    /**
     * Maps a horizontal drag delta in px onto curlProgress. The first call that finds a page in
     * the drag direction fixes the slot for the rest of the gesture; a pull against it, or an
     * empty slot, shows the page flat.
     */
    fun dragCurl(delta: Float) {
        if (dragCancelled) return
        // Stored before the checks below so that pushSlot can replay it when the missing slot
        // content arrives.
        pendingDragDelta = delta
        var slot = dragSlot
        // With no page in the drag direction, the method returns without choosing a slot, so a
        // later move the other way can still pick one.
        if (slot == null) {
            val fwd = isForward(delta)
            if (fwd && !hasNext() || !fwd && !hasPrevious()) return
            slot = if (fwd) PageSide.FRONT else PageSide.LEFT
            dragSlot = slot
            dragStartProgress =
                if (renderer.currentSide == slot) renderer.curlProgress else if (fwd) 25f else -3.125f
        }
        val forward = slot == PageSide.FRONT
        // Signed distance along the turn direction; negative while pulling against it.
        var distance = abs(delta)
        if (forward != isForward(delta)) distance = -distance
        if (distance > dragPeak) dragPeak = distance
        // At or behind the start point, the curl is cleared rather than bent backwards.
        if (distance <= 0f) {
            renderer.reset()
            requestRender()
            return
        }
        if (slotPage[slot] == null) {
            renderer.reset()
            requestRender()
            return
        }
        // The first frame of a drag on a new side raises curPageId and places the curl at the
        // drag's start value.
        if (renderer.currentSide != slot) {
            renderer.curPageId++
            renderer.currentSide = slot
            renderer.curlProgress = dragStartProgress
        }
        // Example: width 1000 px and a 400 px forward drag from rest give fraction 0.4 and
        // progress 25 - 10.5 = 14.5; the same drag backward from -3.125 gives -3.125 + 11.25 =
        // 8.125.
        val fraction = distance / width.coerceAtLeast(1)
        val target =
            if (forward) dragStartProgress - fraction * 26.25f else dragStartProgress + fraction * 28.125f
        // The result is clamped to the side's range: -1.25 to 25 forward, -3.125 to 25 backward.
        renderer.curlProgress = target.coerceIn(if (forward) -1.25f else -3.125f, 25f)
        requestRender()
    }

    /**
     * Restores only the page of the saved event; its position value is not used here.
     */
    override fun restore(aj: PageEvent) {
        seekTo(aj.ref.page)
    }

    /**
     * Sets the hold zoom so the anchor point follows the finger: the pan is anchor times (1 -
     * zoom) plus the finger's shift from the anchor and the stored offset, clamped against
     * pageRect. Example: anchor x 0.2, zoom 2, finger on the anchor and no offset give an x pan of
     * -0.2 before clamping.
     */
    fun applyHoldZoom(newZoom: Float) {
        val nrect = pageRect()
        val pan =
            CurveUtil.clampPan(
                nrect,
                1f,
                newZoom,
                holdAnchorX * (1f - newZoom) + (holdTouchX - holdAnchorX + holdOffsetX),
                holdAnchorY * (1f - newZoom) + (holdTouchY - holdAnchorY + holdOffsetY)
            )
        renderer.setTransform(newZoom, pan.first, pan.second)
        requestRender()
    }

    /**
     * Fills one slot with one page. In-range pages are taken from the cache at once, or requested
     * unless already pending; out-of-range pages use the boundary bitmaps, and otherwise the slot
     * is cleared.
     */
    fun loadSlot(
        slot: PageSide,
        page: Int,
        p: LoadPriority
    ) {
        val doc = document ?: return
        if (page in 0 until pageCount) {
            if (slotPage[slot] == page) return
            if (requestedToken[page] == loadToken) return
            requestedToken[page] = loadToken
            val token = loadToken
            val cached = doc.cache.get(page, doc.source.id)
            // A cache hit clears the pending marker and pushes the bitmap straight away with the
            // current token.
            if (cached != null) {
                requestedToken.remove(page)
                pushSlot(slot, page, cached, token)
                return
            }
            slotRequestTime[page] = SystemClock.uptimeMillis()
            Log.i("ReaderPerf", "TURN curl slotReq slot=$slot page=$page prio=$p")
            TraceLog.slotRequest("curl", slot, page, p)
            doc.loader.requestPage(page, doc.pageWidth, doc.pageHeight, p, onLoaded = PageLoadCallback(this, page, token, 0))
        } else {
            // Only page pageCount in RIGHT and page -1 in LEFT can show a boundary bitmap.
            val boundarySrc =
                when {
                    page == pageCount && slot == PageSide.RIGHT -> rightBoundaryBitmap
                    page == -1 && slot == PageSide.LEFT -> leftBoundaryBitmap
                    else -> null
                }
            if (boundarySrc != null) {
                if (slotPage[slot] == page) return
                Log.i("ReaderPerf", "BOUNDARY curl slotTex slot=$slot page=$page")
                pushSlot(slot, page, boundarySrc, loadToken)
            } else if (slotPage[slot] != null) {
                Log.i(
                    "ReaderPerf",
                    "BOUNDARY curl slotClear slot=$slot pushed=${slotPage[slot]}"
                )
                slotPage.remove(slot)
                slotAspect.remove(slot)
                renderer.queueBitmap(slot, null)
            }
        }
    }

    /**
     * Page 0 has a previous page only when a left boundary bitmap exists, and the turn then lands
     * on page -1.
     */
    fun hasPrevious(): Boolean =
        pageCount > 0 && (currentPage > 0 || (currentPage == 0 && leftBoundaryBitmap != null))

    /**
     * The GL thread resumes and pauses with window attachment.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onResume()
        requestRender()
    }

    override fun onDetachedFromWindow() {
        onPause()
        super.onDetachedFromWindow()
    }

    /**
     * Routes each event to one mode, checked in order: a pinch starting (two pointers while idle),
     * a pinch continuing, hold zoom, panning while zoomed, and plain page dragging. Every path
     * returns true, so all events are consumed.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.pointerCount >= 2) {
            if (isIdle()) {
                if (holdZooming) {
                    holdZooming = false
                    val z = holdAnimator
                    holdAnimator = null
                    z?.cancel()
                }
                cancelZoomAnimation()
                // Cancel the single-pointer gesture detector before the pinch takes over.
                val now = SystemClock.uptimeMillis()
                // A synthetic ACTION_CANCEL ends the single-pointer detector's gesture, so it does
                // not fire a tap or long press after the pinch.
                val cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
                try {
                    gestureDetector.onTouchEvent(cancel)
                } finally {
                    cancel.recycle()
                }
                pinching = true
                dragging = false
                stopPreviewLoop()
                // Frames render continuously while pinching; the pinch's ACTION_UP or
                // ACTION_CANCEL switches back to when-dirty and may request a sharper render.
                renderMode = RENDERMODE_CONTINUOUSLY
                scaleDetector.onTouchEvent(event)
                return true
            }
        } else if (pinching) {
            // Once a pinch has started, later events go only to the scale detector, even after the
            // pointer count drops to one.
            scaleDetector.onTouchEvent(event)
            val ptr = event.actionMasked
            if (ptr == MotionEvent.ACTION_UP || ptr == MotionEvent.ACTION_CANCEL) {
                pinching = false
                renderMode = RENDERMODE_WHEN_DIRTY
                requestRender()
                refineRender()
                return true
            }
        } else if (holdZooming) {
            // While hold zoom is active, moves track the finger and applyHoldZoom runs only when
            // no hold animator is playing; the configured zoom is held between 1.2 and 4.
            val ptr = event.actionMasked
            if (ptr == MotionEvent.ACTION_MOVE) {
                // Maps to normalised space: x from -0.5 at the left edge to 0.5 at the right, y
                // from 0.5 at the top to -0.5 at the bottom.
                holdTouchX = (event.x - width / 2f) / viewWidth()
                holdTouchY = 0.5f - event.y / viewHeight()
                if (holdAnimator == null) applyHoldZoom(config.holdZoom.coerceIn(1.2f, 4f))
                return true
            }
            // Other actions are swallowed; only ACTION_UP or ACTION_CANCEL leave hold zoom.
            if (ptr != MotionEvent.ACTION_UP && ptr != MotionEvent.ACTION_CANCEL) return true
            if (holdZooming) {
                holdZooming = false
                val z = holdAnimator
                holdAnimator = null
                z?.cancel()
                // Leaving hold zoom animates from the current scale and pan over 200 ms.
                val (wsa, wsx, wsy) = renderer.transform()
                val animator =
                    ValueAnimator.ofFloat(0f, 1f).apply {
                        duration = 200L
                        interpolator = DecelerateInterpolator()
                        addUpdateListener(ZoomOutUpdateListener(wsa, this@CurlView, wsx, wsy, 1))
                        addListener(ZoomAnimatorListener(this@CurlView, 0))
                    }
                holdAnimator = animator
                animator.start()
                return true
            }
        } else {
            // While zoomed, one finger pans the page, a fast release flings it, and a horizontal
            // swipe at a page edge zooms out and hands over a turn.
            if (isZoomed()) {
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        cancelZoomAnimation()
                        stopPreviewLoop()
                        renderMode = RENDERMODE_CONTINUOUSLY
                        panTouchX = (event.x - width / 2f) / viewWidth()
                        panTouchY = 0.5f - event.y / viewHeight()
                        val (da, dx, dy) = renderer.transform()
                        panStartX = dx
                        panStartY = dy
                        touchDownX = event.x
                        touchDownY = event.y
                        // An edge swipe may leave the zoom only while the page edge sits at the screen edge.
                        val maxPan = CurveUtil.clampPan(pageRect(), 1f, da, 1_000_000f, 0f).first
                        // With a width of 1000 px the edge tolerance is 0.012, and the page must
                        // overhang the screen by more than 0.024 before an edge swipe is possible.
                        val edge = 12f / viewWidth()
                        edgeSwipeLeft = maxPan > 24f / viewWidth() && maxPan + dx < edge
                        edgeSwipeRight = maxPan > 24f / viewWidth() && maxPan - dx < edge
                        edgeSwipeStarted = false
                        edgeSwipeLocked = false
                        smoothVelocityX = 0f
                        smoothVelocityY = 0f
                        lastMoveX = event.x
                        lastMoveY = event.y
                        lastMoveTime = event.eventTime
                        velocityTracker?.recycle()
                        val tracker = VelocityTracker.obtain()
                        velocityTracker = tracker
                        tracker?.addMovement(event)
                    }

                    MotionEvent.ACTION_MOVE -> {
                        if (edgeSwipeLocked) return true
                        velocityTracker?.addMovement(event)
                        val da = renderer.transform().first
                        val dc = (event.x - width / 2f) / viewWidth()
                        val sc = 0.5f - event.y / viewHeight()
                        val fx = panStartX + dc - panTouchX
                        val fy = panStartY + sc - panTouchY
                        // Smoothed finger velocity gives the rendered pan a small lead ahead of the finger.
                        val deltaTime = ((event.eventTime - lastMoveTime) / 1000f).coerceIn(0.004f, 0.05f)
                        // Each move halves the old velocity and adds half the new one, so a steady
                        // 1000 px/s settles at 1000. The time step is clamped to 4–50 ms so bursts
                        // or stalls can't produce extreme values.
                        val u0 = (event.x - lastMoveX) / deltaTime * 0.5f
                        smoothVelocityX = smoothVelocityX * 0.5f + u0
                        val v0 = (event.y - lastMoveY) / deltaTime * 0.5f
                        smoothVelocityY = smoothVelocityY * 0.5f + v0
                        lastMoveX = event.x
                        lastMoveY = event.y
                        lastMoveTime = event.eventTime
                        // The lead is 5 ms of smoothed velocity in normalised units, capped at
                        // ±0.06 of the screen.
                        val tx = (smoothVelocityX * 0.005f / viewWidth()).coerceIn(-0.06f, 0.06f)
                        val ty = (-smoothVelocityY * 0.005f / viewHeight()).coerceIn(-0.06f, 0.06f)
                        val fp1 = CurveUtil.clampPan(pageRect(), 1f, da, fx, fy)
                        val fx1 = fp1.first
                        val fy1 = fp1.second
                        // The frame is drawn with the lead included, but panStartX and panStartY
                        // move by the clamping of the position without lead (fx1 - fx), so pushing
                        // past a limit doesn't build up hidden travel.
                        val fp2 = CurveUtil.clampPan(pageRect(), 1f, da, tx + fx, ty + fy)
                        val fx2 = fp2.first
                        val fy2 = fp2.second
                        renderer.setTransform(da, fx2, fy2)
                        requestRender()
                        val dx = event.x - touchDownX
                        // An edge swipe needs more than twice the touch slop, mostly horizontal,
                        // in the direction flagged on ACTION_DOWN; it locks panning for the rest
                        // of the gesture.
                        if (!edgeSwipeStarted &&
                            abs(dx) > touchSlop * 2f &&
                            abs(dx) > abs(event.y - touchDownY) &&
                            (edgeSwipeLeft && dx < 0f || edgeSwipeRight && dx > 0f)
                        ) {
                            edgeSwipeStarted = true
                            edgeSwipeLocked = true
                            val forward = isForward(dx)
                            cancelZoomAnimation()
                            // Zooms out over 150 ms, and SwipeAnimatorListener receives the turn
                            // direction for when it finishes.
                            val (fa, fxs, fys) = renderer.transform()
                            val animator =
                                ValueAnimator.ofFloat(0f, 1f).apply {
                                    duration = 150L
                                    interpolator = DecelerateInterpolator()
                                    addUpdateListener(ZoomOutUpdateListener(fa, this@CurlView, fxs, fys, 0))
                                    addListener(SwipeAnimatorListener(this@CurlView, forward, 1))
                                }
                            zoomAnimator = animator
                            animator.start()
                        }
                        panStartX = fx1 - fx + panStartX
                        panStartY = fy1 - fy + panStartY
                        gestureDetector.onTouchEvent(event)
                        return true
                    }

                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        edgeSwipeLocked = false
                        if (event.actionMasked == MotionEvent.ACTION_UP) {
                            velocityTracker?.addMovement(event)
                            velocityTracker?.computeCurrentVelocity(1000)
                            val vx = velocityTracker?.xVelocity ?: 0f
                            val vy = velocityTracker?.yVelocity ?: 0f
                            // Releases faster than 500 px/s (a raw value, not scaled by density)
                            // fling the pan; slower ones just return to when-dirty rendering and
                            // may refine.
                            if (maxOf(abs(vx), abs(vy)) > 500f) {
                                cancelZoomAnimation()
                                val (flingDa, flingDx, flingDy) = renderer.transform()
                                val rect = pageRect()
                                val screenW = viewWidth()
                                val screenH = viewHeight()
                                // The pan limits come from clampPan with a huge input and are
                                // converted to pixels; OverScroller works in pixels, and vy is
                                // negated because normalised y grows upward.
                                val maxTx =
                                    CurveUtil.clampPan(rect, 1f, flingDa, 1_000_000f, 0f).first *
                                        screenW
                                val maxTy =
                                    CurveUtil.clampPan(rect, 1f, flingDa, 0f, 1_000_000f).second *
                                        screenH
                                val scroller = OverScroller(context)
                                scroller.fling(
                                    (flingDx * screenW).toInt(),
                                    (flingDy * screenH).toInt(),
                                    vx.toInt(),
                                    (-vy).toInt(),
                                    (-maxTx).toInt(),
                                    maxTx.toInt(),
                                    (-maxTy).toInt(),
                                    maxTy.toInt()
                                )
                                // A 3-second animator drives the scroller; FlingAnimatorListener
                                // receives it together with the scale and screen size.
                                val animator = ValueAnimator.ofFloat(0f, 1f)
                                animator.duration = 3_000L
                                animator.addUpdateListener(
                                    FlingAnimatorListener(scroller, this, flingDa, screenW, screenH, animator)
                                )
                                animator.addListener(ZoomAnimatorListener(this, 1))
                                zoomAnimator = animator
                                animator.start()
                            } else {
                                renderMode = RENDERMODE_WHEN_DIRTY
                                refineRender()
                            }
                        } else {
                            renderMode = RENDERMODE_WHEN_DIRTY
                            refineRender()
                        }
                    }
                }
                gestureDetector.onTouchEvent(event)
                return true
            }
            gestureDetector.onTouchEvent(event)
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    stopPreviewLoop()
                    touchDownX = event.x
                    touchDownY = event.y
                    dragging = false
                    scrollNotified = false
                    dragSlot = null
                    dragPeak = 0f
                    gestureTurn = null
                    dragCancelled = false
                    velocityTracker?.recycle()
                    val tracker = VelocityTracker.obtain()
                    velocityTracker = tracker
                    tracker?.addMovement(event)
                }

                // Decides how a drag or a detector-flagged turn ends, using curl travel, finger
                // travel, velocity and pull-back.
                MotionEvent.ACTION_UP -> {
                    velocityTracker?.addMovement(event)
                    velocityTracker?.computeCurrentVelocity(1000)
                    val vx = velocityTracker?.xVelocity ?: 0f
                    val tapTurn = gestureTurn
                    gestureTurn = null
                    // A drag cancelled when it cut into a running turn makes no decision; the flag
                    // is cleared for the next gesture.
                    if (dragCancelled) {
                        dragCancelled = false
                    } else if (tapTurn != null || dragging) {
                        val dx = event.x - touchDownX
                        val slotForward: Boolean? =
                            when (dragSlot) {
                                PageSide.FRONT -> true
                                PageSide.LEFT -> false
                                else -> null
                            }
                        val progress = renderer.curlProgress
                        // Committed once the curl has travelled 35% of its range...
                        var committed =
                            when (dragSlot) {
                                // Example: FRONT at progress 15 has travelled (25 - 15) / 26.25 ≈
                                // 0.38, which is enough to commit.
                                PageSide.FRONT -> (25f - progress) / 26.25f >= 0.35f
                                PageSide.LEFT -> (progress - -3.125f) / 28.125f >= 0.35f
                                else -> false
                            }
                        // ...or the finger 35% of the distance to the far edge (at least a quarter width).
                        if (!committed) {
                            val slot = dragSlot
                            if (slot != null) {
                                val front = slot == PageSide.FRONT
                                // span is the distance from the touch-down point to the edge the
                                // drag heads for, at least a quarter of the width. Example: width
                                // 1000, forward LTR, down at x=800 gives span 800, so a 280 px
                                // move commits; down at x=100 gives span 250 and needs 87.5 px.
                                var startX = touchDownX
                                val viewW = width.toFloat()
                                var fromLeft = config.rtl
                                if (front) fromLeft = !fromLeft
                                if (!fromLeft) startX = viewW - startX
                                val minSpan = viewW * 0.25f
                                val span = if (startX < minSpan) minSpan else startX
                                committed = abs(dx) / span >= 0.35f
                            }
                        }
                        // flung means fast in the turn direction of the slot; flungBack means
                        // equally fast the other way.
                        val threshold = turnFlingVelocity
                        val flung =
                            when (dragSlot) {
                                PageSide.FRONT -> if (config.rtl) vx > threshold else vx < -threshold
                                PageSide.LEFT -> if (config.rtl) vx < -threshold else vx > threshold
                                else -> false
                            }
                        // reversed is true when the finger ended on the other side of its
                        // touch-down point than the slot's direction.
                        val reversed = slotForward != null && slotForward != isForward(dx)
                        val flungBack =
                            when (dragSlot) {
                                PageSide.FRONT -> if (config.rtl) vx < -threshold else vx > threshold
                                PageSide.LEFT -> if (config.rtl) vx > threshold else vx < -threshold
                                else -> false
                            }
                        // pulledBack is true for a fling against the turn, or for a retreat from
                        // dragPeak larger than 15% of the width (150 px on a 1000 px view).
                        val pulledBack =
                            if (flungBack) {
                                true
                            } else if (slotForward == null || dragPeak <= 0f) {
                                false
                            } else {
                                val distance = if (slotForward == isForward(dx)) abs(dx) else -abs(dx)
                                dragPeak - distance > width * 0.15f
                            }
                        // Branch 0 commits forward, 1 commits backward, 2 settles FRONT back to
                        // 25, 3 settles LEFT back to -3.125, and 4 resets the renderer; dragSlot
                        // is cleared before any branch runs.
                        val decision = TurnRules.decide(slotForward, tapTurn, committed, flung, reversed, pulledBack)
                        val dy = event.y - touchDownY
                        val tapped = tapTurn != null
                        val settleFrom = renderer.curlProgress
                        dragSlot = null
                        when (decision.ordinal) {
                            // With no page ahead, the boundary callback runs instead of a turn,
                            // unless there are no pages at all.
                            0 ->
                                if (hasNext()) {
                                    commitTurn(true)
                                } else if (pageCount > 0) {
                                    onBoundarySwipe?.invoke(true)
                                }

                            1 ->
                                if (hasPrevious()) {
                                    commitTurn(false)
                                } else if (pageCount > 0) {
                                    onBoundarySwipe?.invoke(false)
                                }

                            // Settling after a real drag (not a detector turn) may still report a
                            // boundary swipe.
                            2 -> {
                                settleCurl(settleFrom, 25f)
                                if (!tapped) notifyBoundary(dx, dy)
                            }

                            3 -> {
                                settleCurl(settleFrom, -3.125f)
                                if (!tapped) notifyBoundary(dx, dy)
                            }

                            4 -> {
                                renderer.reset()
                                requestRender()
                                if (!tapped) notifyBoundary(dx, dy)
                            }

                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    velocityTracker?.recycle()
                    velocityTracker = null
                    dragging = false
                    return true
                }

                // A drag starts once horizontal movement passes the touch slop and is larger than
                // the vertical movement; after that, each move goes to dragCurl.
                MotionEvent.ACTION_MOVE -> {
                    velocityTracker?.addMovement(event)
                    if (!dragging) {
                        val dx = event.x - touchDownX
                        val dy = event.y - touchDownY
                        if (abs(dx) > touchSlop && abs(dx) > abs(dy)) {
                            dragging = true
                            pendingTurnForward = null
                            Log.i(
                                "ReaderPerf",
                                "TURN curl dragStart fwd=${dx > 0f} pos=$currentPage right=${slotPage[PageSide.RIGHT]} left=${slotPage[PageSide.LEFT]}"
                            )
                            val right: Any = slotPage[PageSide.RIGHT] ?: "null\u26a0"
                            val left: Any = slotPage[PageSide.LEFT] ?: "null"
                            TraceLog.dragStart("curl", currentPage, "r=$right l=$left")
                            warmNeighbor(isForward(dx))
                            // A drag that starts during a turn animation finishes that turn at
                            // once if it goes the same way, then keeps dragging from the new page;
                            // if it goes the other way, the turn is curled back and the drag is
                            // ignored until release.
                            if (turnAnimator != null) {
                                val wasAnimating = animating
                                val wasForward = turnForward
                                cancelTurnAnimation()
                                animating = false
                                if (wasAnimating) {
                                    val resolution =
                                        if (wasForward == isForward(dx)) TurnResolution.COMMIT else TurnResolution.CANCEL
                                    when (resolution) {
                                        TurnResolution.COMMIT -> {
                                            completeTurn(wasForward)
                                            renderer.reset()
                                            dragSlot = null
                                        }

                                        TurnResolution.CANCEL -> {
                                            dragCancelled = true
                                            cancelDrag()
                                        }

                                        else -> Unit
                                    }
                                }
                            }
                            if (!scrollNotified) {
                                scrollNotified = true
                                onUserScroll?.invoke()
                            }
                        }
                    }
                    if (dragging) {
                        dragCurl(event.x - touchDownX)
                        return true
                    }
                }

                // A cancelled gesture curls back any partial drag and clears the tracking state
                // without deciding a turn.
                MotionEvent.ACTION_CANCEL -> {
                    gestureTurn = null
                    dragCancelled = false
                    if (dragging) cancelDrag()
                    velocityTracker?.recycle()
                    velocityTracker = null
                    dragging = false
                    return true
                }
            }
        }
        return true
    }

    /**
     * Becoming visible requests a redraw, so the surface isn't left blank after returning to the
     * window.
     */
    override fun onWindowVisibilityChanged(i: Int) {
        super.onWindowVisibilityChanged(i)
        if (i != VISIBLE) return
        requestRender()
        invalidate()
        postInvalidateOnAnimation()
        requestRender()
    }

    /**
     * Puts a bitmap straight into the slot for an adjacent page; unlike pushSlot, it skips the
     * token and same-page checks and fires no callbacks.
     */
    fun showPage(
        page: Int,
        bitmap: Bitmap
    ) {
        val slot = slotFor(page) ?: return
        slotPage[slot] = page
        slotAspect[slot] = bitmap.width.toFloat() / bitmap.height.toFloat().coerceAtLeast(1f)
        renderer.queueBitmap(slot, bitmap)
        requestRender()
    }

    /**
     * Jumps to a page: negative values become 0, and a target given before the page count is known
     * waits in pendingPage.
     */
    override fun seekTo(s: Int) {
        val page = s.coerceAtLeast(0)
        if (pageCount == 0) {
            pendingPage = page
            return
        }
        cancelTurnAnimation()
        stopPreviewLoop()
        animating = false
        dragSlot = null
        dragCancelled = false
        pendingTurnForward = null
        resetTurnState()
        lastTurnForward = null
        lastTurnTime = 0L
        fastTurn = false
        // Values past the end become the last page, e.g. 50 in a 10-page document becomes 9.
        currentPage = page.coerceIn(0, pageCount - 1)
        renderer.reset()
        renderer.lastUpdate = 0L
        renderer.restoreStarted = false
        // All slots and request markers are dropped, so updatePreviews reloads the three pages
        // around the new position.
        renderer.commandQueue.add(ClearAllPages)
        slotPage.clear()
        requestedToken.clear()
        slotRequestTime.clear()
        slotAspect.clear()
        updatePreviews()
        requestRender()
    }

    /**
     * Turning it off cancels the loop and resets the active curl. Turning it on needs a document
     * with pages, and then curls FRONT from 25 to -1.25 and back, 1.5 s each way, until cancelled.
     */
    fun setCurlPreviewLoop(enabled: Boolean) {
        val anchor = renderer
        previewLoopAnimator?.cancel()
        previewLoopAnimator = null
        if (!enabled) {
            anchor.commandQueue.add(ResetActive(anchor.curPageId))
            requestRender()
            return
        }
        if (pageCount != 0 && document != null) {
            cancelTurnAnimation()
            val slot = PageSide.FRONT
            anchor.curPageId++
            anchor.currentSide = slot
            anchor.curlProgress = 25f
            val animator =
                ValueAnimator.ofFloat(25f, -1.25f).apply {
                    duration = 1_500L
                    interpolator = AccelerateDecelerateInterpolator()
                    repeatMode = ValueAnimator.REVERSE
                    repeatCount = ValueAnimator.INFINITE
                    addUpdateListener(RenderAnimatorListener(this@CurlView, 1))
                    addListener(ZoomAnimatorListener(this@CurlView, 2))
                }
            previewLoopAnimator = animator
            animator.start()
        }
    }

    /**
     * The last page has a next page only when a right boundary bitmap exists, which loadSlot shows
     * as page pageCount.
     */
    fun hasNext(): Boolean =
        pageCount > 0 && (
            currentPage < pageCount - 1 ||
                (
                    currentPage == pageCount - 1 &&
                        rightBoundaryBitmap != null
                )
        )

    /**
     * Available only once laid out and on an in-range page; the position is always the middle,
     * 0.5.
     */
    override fun readingAnchor(): PageEvent? {
        if (width > 0 && height > 0) {
            val ref = current()
            if (ref != null) return PageEvent(ref, 0.5f)
        }
        return null
    }

    /**
     * The field is cleared before cancel(), whose listeners run synchronously, so they see no
     * active turn animator.
     */
    fun cancelTurnAnimation() {
        val animator = turnAnimator
        turnAnimator = null
        animator?.cancel()
    }

    fun cancelZoomAnimation() {
        val animator = zoomAnimator
        zoomAnimator = null
        animator?.cancel()
    }

    /**
     * After a release that commits, a partly curled page animates on from where the drag left it;
     * with no usable partial curl, startTurn begins from the rest value.
     */
    fun commitTurn(forward: Boolean) {
        if (animating) return
        val slot = renderer.currentSide
        if (forward && slot == PageSide.FRONT && renderer.curlProgress < 25f) {
            beginTurnAnimation(renderer.curlProgress, true)
            return
        }
        if (!forward && slot == PageSide.LEFT && renderer.curlProgress > -3.125f) {
            beginTurnAnimation(renderer.curlProgress, false)
            return
        }
        startTurn(forward)
    }

    override val view: CurlView
        get() = this
}
