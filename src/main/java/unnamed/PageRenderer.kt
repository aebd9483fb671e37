/*
 * Hosts a set of interchangeable page viewers in one FrameLayout, keeps exactly one of them as
 * currentViewer, and lays a bubble magnifier overlay on top. open() sizes the caches from the
 * device memory class, builds a PageLoader and a template AnnotationController in openState, and
 * then openDocument → openViewer hands the current viewer a fresh controller through beginLoad.
 * applySettings picks the viewer for the chosen mode; switchViewer swaps it in, carrying the
 * reading position over through captureZoomTarget, and waits for layout before opening. The
 * generation counter and the touch flags are shared by the gesture, reset and magnifier paths; any
 * change that bumps generation drops queued bubble retries. The listener setters pass one callback
 * to every viewer, so callers never need to know which viewer is showing.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.os.SystemClock
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.math.abs
import unnamed.statics.MathUtils

/**
 * Hosts the reader's page viewers, switches between them and forwards listeners to them.
 */
class PageRenderer(context: Context) : FrameLayout(context), PanelFocusHost {

    /**
     * current is set by updateGlRendering while a GL-drawing viewer is active. release and
     * onDetachedFromWindow clear it only if it still points at this renderer, so they never clear
     * a renderer that took over later.
     */
    companion object {
        /** The renderer whose current viewer draws with GL, if any. */
        @JvmField @Volatile var current: PageRenderer? = null
    }

    /**
     * SupervisorJob keeps one failed child from cancelling the others. release cancels the scope,
     * and after that nothing new launched in it runs.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * All viewers are created up front, but only scrollViewer is attached by init. The others are
     * added to the layout by switchViewer when they are first chosen.
     */
    @JvmField val scrollViewer = ReaderPagerView(context)
    @JvmField val webtoonViewer = WebtoonRecyclerView(context)
    val curlViewer = CurlView(context)
    val rippleViewer = PageFlipView(context)
    val flipViewer = PageCurlView(context)       // fold
    val slideViewer = PageFlipView2(context)     // slide
    val fadeViewer = FlipPageView(context)       // fade
    @JvmField var currentViewer: PageViewerTarget = scrollViewer
    /**
     * The magnifier is a sibling overlay, not a child of any viewer. switchViewer calls
     * bringToFront on it after every swap so it stays above whichever viewer is current.
     */
    val magnifier = BubbleMagnifierView(context)

    /**
     * A template built by open. openViewer copies its fields into a new controller for each load,
     * changing only the start page, the seed bitmap and onLoaded. While it is null, openViewer
     * does nothing.
     */
    var openState: AnnotationController? = null
    /**
     * The loader of the open document. It is registered in both CacheStats maps, and open and
     * release remove it from both before they cancel it.
     */
    var renderSession: PageLoader? = null
    var settings: FlipConfig? = null
    var bitmapCache: ReaderBitmapCache? = null
    /**
     * Bumped by reset, switchViewer and cancelAnimations (when the magnifier is shown).
     * showBubbleMagnifier checks its token against this value, so retries queued before a bump
     * stop on their next frame.
     */
    var generation = 0
    @JvmField var onFirstPreview: (() -> Unit)? = null
    /**
     * Time of the last log line from logNullReason; the next one is allowed 1000 ms later.
     */
    var lastNullLogMs = 0L

    /**
     * Only dispatchTouchEvent feeds this detector, and only for viewers other than scrollViewer
     * and webtoonViewer.
     */
    val gestureDetector = GestureDetector(context, ViewGestureListener(this, 4))
    /**
     * These four per-gesture flags are cleared on ACTION_DOWN and also by reset and switchViewer.
     * While holdZoomPending or magnifying is true, touch events are consumed before they reach the
     * pages.
     */
    var holdZoomPending = false
    var multiTouch = false
    var magnifying = false
    var pendingEdge: Boolean? = null
    @JvmField var bubbleSwipeListener: ((Boolean, Float) -> Unit)? = null
    @JvmField var bubbleNeighborProvider: ((Boolean) -> GhostState?)? = null
    /**
     * The direction of the ghost page the magnifier shows. dragBubble asks the neighbour provider
     * again only when the sign of the drag offset differs from this.
     */
    var bubbleForward = true

    /**
     * Falls back to 0 when the viewer reports no current page.
     */
    val currentPageIndex: Int
        get() = currentViewer.current()?.page ?: 0

    /**
     * The viewer is added before the magnifier, so the magnifier draws above it.
     */
    init {
        addView(currentViewer.view, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        addView(magnifier, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
    }

    /**
     * Tears down the previous session, sizes new caches, builds the loader and the template
     * controller, and opens the current viewer at startPage. retainPages says which pages of the
     * previous document stay cached, keyed by that document's id.
     */
    fun open(
        source: PageSource,
        targetWidth: Int,
        targetHeight: Int,
        seedBitmap: Bitmap? = null,
        startPage: Int = 0,
        retainPages: Map<String, Set<Int>> = emptyMap(),
    ) {
        // Decode the shared asset bitmap in the background once.
        TurnAnimCaptions.prewarm(context)
        // Read before openState is replaced, so the old document id is still known when deciding
        // how to trim the cache below.
        val previous = openState
        renderSession?.let { old ->
            CacheStats.sessions.remove(old)
            CacheStats.diskSessions.remove(old)
        }
        renderSession?.cancel()
        scrollViewer.close()
        webtoonViewer.close()
        // The current layered viewer is not closed here. Its surface stays as it is, and
        // openDocument at the end gives it the new controller through beginLoad.
        if (currentViewer !== curlViewer) curlViewer.close()
        if (currentViewer !== rippleViewer) rippleViewer.close()
        flipEngines.forEach { if (currentViewer !== it) it.close() }

        // Picks the tier in order. A low-RAM device gets the first tier whatever its memory class.
        // Otherwise a memoryClass of 256 still takes the second tier (the check is inclusive), 320
        // takes the third and 512 the last.
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val budget = when {
            am.isLowRamDevice -> ReaderMemoryBudget(16 * 1024 * 1024L)
            am.memoryClass <= 256 -> ReaderMemoryBudget(32 * 1024 * 1024L)
            am.memoryClass <= 384 -> ReaderMemoryBudget(
                24 * 1024 * 1024L, 96 * 1024 * 1024L, 24 * 1024 * 1024L, 24 * 1024 * 1024L, 32 * 1024 * 1024L,
            )
            else -> ReaderMemoryBudget(
                32 * 1024 * 1024L, 120 * 1024 * 1024L, 32 * 1024 * 1024L, 32 * 1024 * 1024L, 48 * 1024 * 1024L,
            )
        }

        // The old cache is reused only when its budget equals the new preview budget. Otherwise a
        // new cache of that size replaces it, so the entries of the old one are no longer reached
        // through bitmapCache.
        val cache = bitmapCache?.takeIf { it.budgetBytes == budget.previewBytes }
            ?: ReaderBitmapCache(budget.previewBytes).also { bitmapCache = it }
        val oldDocumentId = previous?.source?.id
        // Trimming runs only when a different document replaces the old one; reopening the same id
        // keeps every entry. With no entry in retainPages for the old id, all of its pages are
        // dropped; with an entry, only the listed pages stay.
        if (oldDocumentId != null && oldDocumentId != source.id) {
            val keep = retainPages[oldDocumentId]
            if (keep == null) {
                cache.clearDocument(oldDocumentId)
                Log.i("ReaderPerf", "OPEN retain clear old=${oldDocumentId.take(16)} size=${cache.size()}")
            } else {
                cache.retainDocument(oldDocumentId, keep)
                Log.i("ReaderPerf", "OPEN retain trim old=${oldDocumentId.take(16)} keep=$keep size=${cache.size()}")
            }
        }
        // The tile cache is not reused and is built new on every open.
        val tileCache = BitmapMemoryCache(budget.tileBytes)
        // post runs setPreviewBitmap on the UI thread, which lets the loader report a decoded
        // preview from any thread.
        val loader = PageLoader(source, cache, { index, bitmap -> post { setPreviewBitmap(index, bitmap) } })
        renderSession = loader
        CacheStats.diskSessions[loader] = cache
        CacheStats.sessions[loader] = tileCache
        // Used only for the log below. shr 20 turns bytes into whole megabytes, rounding down; for
        // example 96 * 1024 * 1024 shr 20 = 96.
        val totalBytes = budget.previewBytes + budget.tileBytes + budget.bitmapPoolBytes + budget.nativeBytes + budget.srBytes
        Log.i(
            "ReaderPerf",
            "OPEN doc=${source.id} budget: preview=${budget.previewBytes shr 20}MB tile=${budget.tileBytes shr 20}MB total=${totalBytes shr 20}MB cacheReused=${cache.size() > 0}"
        )

        // onLoaded is a no-op in the template because openViewer supplies the real one.
        // onFirstPreview reads the field when it fires, so a listener set later through
        // setOnFirstPreview is still called.
        openState = AnnotationController(
            scope = scope,
            source = source,
            targetWidth = targetWidth,
            targetHeight = targetHeight,
            previewCache = cache,
            loader = loader,
            tileCache = tileCache,
            onLoaded = { _, _, _ -> },
            onFirstPreview = { post { onFirstPreview?.invoke() } },
            seedBitmap = seedBitmap,
            startPage = startPage,
        )
        // The GL flag is computed for the viewer already showing, and openDocument(null) opens it
        // at startPage.
        updateGlRendering(currentViewer)
        openDocument(null)
    }

    /**
     * Page [page] of the document shown, decoded to fit [maxW] x [maxH] (its page source's preview);
     * null when no document is open. ThumbnailSaver's cover when the viewer holds no first page.
     */
    suspend fun renderPreview(page: Int, maxW: Int, maxH: Int): Bitmap? = renderSession?.source?.renderPreview(page, maxW, maxH)

    /**
     * Undoes open and ends the renderer's life: it clears the session and caches, closes every
     * viewer, including the current one, and cancels the scope. After this, openViewer returns
     * early because openState is null.
     */
    fun release() {
        if (current === this) {
            current = null
            GlRenderState.setGlRendering(false)
        }
        renderSession?.let { old ->
            CacheStats.sessions.remove(old)
            CacheStats.diskSessions.remove(old)
        }
        renderSession?.cancel()
        renderSession = null
        openState = null
        bitmapCache = null
        scrollViewer.close()
        webtoonViewer.close()
        curlViewer.close()
        rippleViewer.close()
        flipEngines.forEach { it.close() }
        scope.cancel()
    }

    /**
     * MathUtils.attachedRenderer points at this renderer while it is attached.
     * onDetachedFromWindow clears it only if no other renderer has replaced it.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateGestureExclusion()
        MathUtils.attachedRenderer = this
    }

    override fun onDetachedFromWindow() {
        if (MathUtils.attachedRenderer === this) MathUtils.attachedRenderer = null
        if (current === this) { current = null; GlRenderState.setGlRendering(false) }
        super.onDetachedFromWindow()
    }

    /**
     * The first layout (old size 0) and calls with no real change are skipped. On a real resize,
     * the captured position is reopened on the next frame so the viewer keeps its page at the new
     * size. A throw from captureZoomTarget counts as no target, so no reopen happens.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateGestureExclusion()
        if (oldw <= 0 || oldh <= 0 || (w == oldw && h == oldh)) return
        Log.i("ReaderPerf", "CONTAINER size ${oldw}x$oldh -> ${w}x$h")
        runCatching { currentViewer.captureZoomTarget() }.getOrNull()?.let { target ->
            post { openDocument(target) }
        }
    }

    /**
     * Marks a strip along each side edge (API 29 and up) so edge swipes reach the pages instead of
     * the system back gesture. The strip is 40 dp, capped at a quarter of the width: at density
     * 2.75 it is 110 px, but on a 400 px wide view it is cut to 100 px.
     */
    fun updateGestureExclusion() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return
        if (width <= 0 || height <= 0) return
        val bandPx = (context.resources.displayMetrics.density * 40f).toInt().coerceAtMost(width / 4)
        val rects = listOf(
            Rect(0, 0, bandPx, height),
            Rect(width - bandPx, 0, width, height),
        )
        setSystemGestureExclusionRects(rects)
        // Logged once per renderer; exclusionLogged is never reset.
        if (!exclusionLogged) {
            exclusionLogged = true
            Log.i("ReaderPerf", "EDGE exclusion band=${bandPx}px h=${height}px（系统按规则裁剪高度）")
        }
    }
    var exclusionLogged = false

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        Log.i("ReaderPerf", "CONTAINER windowVisibility=$visibility")
    }

    var lastSizeStale = false
    var lastRelayoutMs = 0L

    /**
     * A watchdog for a viewer whose size lags behind the container. It logs only when the stale
     * state changes, and while the viewer stays stale it asks for a relayout at most once every
     * 200 ms.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val view = currentViewer.view
        val stale = view.width != width || view.height != height
        if (stale != lastSizeStale) {
            lastSizeStale = stale
            if (stale) Log.w("ReaderPerf", "VIEWER size stale ${view.width}x${view.height} != container ${width}x${height} (watchdog)")
            else Log.i("ReaderPerf", "VIEWER size ok ${view.width}x${view.height} (watchdog)")
        }
        if (stale && SystemClock.uptimeMillis() - lastRelayoutMs > 200) {
            lastRelayoutMs = SystemClock.uptimeMillis()
            view.requestLayout()
        }
    }

    /**
     * For layered viewers, tracks hold-zoom and magnifier gestures and feeds the gesture detector
     * before the event reaches the children. dispatchingCancel skips all of this, so a synthetic
     * cancel goes straight to the pages.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The scroll and webtoon viewers handle their own gestures.
        if (currentViewer !== scrollViewer && currentViewer !== webtoonViewer && !dispatchingCancel) {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> { holdZoomPending = false; magnifying = false; pendingEdge = null; multiTouch = false }
                // A second finger ends any pending hold zoom. From then on, the gesture counts as
                // magnifying if the magnifier can take it.
                MotionEvent.ACTION_POINTER_DOWN -> {
                    multiTouch = true
                    if (holdZoomPending) { holdZoomPending = false; magnifier.clearWithAnimation(false) }
                    magnifying = canShowMagnifier()
                }
                // When a hold zoom is pending, a RelayoutTask is posted and the detector is fed
                // here. The method then returns, so the detector sees this UP only once and the
                // children never see it.
                MotionEvent.ACTION_UP -> if (magnifying) {
                    magnifying = false; pendingEdge = null
                } else if (holdZoomPending) {
                    post(RelayoutTask(this, 3))
                    gestureDetector.onTouchEvent(ev)
                    return true
                }
                // A cancel clears every mode that is in progress, and the magnifier is animated
                // out if a hold zoom was pending.
                MotionEvent.ACTION_CANCEL -> {
                    if (holdZoomPending) { holdZoomPending = false; magnifier.clearWithAnimation(false) }
                    magnifying = false; pendingEdge = null
                }
            }
            gestureDetector.onTouchEvent(ev)
            // While a bubble drag or magnifier gesture is active the pages don't see the event.
            if (holdZoomPending || magnifying) return true
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The magnifier can take a gesture only when it is already shown, the current viewer is a
     * layered one, and no curl or engine turn is in progress.
     */
    fun canShowMagnifier(): Boolean {
        return magnifier.shown &&
            currentViewer !== scrollViewer &&
            currentViewer !== webtoonViewer &&
            !hasPendingCurl()
    }

    var dispatchingCancel = false
    /**
     * Sends the children a synthetic ACTION_CANCEL at the template's coordinates and times, with
     * metaState 0. The finally block resets dispatchingCancel even if a child throws, so later
     * events are handled normally.
     */
    fun dispatchCancelTouch(template: MotionEvent) {
        val cancel = MotionEvent.obtain(
            template.downTime, template.eventTime, MotionEvent.ACTION_CANCEL, template.x, template.y, 0,
        )
        dispatchingCancel = true
        try { super.dispatchTouchEvent(cancel) } finally { dispatchingCancel = false }
        cancel.recycle()
    }

    /**
     * Puts a newly decoded preview into whatever viewer is current. CurlView takes null bitmaps as
     * well. A PageViewHost ignores null but still moves to the index. A recycler viewer is updated
     * only if a PageViewHolder for that index is bound at that moment; otherwise the call does
     * nothing.
     */
    fun setPreviewBitmap(index: Int, bitmap: Bitmap?) {
        when (val viewer = currentViewer) {
            is CurlView -> {
                viewer.setPageBitmap(index, bitmap)
                viewer.previewPage = index
            }
            is PageViewHost -> {
                bitmap?.let { viewer.setPage(index, it) }
                viewer.setCurrentPage(index)
            }
            else -> (viewer.view as? RecyclerView)?.findViewHolderForAdapterPosition(index)?.let {
                (it as? PageViewHolder)?.pageView?.replaceBitmap(bitmap)
            }
        }
    }

    /**
     * Clears magnifier and bubble state without switching viewers. The generation bump stops
     * queued bubble retries.
     */
    fun reset(onDone: (() -> Unit)?) {
        generation++
        magnifier.reset()
        holdZoomPending = false
        magnifying = false
        pendingEdge = null
        multiTouch = false
        magnifier.clearWithAnimation(true)
        // Clear bubble state on the scroll viewer's pages.
        scrollViewer.layoutGeneration++
        for (index in 0 until scrollViewer.childCount) {
            val child = scrollViewer.getChildAt(index) as? PanelReaderView
            // Only children that hold bubble content are changed and invalidated.
            if (child != null && (child.bubbleRect != null || child.bubbleBitmap != null)) {
                child.bubbleBitmap = null
                child.bubbleMask = null
                child.bubbleRect = null
                child.cancelBubbleAnimation()
                child.bubbleVisible = false
                child.invalidate()
            }
        }
        scrollViewer.panelFocusApplied = true
        onDone?.invoke()
    }

    /**
     * Like the other listener setters below, this passes one callback to every viewer that
     * supports it, so the listener keeps working after a viewer switch without being set again.
     */
    fun setEdgeTapListener(listener: ((Boolean) -> Unit)?) {
        scrollViewer.externalEdgeTap = listener
        webtoonViewer.externalEdgeTap = listener
        curlViewer.externalEdgeTap = listener
        rippleViewer.setExternalEdgeTap(listener)
        flipEngines.forEach { it.setExternalEdgeTap(listener) }
    }

    fun setWebtoonScale(scale: Float) = webtoonViewer.setZoom(scale, detectGesture = false)

    fun setUserZoomListener(listener: (() -> Unit)?) {
        scrollViewer.onUserZoomGesture = listener
    }

    /**
     * The wrapper both reports the page and moves every flip engine to it. Hidden engines
     * therefore start from the page any viewer last settled on.
     */
    fun setOnPageChange(listener: (Int) -> Unit) {
        val settled: (Int) -> Unit = { position ->
            listener(position)
            flipEngines.forEach { it.setCurrentPage(position) }
        }
        scrollViewer.onPageSettled = settled
        webtoonViewer.onPageSettled = settled
        curlViewer.onPageSettled = settled
        rippleViewer.setOnPageSettled(settled)
        flipEngines.forEach { it.setOnPageSettled(settled) }
    }

    fun setBoundarySwipeListener(listener: ((Boolean) -> Unit)?) {
        scrollViewer.onBoundarySwipe = listener
        webtoonViewer.onBoundarySwipe = listener
        curlViewer.onBoundarySwipe = listener
        rippleViewer.setOnBoundarySwipe(listener)
        flipEngines.forEach { it.setOnBoundarySwipe(listener) }
    }

    fun setBoundaryPageSettledListener(listener: ((Boolean) -> Unit)?) {
        curlViewer.onBoundaryPageSettled = listener
        rippleViewer.setOnBoundaryPageSettled(listener)
        flipEngines.forEach { it.setOnBoundaryPageSettled(listener) }
    }

    fun setLongPressListener(listener: ((Int, PointF) -> Unit)?) {
        scrollViewer.onLongPressPage = listener
        webtoonViewer.onLongPressPage = listener
        // The layered viewers report the page as a PageRef.
        val byRef: ((PageRef, PointF) -> Unit)? = listener?.let { l -> { ref, point -> l(ref.page, point) } }
        curlViewer.onLongPressPage = byRef
        rippleViewer.setOnLongPressPage(byRef)
        flipEngines.forEach { it.setOnLongPressPage(byRef) }
    }

    fun setUserScrollListener(listener: (() -> Unit)?) {
        scrollViewer.onUserScroll = listener
        webtoonViewer.onUserScroll = listener
        curlViewer.onUserScroll = listener
        rippleViewer.setOnUserScroll(listener)
        flipEngines.forEach { it.setOnUserScroll(listener) }
    }

    fun setUserSwipeTurnListener(listener: (() -> Unit)?) {
        scrollViewer.onUserSwipeTurn = listener
    }

    fun setHoldZoomListener(listener: (() -> Unit)?) {
        scrollViewer.onHoldZoomStart = listener
        webtoonViewer.onHoldZoomStart = listener
        curlViewer.onHoldZoomStart = listener
        rippleViewer.setOnHoldZoomStart(listener)
        flipEngines.forEach { it.setOnHoldZoomStart(listener) }
    }

    fun setEinkTurnLoadingListener(listener: ((Boolean) -> Unit)?) {
        scrollViewer.onEinkTurnLoading = listener
    }

    /** Makes the scroll viewer follow panel focus. */
    fun setPanelFollow(enabled: Boolean) {
        scrollViewer.panelFollowFocus = enabled
    }

    fun setPanelWindowSettledListener(listener: ((Int, RectF?, Boolean) -> Unit)?) {
        scrollViewer.externalPanelWindowSettled = listener
    }

    fun setPanelWindowProvider(provider: ((Int) -> Rect?)?) {
        scrollViewer.panelWindowProvider = provider
    }

    /** Cached preview bitmap for the page, if any. */
    fun getCachedBitmap(position: Int): Bitmap? =
        openState?.let { it.previewCache.peek(position, it.source.id) }

    fun setPanelAdvanceListener(listener: ((Boolean) -> Boolean)?) {
        scrollViewer.externalPanelAdvance = listener
    }

    fun setPanelSpeedFactor(factor: Float) {
        scrollViewer.panelSpeedFactor = factor
    }

    fun setOnFirstPreview(listener: (() -> Unit)?) {
        onFirstPreview = listener
    }

    /**
     * The scroll viewer always gets a non-null lambda. With a null listener, that lambda calls
     * nothing.
     */
    fun setBubbleSwipeListener(listener: ((forward: Boolean, offsetPx: Float) -> Unit)?) {
        bubbleSwipeListener = listener
        scrollViewer.externalBubbleSwipe = { forward, offsetPx -> listener?.invoke(forward, offsetPx) }
    }

    fun setBubbleNeighborProvider(provider: ((Boolean) -> GhostState?)?) {
        bubbleNeighborProvider = provider
        scrollViewer.externalBubbleNeighbor = provider
    }

    /**
     * A positive offset means forward; zero and negative mean backward. When the direction flips,
     * the ghost for the other side is fetched, and if there is none the hold zoom is dropped.
     * Ghost alpha grows with distance: 60 px out of a dragFullPx of 120 gives 0.5, and anything
     * past 120 stays at 1.
     */
    fun dragBubble(offsetPx: Float) {
        val forward = offsetPx > 0
        if (forward != bubbleForward) {
            magnifier.clearWithAnimation(true)
            val ghost = bubbleNeighborProvider?.invoke(forward)
            if (ghost == null) { holdZoomPending = false; return }
            bubbleForward = forward
            magnifier.setGhost(ghost)
        }
        magnifier.ghostAlpha = (abs(offsetPx) / magnifier.dragFullPx()).coerceIn(0f, 1f)
        magnifier.invalidate()
    }

    /**
     * A new list is built on every read, always in the order slide, fold, fade.
     */
    private val flipEngines: List<PageViewHost>  // the three swipe-style layered engines
        get() = listOf(slideViewer, flipViewer, fadeViewer)

    /**
     * The GL flag is true for curl, ripple and the flip engines. current changes in step with it:
     * it is claimed when GL is on and released only if this renderer holds it.
     */
    fun updateGlRendering(viewer: PageViewerTarget) {
        val gl = viewer === curlViewer || viewer === rippleViewer || viewer in flipEngines
        GlRenderState.setGlRendering(gl)
        if (gl) current = this else if (current === this) current = null
    }

    /**
     * Applies the look to the magnifier (tint, e-ink filter, paper texture), then either
     * reconfigures the current viewer or switches to the viewer the settings ask for.
     */
    fun applySettings(settings: FlipConfig) {
        val flipStyle = settings.flipEngine
        val webtoonZoom = settings.webtoonScale
        val turnSounds = settings.pageTurnSounds
        this.settings = settings
        // Warm paper tint strength for the yellowed levels.
        val tint = when (settings.yellowedMode) { "light" -> 0.45f; "deep" -> 0.85f; "heavy" -> 2f; else -> 0f }
        magnifier.hasMask = settings.eink
        magnifier.scrollOffset = tint
        // E-ink uses the grayscale filter; otherwise a warming matrix when a tint is set.
        val eorFilter = if (settings.eink) PanelReaderView.GRAYSCALE_FILTER else null
        // Each colour channel is multiplied by 1 − k(1 − c). At "light" (k = 0.45), red stays 1,
        // green becomes 0.9685 and blue 0.91. At "heavy" (k = 2), green becomes 0.86 and blue 0.6.
        // The e-ink grayscale filter takes priority over any tint.
        magnifier.bitmapPaint.colorFilter = eorFilter ?: if (tint > 0f) {
            val k = magnifier.scrollOffset
            ColorMatrixColorFilter(ColorMatrix(floatArrayOf(
                1f - k + k * 1.0f, 0f, 0f, 0f, 0f,
                0f, 1f - k + k * 0.93f, 0f, 0f, 0f,
                0f, 0f, 1f - k + k * 0.80f, 0f, 0f,
                0f, 0f, 0f, 1f, 0f,
            )))
        } else null
        // Paper texture: reload only when it changed.
        val paper = settings.paperTexture.let { if (it in THEME_TEXTURES || it == "none") it else "none" }
        if (paper != magnifier.magnifierMode) {
            magnifier.magnifierMode = paper
            magnifier.maskShader = null
            if (paper != "none") ThemeCache.load(context.applicationContext, paper) {
                magnifier.current = it; magnifier.maskShader = null; magnifier.invalidate()
            }
        }
        // The paper texture strength is clamped to the range 0 to 1.
        magnifier.maskAlpha = settings.paperStrength.coerceIn(0f, 1f)
        magnifier.invalidate()
        // The checks run in order, so vertical wins over every turn mode. CURL with dualPage uses
        // the same flip engine that FLIP would choose, and single-page CURL uses curlViewer. For
        // example, vertical together with CURL gives webtoonViewer.
        val targetViewer: PageViewerTarget = when {
            settings.vertical -> webtoonViewer
            settings.pageTurnMode == FlipStyle.CURL && settings.dualPage -> when (flipStyle) {
                FlipEngine.Slide -> slideViewer
                FlipEngine.Fold -> flipViewer
                FlipEngine.Fade -> fadeViewer
            }
            settings.pageTurnMode == FlipStyle.CURL -> curlViewer
            settings.pageTurnMode == FlipStyle.FLIP -> when (flipStyle) {
                FlipEngine.Slide -> slideViewer
                FlipEngine.Fold -> flipViewer
                FlipEngine.Fade -> fadeViewer
            }
            settings.pageTurnMode == FlipStyle.RIPPLE -> rippleViewer
            else -> scrollViewer
        }
        updateGlRendering(targetViewer)
        // Turn sounds are loaded only when the sound list is non-empty and the target is a layered
        // viewer.
        if (turnSounds.isNotEmpty() && (targetViewer === curlViewer || targetViewer === rippleViewer || targetViewer in flipEngines)) {
            PageTurnSound.loadSounds(context, turnSounds)
        }
        // When the target is already showing, the config is applied in place and nothing is
        // reopened.
        if (targetViewer === currentViewer) {
            val ws = webtoonViewer
            // The scale counts as changed only when it differs by more than 0.001. The config is
            // applied with the old scale, and the new scale then goes through setZoom.
            if (targetViewer === ws && abs(webtoonZoom - ws.uiConfig.webtoonScale) > 0.001f) {
                // Apply the config with the old scale, then change the scale.
                val oldScale = ws.uiConfig.webtoonScale
                ws.applyUiConfig(settings.copy(webtoonScale = oldScale))
                ws.setZoom(webtoonZoom, detectGesture = false)
            } else {
                currentViewer.applyUiConfig(settings)
            }
            return
        }

        // A failed switch is reported to ErrorReporter and not rethrown to the caller.
        try {
            switchViewer(targetViewer, settings)
        } catch (e: Throwable) {
            ErrorReporter.report("viewer switch -> ${targetViewer::class.simpleName}", e)
        }
    }

    /**
     * For a recycler-based viewer without an adapter, the index stays in pendingScrollPosition. It
     * is set back to 0 once a scroll has been issued.
     */
    fun goToPage(index: Int) {
        cancelAnimations()
        pendingScrollPosition = index
        val viewer = currentViewer
        if (viewer !is CurlView && viewer !is PageViewHost) {
            // Recycler-based viewers can only scroll once their adapter is set.
            if ((viewer.view as? RecyclerView)?.adapter != null) {
                viewer.scrollToPage(index)
                pendingScrollPosition = 0
            }
            return
        }
        viewer.scrollToPage(index)
        pendingScrollPosition = 0
    }

    /**
     * On the scroll viewer, panel advance gets the first chance, and a result of true means the
     * tap was used and no page turn happens.
     */
    fun turnForward() {
        if (currentViewer === scrollViewer && scrollViewer.externalPanelAdvance?.invoke(true) == true) return
        cancelAnimations()
        when (val viewer = currentViewer) {
            is ReaderPagerView -> viewer.turnForward()
            is CurlView -> viewer.startTurn(true)
            is PageViewHost -> viewer.isLooping()
            is WebtoonRecyclerView -> viewer.scrollByPage(forward = true)
        }
    }

    /**
     * When currentPageIndex returns 0, i is -1 and the boundary swipe fires. Any smaller i does
     * nothing.
     */
    fun turnBackward() {
        if (currentViewer === scrollViewer && scrollViewer.externalPanelAdvance?.invoke(false) == true) return
        cancelAnimations()
        when (val viewer = currentViewer) {
            is ReaderPagerView -> {
                val i = viewer.currentPageIndex() - 1
                // Turning backward before the pager's page 0 is a boundary (the chapter before).
                if (i >= 0) viewer.animateToPage(i)
                else if (i == -1) viewer.onBoundarySwipe?.invoke(false)
            }
            is CurlView -> viewer.startTurn(false)
            is PageViewHost -> viewer.isDone()
            is WebtoonRecyclerView -> viewer.scrollByPage(forward = false)
        }
    }

    /** Turns past the document edge when a boundary page is available; returns whether a turn started. */
    fun turnAtBoundary(forward: Boolean): Boolean {
        cancelAnimations()
        val curl = curlViewer
        if (currentViewer === curl) {
            val turning = curl.animating
            val canTurn = !turning && curl.pageCount > 0 &&
                (if (forward) curl.currentPage == curl.pageCount - 1 && curl.rightBoundaryBitmap != null
                else curl.currentPage == 0 && curl.leftBoundaryBitmap != null)
            if (!canTurn) {
                Log.i(
                    "ReaderPerf",
                    "BOUNDARY cannotTurn fwd=$forward pos=${curl.currentPage}/${curl.pageCount} bNext=${curl.rightBoundaryBitmap != null} bPrev=${curl.leftBoundaryBitmap != null} turning=$turning"
                )
            }
            if (canTurn) {
                return if (forward) curl.startTurn(true) else curl.startTurn(false)
            }
        }
        val host = currentViewer as? PageViewHost
        if (host != null && host.canTurn(forward)) {
            return if (forward) host.isLooping() else host.isDone()
        }
        return false
    }

    /** Starts webtoon auto-scroll at the given rate, or stops it when the rate is not positive. */
    fun startAutoScroll(intervalMs: Float, onEnd: (() -> Unit)?) {
        val ws = currentViewer as? WebtoonRecyclerView ?: return
        if (intervalMs <= 0f) {
            ws.removeCallbacks(ws.hideTask)
            ws.pendingOffset = 0f
            return
        }
        ws.onAutoScrollEnd = onEnd
        if (!(intervalMs <= 0f)) {
            ws.removeCallbacks(ws.hideTask)
            ws.pendingOffset = 0f
            ws.stopAutoScroll()
            ws.pendingOffset = intervalMs
            ws.autoScrollSpeed = 0f
            ws.autoScrollStartTime = 0L
            ws.autoScrollTicks = 0
            ws.postOnAnimation(ws.hideTask)
        }
    }

    /** Hides the magnifier if it is showing. */
    fun cancelAnimations() {
        if (magnifier.shown) {
            generation++
            magnifier.reset()
        }
    }

    /** True while curl has an animation, drag, or turn state, or a flip engine is busy. */
    fun hasPendingCurl(): Boolean {
        val curl = currentViewer as? CurlView
        return (curl != null && (curl.animating || curl.dragging || curl.turnAnimator != null)) ||
            (currentViewer as? PageViewHost)?.isZoomed == true
    }

    /**
     * Stops magnifier and gesture state, captures the position, swaps the viewer and its
     * attachment, then opens the document once the new viewer is sized.
     */
    fun switchViewer(targetViewer: PageViewerTarget, settings: FlipConfig) {
        generation++
        // Cancel gestures/animations before changing viewer.
        magnifier.reset()
        holdZoomPending = false
        magnifying = false
        pendingEdge = null
        multiTouch = false
        magnifier.clearWithAnimation(true)

        // Captured before previous.close(), while the old viewer still knows its position. With no
        // zoom target, the current page is used with progress 0.5.
        val target = currentViewer.captureZoomTarget()
            ?: currentViewer.current()?.let { PageEvent(position = it, progress = 0.5f) }

        val layered: List<PageViewerTarget> = listOf(curlViewer, rippleViewer) + flipEngines
        // When the target is layered, all layered viewers stay attached and only the target is
        // shown; a non-layered target detaches every layered viewer.
        val preserveSurface = targetViewer in layered
        val previous = currentViewer
        previous.close()
        currentViewer = targetViewer
        targetViewer.applyUiConfig(settings)

        // The other layered views are moved 10,000 px to the side instead of being removed, so
        // their surfaces stay attached.
        if (preserveSurface) {
            // Layered GL viewers stay attached; only the active one is on screen.
            if (curlViewer.view.parent == null) addView(curlViewer.view, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            if (rippleViewer.view.parent == null) addView(rippleViewer.view, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            flipEngines.forEach { if (it.view.parent == null) addView(it.view, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)) }
            if (previous.view.parent === this && previous !in layered) removeView(previous.view)
            targetViewer.view.bringToFront()
            targetViewer.view.translationX = 0f
            // Park the others off screen by translation instead of detaching them.
            layered.filter { it !== targetViewer }
                .forEach { it.view.translationX = 10_000f }
            Log.i("ReaderPerf", "SWITCH slide -> ${targetViewer::class.simpleName}")
        } else {
            layered.forEach { if (it.view.parent === this) removeView(it.view) }
            if (previous.view.parent === this && previous !in layered) {
                removeView(previous.view)
            }
            addView(targetViewer.view, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        }
        magnifier.bringToFront()

        (targetViewer as? CurlView)?.let {
            it.invalidate()
            it.postInvalidateOnAnimation()
            it.requestRender()
        }
        (targetViewer as? PageViewHost)?.resetZoom()
        targetViewer.view.requestLayout()
        targetViewer.view.post { refreshViewer(targetViewer, retries = 5) }
        // If the view already matches the container, it opens now. Otherwise it polls for up to 30
        // frames, and recycled = true allows one SurfaceView re-attach.
        if (targetViewer.view.width == width && targetViewer.view.height == height) {
            openDocument(target)
        } else {
            openWhenSized(targetViewer, target, 30, true)
        }
    }

    var pendingScrollPosition = 0

    /**
     * An exception while opening is reported to ErrorReporter and not rethrown to the caller.
     */
    fun openDocument(target: PageEvent?) {
        try {
            openViewer(target)
        } catch (e: Throwable) {
            ErrorReporter.report("open ${currentViewer::class.simpleName}", e)
        }
    }

    /**
     * Stops quietly if another switch replaced targetViewer. Once sized, a SurfaceView target is
     * removed and re-added one time, and the call after that passes recycled = false. When retries
     * reach 0, the document opens anyway at the wrong size and a warning is logged.
     */
    fun openWhenSized(targetViewer: PageViewerTarget, target: PageEvent?, retries: Int, recycled: Boolean) {
        if (currentViewer !== targetViewer) return
        val view = targetViewer.view
        if (view.width == width && view.height == height) {
            // A recycled SurfaceView is re-attached once sized, then opened on the next frame.
            if (recycled && view is SurfaceView && view.parent === this) {
                Log.i("ReaderPerf", "VIEWER surface recycle (stale-size switch)")
                removeView(view)
                addView(view, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
                view.post { openWhenSized(targetViewer, target, retries, false) }
                return
            }
            openDocument(target)
            return
        }
        if (retries <= 0) {
            Log.w("ReaderPerf", "VIEWER open unsized after retries ${view.width}x${view.height} != ${width} x ${height}")
            openDocument(target)
            return
        }
        view.requestLayout()
        view.post {
            openWhenSized(targetViewer, target, retries - 1, recycled)
        }
    }

    /**
     * Re-renders the target and asks for a relayout if it is still stale, once per frame until
     * retries runs out. With retries = 5 that is six passes, and it stops early if the viewer
     * changes.
     */
    fun refreshViewer(targetViewer: PageViewerTarget, retries: Int) {
        if (targetViewer !== currentViewer) return
        (targetViewer as? CurlView)?.let {
            it.invalidate()
            it.postInvalidateOnAnimation()
            it.requestRender()
        }
        (targetViewer as? PageViewHost)?.resetZoom()
        val view = targetViewer.view
        if (view.width != width || view.height != height) {
            Log.w("ReaderPerf", "VIEWER size stale ${view.width}x${view.height} != container ${width}x${height}, relayout")
            view.requestLayout()
        }
        if (retries > 0) view.post { refreshViewer(targetViewer, retries - 1) }
    }

    /**
     * The page comes from the captured target, or startPage if there is none; negative pages
     * become 0. The seed bitmap passed to open is preferred over the cached preview of that page.
     */
    fun openViewer(target: PageEvent?) {
        val state = openState ?: return
        var page = target?.position?.page ?: state.startPage
        if (page < 0) page = 0
        val seed = state.seedBitmap ?: getCachedBitmap(page)
        Log.i(
            "ReaderPerf",
            "VIEWER open ${currentViewer::class.simpleName} page=$page seed=${seed != null} view=${currentViewer.view.width}x${currentViewer.view.height}"
        )
        currentViewer.beginLoad(
            AnnotationController(
                scope = state.scope,
                source = state.source,
                targetWidth = state.targetWidth,
                targetHeight = state.targetHeight,
                previewCache = state.previewCache,
                loader = state.loader,
                tileCache = state.tileCache,
                onLoaded = { _, _, _ ->
                    post { refreshViewer(currentViewer, retries = 8) }
                },
                onFirstPreview = state.onFirstPreview,
                seedBitmap = seed,
                startPage = page,
            )
        )
    }

    /** Maps a view point to the current page's cached preview, or null (with a throttled log) when it can't. */
    fun findPreviewPoint(viewer: PageViewerTarget, x: Float, y: Float): PreviewHit? {
        val zoom = viewer.captureZoomTarget()
        if ((zoom?.scale ?: 1f) > 1.01f) {
            logNullReason(viewer, "zoom-gt-1")
            return null
        }
        val cur = viewer.current()
        if (cur == null) {
            logNullReason(viewer, "no-current")
            return null
        }
        val page = cur.page
        val bitmap = getCachedBitmap(page)
        // A missing preview also asks the loader for it at CurrentPreview priority, so a later
        // call can succeed.
        if (bitmap == null) {
            logNullReason(viewer, "no-preview")
            openState?.let { state ->
                state.loader.requestPage(page, state.targetWidth, state.targetHeight, LoadPriority.CurrentPreview)
            }
            return null
        }
        val stretch = settings?.scaleType == PageScaleType.STRETCH
        val bitmapW = bitmap.width.coerceAtLeast(1).toFloat()
        val bitmapH = bitmap.height.coerceAtLeast(1).toFloat()
        // This uses the container's size, not the viewer's. coerceAtLeast(1) keeps an unsized view
        // or bitmap from causing a division by zero.
        val viewW = width.coerceAtLeast(1).toFloat()
        val viewH = height.coerceAtLeast(1).toFloat()
        val mapping = if (stretch) {
            PageMapping(viewW / bitmapW, viewH / bitmapH, 0f, 0f)
        } else {
            val scale = minOf(viewW / bitmapW, viewH / bitmapH)
            PageMapping(scale, scale, (viewW - bitmapW * scale) / 2f, (viewH - bitmapH * scale) / 2f)
        }
        val px = (x - mapping.offsetX) / mapping.scaleX
        val py = (y - mapping.offsetY) / mapping.scaleY
        if (!(px < 0f) && !(py < 0f) && !(px >= bitmap.width) && !(py >= bitmap.height)) {
            return PreviewHit(page, bitmap, px, py)
        }
        logNullReason(viewer, "out-of-bounds")
        return null
    }

    /**
     * Drops the message if another log line was written less than 1000 ms ago, whatever its
     * reason, so a drag that misses on every frame logs about once a second.
     */
    fun logNullReason(viewer: PageViewerTarget, reason: String) {
        val now = SystemClock.uptimeMillis()
        if (now - lastNullLogMs < 1000L) return
        lastNullLogMs = now
        val page = viewer.current()?.page
        val viewerName = viewer.javaClass.simpleName
        val peek = page?.let { getCachedBitmap(it) != null }
        Log.i("Magnifier", "GL null reason=$reason viewer=$viewerName cur=$page peek=$peek")
    }

    /**
     * Shows the GL bubble magnifier for [page]. Retries on the next frame until the page is current
     * and sized, giving up at [deadlineMs].
     */
    fun showBubbleMagnifier(
        token: Int,
        page: Int,
        bitmap: Bitmap?,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        mask: BubbleMask?,
        pageWidth: Int,
        pageHeight: Int,
        progress: Float,
        deadlineMs: Long,
        bitmapProvider: () -> Bitmap?,
        onComplete: () -> Unit,
    ) {
        // The token ties this call to one generation, and a reset, switch or cancel ends the whole
        // retry chain. Only the first call can pass a bitmap; retries pass null, so bitmapProvider
        // is asked again on each frame.
        if (token != generation) return
        val source = bitmap ?: bitmapProvider()
        val mag = magnifier
        if (source != null) {
            val cur = currentViewer.current()
            if (cur != null && cur.page == page) {
                val stretch = settings?.scaleType == PageScaleType.STRETCH
                if (mag.width > 0 && mag.height > 0 && pageWidth > 0 && pageHeight > 0 &&
                    !(right - left <= 0f) && !(bottom - top <= 0f)
                ) {
                    mag.clearWithAnimation(true)
                    mag.bitmap = source
                    mag.mask = mask
                    mag.pageWidth = pageWidth
                    mag.pageHeight = pageHeight
                    mag.stretch = stretch
                    mag.sourceRect = RectF(left, top, right, bottom)
                    // Moves the start time back by the share of the 180 ms reveal that is already
                    // done; for example, progress 0.5 starts 90 ms in.
                    mag.startMs = SystemClock.uptimeMillis() - (progress.coerceIn(0f, 1f) * 180f).toLong()
                    mag.finished = false
                    Log.i(
                        "BubbleMag",
                        "GL show pageDims=${pageWidth}x$pageHeight rect=[$left,$top,$right,$bottom] src=${source.width}x${source.height} mask=${mask != null} view=${mag.width} x ${mag.height} stretch=$stretch"
                    )
                    mag.startReveal()
                    mag.invalidate()
                    onComplete()
                    return
                }
            }
        }
        // Past the deadline the magnifier is reset and no more retries are posted.
        if (SystemClock.uptimeMillis() >= deadlineMs) {
            Log.i(
                "ReaderPerf",
                "bubble GL focus exhausted page=$page dims=${pageWidth}x$pageHeight src=${source?.width}x${source?.height} cur=${currentViewer.current()?.page}"
            )
            mag.reset()
            return
        }
        post {
            showBubbleMagnifier(
                token, page, null, left, top, right, bottom, mask, pageWidth, pageHeight,
                progress, deadlineMs, bitmapProvider, onComplete,
            )
        }
    }

    /**
     * Applies to the scroll viewer only, and only to a page view that is currently laid out.
     */
    fun refreshPanelView(position: Int) {
        if (currentViewer === scrollViewer) {
            val manager = scrollViewer.layoutManager as? LinearLayoutManager
            val view = manager?.findViewByPosition(position)
            (view as? PanelReaderView)?.applySeedWindow()
        }
    }

    fun setOnWebtoonScale(listener: (Float) -> Unit) { webtoonViewer.onWebtoonScale = listener }

    fun setTapListener(listener: () -> Unit) {
        scrollViewer.onCenterTap = listener
        webtoonViewer.onCenterTap = listener
        curlViewer.onCenterTap = listener
        rippleViewer.setOnCenterTap(listener)
        flipEngines.forEach { it.setOnCenterTap(listener) }
    }

    fun setCurlPreviewLoop(enabled: Boolean) {
        curlViewer.setCurlPreviewLoop(enabled)
    }

    fun setFlipPreviewLoop(enabled: Boolean) {
        flipEngines.forEach { it.setFlipPreviewLoop(enabled) }
    }

    /**
     * Records the neighbour chapter's page for one direction and passes it to every layered
     * viewer. A null bitmap stores null under that key.
     */
    fun setBoundaryPreview(forward: Boolean, bitmap: Bitmap?, progress: Float?) {
        boundaryPreviews[forward] = bitmap?.let { BoundaryPreview(it, progress) }
        val curl = curlViewer
        val slot = if (forward) PageSide.RIGHT else PageSide.LEFT
        if (forward) curl.rightBoundaryBitmap = bitmap else curl.leftBoundaryBitmap = bitmap
        // The page number a boundary slot uses: pageCount for the page after the last one, -1 for
        // the page before the first.
        val noPage = if (forward) curl.pageCount else -1
        Log.i("ReaderPerf", "BOUNDARY curl set fwd=$forward bmp=${bitmap != null} defer=${curl.document == null || curl.pageCount == 0} pos=${curl.currentPage}/${curl.pageCount}")
        // Only push into the curl slots while a document is loaded.
        if (curl.document != null && curl.pageCount != 0) {
            // When the bitmap is cleared, a slot is emptied only if it holds the boundary page,
            // not a real page. A new bitmap goes into a slot only when the curl is on the matching
            // edge page.
            if (bitmap == null) {
                if (curl.slotPage[slot] == noPage) {
                    curl.slotPage.remove(slot); curl.slotLoadTokens.remove(slot)
                    curl.renderer.setSlot(slot, null); curl.requestRender()
                }
            } else {
                if (forward && curl.currentPage == curl.pageCount - 1) { curl.slotPage.remove(PageSide.RIGHT); curl.pushSlot(PageSide.RIGHT, curl.pageCount, bitmap, curl.loadToken) }
                if (!forward && curl.currentPage == 0) { curl.slotPage.remove(PageSide.LEFT); curl.pushSlot(PageSide.LEFT, -1, bitmap, curl.loadToken) }
            }
        }
        rippleViewer.showPreview(forward, bitmap, progress)
        flipEngines.forEach { it.showPreview(forward, bitmap, progress) }
    }

    /** Fades in [bm] over the part of the panel window that hangs past the page's left or right edge. */
    fun showZoomAt(pos: Int, left: Float, right: Float, bottom: Float, bm: Bitmap, instant: Boolean) {
        if (currentViewer !== scrollViewer) return
        val manager = scrollViewer.layoutManager as? LinearLayoutManager
        val pv = manager?.findViewByPosition(pos) as? PanelReaderView ?: return
        val rect = pv.panelWindowRect?.takeIf { pv.pageWidth > 0 && pv.pageHeight > 0 } ?: return
        val span = maxOf(rect.width(), rect.height()) * 0.01f
        // A window hanging past the left edge gives the strip from rect.left to 0. Otherwise it
        // must hang more than half a pixel past the right edge, or nothing is shown.
        val edge = if (rect.left < -0.5f) {
            RectF(rect.left, 0f, 0f, pv.pageHeight.toFloat())
        } else {
            if (!(rect.right > pv.pageWidth + 0.5f)) return
            RectF(pv.pageWidth.toFloat(), 0f, rect.right, pv.pageHeight.toFloat())
        }
        // Only accept a rect that matches the overhanging strip within the tolerance.
        if (!(abs(left - edge.left) > span) && !(abs(0f - edge.top) > span) &&
            !(abs(right - edge.right) > span) && !(abs(bottom - edge.bottom) > span)
        ) {
            pv.fadeInBitmap = bm
            pv.fadeInRect = RectF(left, 0f, right, bottom)
            pv.fadeInStartMs = if (instant) 0L else SystemClock.uptimeMillis()
            pv.invalidate()
        }
    }

    // What no first-commit file holds: the boundary previews kept per side (the first page of the
    // next chapter forward, the last of the previous one backward, with the spine split of a
    // spread), the preview cache as the chapter switch reads it (`pageCache.bitmaps`), and the
    // panel viewer ReaderFocusController steps through (the paged viewer's page views; a page not
    // laid out yet is retried for up to a second).

    /** A rendered neighbour page and its spine split (null for a single page). */
    data class BoundaryPreview(val bitmap: Bitmap, val split: Float?)

    /**
     * Keyed by direction: true is forward and false is backward.
     */
    val boundaryPreviews = HashMap<Boolean, BoundaryPreview?>()

    /** The preview armed for a turn past the end ([forward]) or past the start of the chapter. */
    fun boundaryPreview(forward: Boolean): BoundaryPreview? = boundaryPreviews[forward]

    /** The preview cache of the document shown (null before the first is opened): [bitmaps] by page and document id. */
    class PreviewCache(@JvmField val bitmaps: ReaderBitmapCache)
    /**
     * A new wrapper around the current bitmapCache is built on every read; it is null until open
     * has run.
     */
    val pageCache: PreviewCache? get() = bitmapCache?.let { PreviewCache(it) }

    /**
     * Zooms the page onto the panel rect, retrying for up to 1000 ms while the page is not yet
     * laid out.
     */
    override fun focusPanel(page: Int, step: PanelStep, offset: Float) {
        scrollViewer.retryPanelFocus(page, scrollViewer.layoutGeneration, SystemClock.uptimeMillis() + 1000, null) {
            it.zoomToRect(step.left, step.top, step.right, step.bottom)
        }
    }

    /**
     * Resets the page's zoom with the same one-second retry. The block always returns true.
     */
    override fun showFullPage(page: Int) {
        scrollViewer.retryPanelFocus(page, scrollViewer.layoutGeneration, SystemClock.uptimeMillis() + 1000, null) {
            it.reset()
            true
        }
    }

    /** Focus moves on once the page shown is zoomed onto a panel window (guess from the callers). */
    override fun canAnimate(): Boolean = scrollViewer.currentPanel()?.targetRect != null

    /**
     * Runs the action right away and synchronously, with no animation.
     */
    override fun runTransition(action: NoArgAction) { action.invoke() }
}
