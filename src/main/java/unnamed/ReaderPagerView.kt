/*
 * A horizontal RecyclerView pager that shows one PanelReaderView per page, applies reader settings
 * to each page view, and turns pages in one of three ways: a smooth scroll, an instant jump, or,
 * on e-ink, a jump made only after the page is preloaded. beginLoad and close both bump
 * loadGeneration, so any work holding an older generation is dropped. Property setters update only
 * the children that are attached now, and views bound later get the same values through bindTile
 * and applyConfigToPanel. onInterceptTouchEvent and onTouchEvent share the touch coordinates and
 * the per-gesture flags that ACTION_DOWN resets. handleEdgeSwipe and checkBoundarySwipe use that
 * state to report swipes against the first or last page.
 */
package unnamed

import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brabenia.reader.ui.PagerLayoutManager
import kotlinx.coroutines.launch
import unnamed.TapZones2 as TapZoneRules
import unnamed.ViewerAnchor as ReadingPosition
import unnamed.SmoothScrollTask as PositionRunnable
import androidx.recyclerview.widget.PagerSnapHelper
import unnamed.PagePreviewLoaded as Loading
import unnamed.PageLoaded as Loaded
import unnamed.BookSource2 as PageSource

/** Paged reader surface: a horizontal pager holding one [PanelReaderView] per page. */
class ReaderPagerView(context: Context) :
    RecyclerView(context), PageHost, ReaderConfig {

    /**
     * Owner callbacks. Each one is invoked only when it is non-null, so leaving it unset turns
     * that notification off.
     */
    var onHoldZoomStart: (() -> Unit)? = null
    var onUserScroll: (() -> Unit)? = null
    /**
     * Fired by onInterceptTouchEvent when, with page turns set to NONE, a horizontal drag turns
     * the page.
     */
    var onUserSwipeTurn: (() -> Unit)? = null
    /** Fires on a horizontal swipe (passes hasNext) only when the first/last
     *  page is already current and the pager cannot move that way. */
    var onBoundarySwipe: ((Boolean) -> Unit)? = null
    var onUserZoomGesture: (() -> Unit)? = null
    /**
     * Receives true when an e-ink turn has to wait for preloadForTurn. Receives false when
     * beginLoad starts, or when a new turn cancels a wait that was still pending.
     */
    var onEinkTurnLoading: ((Boolean) -> Unit)? = null

    override val view: ReaderPagerView get() = this

    /**
     * Bumping loadGeneration makes any generation captured earlier stale, so
     * restorePageAfterLayout stops on its next check. Clearing the adapter detaches every page
     * view.
     */
    override fun close() {
        loadGeneration++
        pendingLoad = null
        pendingPageIndex = -1
        stopScroll()
        adapter = null
    }

    override var uiConfig: ReaderUiConfig = ReaderUiConfig()
        private set
    override var panelImmersive: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            if (!value) exitImmersiveOnPanels()
            for (i in 0 until childCount) (getChildAt(i) as? PanelReaderView)?.panelImmersive = value
        }
    override var panelCinematic: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            for (i in 0 until childCount) (getChildAt(i) as? PanelReaderView)?.panelCinematic = value
        }
    var panelFollowFocus: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            for (i in 0 until childCount) (getChildAt(i) as? PanelReaderView)?.panelFollowFocus = value
        }
    override var panelCineStyle: Int = 0
        set(value) {
            if (field == value) return
            field = value
            for (i in 0 until childCount) (getChildAt(i) as? PanelReaderView)?.panelCineStyle = value
        }
    override var panelWindowProvider: ((Int) -> Rect?)? = null
        set(value) {
            field = value
            for (i in 0 until childCount) (getChildAt(i) as? PanelReaderView)?.panelWindowSeed = value
        }
    /** External force-advance hook, consulted by [onNeighborAdvance]. */
    var externalPanelAdvance: ((Boolean) -> Boolean)? = null
    var externalBubbleSwipe: ((forward: Boolean, offsetPx: Float) -> Unit)? = null
    var externalBubbleNeighbor: ((forward: Boolean) -> GhostState?)? = null
    var externalPanelWindowSettled: ((Int, RectF?, Boolean) -> Unit)? = null
    /** Handed to each page view as its onPanelWindowSettled (the reader's SpreadPartnerLoader). */
    var panelWindowSettled: PanelSettledListener? = null
    /** When set, edge taps go here instead of turning pages. */
    var externalEdgeTap: ((Boolean) -> Unit)? = null

    override fun onNeighborAdvance(forward: Boolean): Boolean =
        externalPanelAdvance?.invoke(forward) ?: false

    override var onCenterTap: (() -> Unit)? = null
    override var onLongPressPage: ((Int, PointF) -> Unit)? = null
    var onPageSettled: ((Int) -> Unit)? = null
    override val config: ReaderUiConfig get() = uiConfig

    /** Page e-ink is currently loading for. */
    var pendingPageIndex = -1
    var lastFocusPage = -1

    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * applyConfig swaps this between PagerSnapHelper and InstantPagerMode. The old helper is
     * detached with attachTo(null) before the new one is attached.
     */
    var pagerMode: PagerSnapHelper = PagerSnapHelper()

    val deferredTask = ViewRunnable(this, 29)

    /**
     * The page under the finger at ACTION_DOWN. checkBoundarySwipe compares it with the page at
     * ACTION_UP to tell a failed turn from a completed one.
     */
    var touchStartPage = -1

    init {
        // The layout starts non-reversed. applyConfig rebuilds the layout manager only when rtl
        // differs from the stored uiConfig.
        val pagerLayout = PagerLayoutManager(LinearLayoutManager.HORIZONTAL, false)
        pagerLayout.isItemPrefetchEnabled = false
        layoutManager = pagerLayout
        pagerMode.attachTo(this)
        setHasFixedSize(true)
        itemAnimator = null
        F(ScrollListener(this, 1))
        addOnScrollListener(ScrollListener(this, 0))
    }

    /**
     * Cleared at the start of every beginLoad, so entries never outlive the source they came from.
     */
    internal val srcDimCache = HashMap<Int, IntArray>()

    override var panelSpeedFactor: Float = 1f
        set(value) {
            if (field == value) return
            field = value
            for (i in 0 until childCount) (getChildAt(i) as? PanelReaderView)?.panelSpeedFactor = value
        }

    @Volatile
    @JvmField var panelFocusApplied = true

    var loadGeneration = 0
    var pendingLoad: PageSource? = null
    var sourceLoaded = false
    var lastSettledPage = 0

    override fun beginLoad(state: AnnotationController) =
        beginLoad(PageSource(state.source, state.scope, state.previewCache, state.startPage, loader = state.loader, renderWidth = state.targetWidth, renderHeight = state.targetHeight))

    /**
     * Order matters here: caches are cleared and the generation bumped before open is launched.
     * The generation handed to open can then be compared with loadGeneration later, and a second
     * beginLoad or a close in between makes it stale.
     */
    fun beginLoad(source: PageSource) {
        srcDimCache.clear(); sourceLoaded = false
        val generation = ++loadGeneration
        pendingLoad = source
        pendingPageIndex = -1
        onEinkTurnLoading?.invoke(false)
        source.scope.launch { source.open(this@ReaderPagerView, generation) }
    }

    /**
     * Returns null when the adapter is not a BindArgs or the index is out of range, for example -1
     * before any page is laid out.
     */
    override fun current(): PageRef? {
        val index = currentPageIndex()
        return (adapter as? BindArgs)?.run { if (index in 0 until pageCount) pageRef(index) else null }
    }

    override fun onScaleChanged(scale: Float) {}
    override fun onPanelScroll(dx: Float, v: PanelReaderView) {}

    /**
     * Only attached children showing key.page redraw. A key for an off-screen page does nothing.
     */
    override fun invalidatePage(key: TileKey) {
        for (i in 0 until childCount) {
            val v = getChildAt(i) as? PanelReaderView
            if (v != null && key.page == v.pageIndex) v.invalidate()
        }
    }

    override fun applyConfig(newConfig: ReaderUiConfig) {
        // Paged reading always forces vertical (the webtoon strip) off and webtoonScale to 1, whatever the caller
        // passed.
        val next = newConfig.copy(vertical = false, webtoonScale = 1f)
        val rtl = next.rtl
        val instantTurn = next.pageTurnMode == PageTurnMode.NONE
        val mode = pagerMode
        // `is` binds tighter than `!=`, so the helper is swapped only when the current helper's
        // type does not match the requested turn mode.
        if (instantTurn != mode is InstantPagerMode) {
            mode.attachTo(null)
            val replacement = if (instantTurn) InstantPagerMode(context) else PagerSnapHelper()
            pagerMode = replacement
            replacement.attachTo(this)
        }
        // The page is read before the layout manager is replaced, because the new manager starts
        // at position 0. It is restored only when it is above 0. uiConfig is still the old value
        // at this point, which is what makes the rtl comparison work.
        if (rtl != uiConfig.rtl) {
            val page = currentPageIndex().coerceAtLeast(0)
            val pagerLayout = PagerLayoutManager(LinearLayoutManager.HORIZONTAL, rtl)
            pagerLayout.isItemPrefetchEnabled = false
            layoutManager = pagerLayout
            if (page > 0) scrollToPage(page)
        }
        // The new config is stored before the loop, because applyConfigToPanel reads uiConfig
        // rather than its argument.
        uiConfig = next
        for (i in 0 until childCount) {
            val v = getChildAt(i) as? PanelReaderView
            if (v != null) applyConfigToPanel(v)
        }
    }

    override fun bindTile(tile: PanelReaderView) = applyConfigToPanel(tile)

    /**
     * Copies the current uiConfig and the pager's panel properties onto one page view. Both
     * applyConfig and bindTile use it, so a recycled view picks up the latest settings.
     */
    fun applyConfigToPanel(v: PanelReaderView) {
        v.wrapByAspect = false
        v.zoomMode = uiConfig.zoomMode
        // AUTOMATIC starts on the right side in RTL reading and on the left otherwise. The other
        // modes map directly.
        v.initialFocus = when (uiConfig.focusMode) {
            FocusMode.AUTOMATIC -> if (uiConfig.rtl) FocusSide.RIGHT else FocusSide.LEFT
            FocusMode.LEFT -> FocusSide.LEFT
            FocusMode.RIGHT -> FocusSide.RIGHT
            FocusMode.CENTER -> FocusSide.CENTER
        }
        v.bgColor = uiConfig.background
        v.setGrayscale(uiConfig.eink)
        v.eink = uiConfig.eink
        v.setPaperTexture(uiConfig.paperTexture, uiConfig.paperStrength)
        // Any unrecognised mode string gives no yellowing. Through the setters: the view's public
        // fields of the same names would take the value without rebuilding the colour filter.
        v.setYellowWeight(when (uiConfig.yellowedMode) {
            "light" -> 0.45f
            "deep" -> 0.85f
            "heavy" -> 2.0f
            else -> 0f
        })
        v.holdZoomEnabled = uiConfig.holdZoomEnabled
        v.holdZoomFactor = uiConfig.holdZoomFactor
        v.doubleTapZoom = uiConfig.doubleTapZoom
        // Matches the webtoonScale of 1 that applyConfig forces into uiConfig.
        v.webtoonScale = 1f
        v.readingRtl = uiConfig.rtl
        v.tapZones = uiConfig.tapZones
        v.panelImmersive = panelImmersive
        // Release an already-held panel when immersive mode is off.
        if (!panelImmersive && v.immersiveStateActive) v.reset()
        v.panelCinematic = panelCinematic
        v.panelCineStyle = panelCineStyle
        v.panelSpeedFactor = panelSpeedFactor
        v.panelFollowFocus = panelFollowFocus
        v.panelWindowSeed = panelWindowProvider
        v.onPanelWindowSettled = panelWindowSettled
    }

    /** Leaving page-lock: release any held panel and bump the generation that
     *  pending panel-focus retries check. */
    fun exitImmersiveOnPanels() {
        // Any retryPanelFocus chain started with the previous layoutGeneration stops at its next
        // attempt.
        layoutGeneration += 1
        // Only attached children are released here. A view bound later gets the same release in
        // applyConfigToPanel.
        for (i in 0 until childCount) {
            val pv = getChildAt(i) as? PanelReaderView ?: continue
            if (pv.immersiveStateActive) pv.reset()
        }
    }

    var layoutGeneration = 0
    fun retryPanelFocus(
        position: Int,
        generation: Int,
        deadline: Long,
        onFailure: (() -> Unit)?,
        focus: (PanelReaderView) -> Boolean,
    ) {
        // A chain whose generation is stale stops silently, without calling onFailure.
        if (generation != layoutGeneration) return
        val lm = layoutManager as? LinearLayoutManager ?: return
        val pi = lm.findViewByPosition(position)
        val panel = pi as? PanelReaderView
        val pageState = panel?.currentPageLoadState
        val pageReady = pageState is Loading || pageState is Loaded
        // focus() runs only once the child exists, has height, shows this page and has its preview or
        // the full page loaded. Until the uptime deadline it retries each frame (a post at once would spin
        // where the uptime clock stands still between frames). After that onFailure runs once.
        if (panel == null || panel.height <= 0 || panel.pageIndex != position || !pageReady || !focus(panel)) {
            // For example, a deadline 500 ms after the first call gives roughly thirty attempts at
            // 16 ms intervals before onFailure runs.
            if (SystemClock.uptimeMillis() < deadline) {
                postDelayed({ retryPanelFocus(position, generation, deadline, onFailure, focus) }, 16L)
            } else {
                Log.i(
                    "ReaderPerf",
                    "panel focus retry exhausted page=$position child=${panel != null} h=${panel?.height ?: -1} state=$pageState",
                )
                onFailure?.invoke()
            }
        }
    }

    /**
     * Reports the visible page to the adapter once layout produces one. It stops if a new load
     * started or the adapter was replaced. With retriesLeft = 3 there are at most four checks,
     * each posted to the next message-loop turn.
     */
    fun restorePageAfterLayout(ab: BindArgs, generation: Int, retriesLeft: Int) {
        if (generation != loadGeneration || adapter !== ab) return
        currentPageIndex().takeIf { it >= 0 }?.let { ab.onPageShown(it); return }
        if (retriesLeft > 0) post { restorePageAfterLayout(ab, generation, retriesLeft - 1) }
    }

    fun turnForward() {
        // The adapter must be a BindArgs or null, because this cast throws for any other adapter
        // type. A null adapter gives a count of 0.
        val count = (adapter as BindArgs?)?.pageCount ?: 0
        val next = currentPageIndex() + 1
        // With 10 pages and page 9 current, next is 10, which equals count, so the turn is
        // reported as a boundary. If nothing is laid out (index -1), next is 0 and the turn goes
        // to the first page.
        if (next >= 0 && next < count) turnToPage(next)
        // Past the last page the turn is a boundary, as the other viewers report it (the next chapter).
        else if (count > 0 && next == count) onBoundarySwipe?.invoke(true)
    }

    fun turnToPage(index: Int) {
        // An animated turn scrolls and returns here, without calling onPageShown or onPageSettled
        // on this path.
        if (uiConfig.pageTurnMode != PageTurnMode.NONE && !panelImmersive) {
            smoothScrollToPosition(index)
            return
        }
        val source = pendingLoad
        if (uiConfig.eink && source != null) {
            // A turn made while an earlier one is still waiting cancels that wait and signals
            // false before the new target is checked.
            if (pendingPageIndex >= 0) {
                pendingPageIndex = -1
                onEinkTurnLoading?.invoke(false)
            }
            // E-ink: a page that isn't ready yet is loaded first, with a loading signal.
            if (!panelImmersive && !source.pageCache.contains(index, source.book.id)) {
                pendingPageIndex = index
                onEinkTurnLoading?.invoke(true)
                source.scope.launch { source.preloadForTurn(this@ReaderPagerView, index) }
                return
            }
        }
        val immersive = panelImmersive
        // This is read before scrollToPage, because afterwards the current index is already the
        // target.
        val forward = index > currentPageIndex()
        scrollToPage(index)
        (adapter as? BindArgs)?.onPageShown(index, forward)
        // In immersive mode, a focus rect waiting on the target panel is used once and then
        // cleared. If the panel is not attached yet, the rect is left in place.
        if (immersive) {
            val panel = (layoutManager as? LinearLayoutManager)?.findViewByPosition(index) as? PanelReaderView
            if (panel != null) {
                val rect = panel.pendingFocusRect
                if (rect != null) {
                    val left = rect.left
                    val top = rect.top
                    val right = rect.right
                    val bottom = rect.bottom
                    panel.pendingFocusRect = null
                    panel.zoomToRect(left, top, right, bottom)
                }
            }
        }
        onPageSettled?.invoke(index)
    }

    override fun scrollToPage(index: Int) {
        (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(index.coerceAtLeast(0), 0)
    }

    override fun onEdgeTap(rightEdge: Boolean) {
        // When externalEdgeTap is set, every edge tap goes there and no page is turned.
        val edgeTap = externalEdgeTap
        if (edgeTap != null) {
            edgeTap.invoke(rightEdge)
            return
        }
        if (TapZoneRules.tapZoneForward(uiConfig.tapZones.mode, rightEdge, uiConfig.rtl)) {
            turnForward()
            return
        }
        // previous is -1 only when page 0 is current, which reports a backward boundary. If no
        // page is known (index -1), previous is -2 and the tap does nothing.
        val previous = currentPageIndex() - 1
        // On the first page a backward edge tap is a boundary (the chapter before).
        if (previous >= 0) turnToPage(previous)
        else if (previous == -1) onBoundarySwipe?.invoke(false)
    }

    override fun restorePosition(position: ReadingPosition) {
        val page = position.page
        val pagerAdapter = adapter ?: return
        // This cast throws if the adapter is not a BindArgs. A page outside 0 until count is
        // ignored without any signal.
        val count = (pagerAdapter as BindArgs).pageCount
        if (page.index >= 0 && page.index < count) {
            val lm = layoutManager as? LinearLayoutManager ?: return
            lm.scrollToPositionWithOffset(page.index, 0)
            val focus = position.sourcePoint
            // Zoom is restored only above 1.01 and only with a focus point. The task is posted, so
            // it runs after this call returns and after the requested scroll has had a chance to
            // take effect.
            if (position.pageZoom > 1.01f && focus != null) {
                post(PositionRunnable(this, position, focus, 12))
            }
        }
    }

    override fun capturePosition(): ReadingPosition? {
        // Returns null before measurement, when no panel is found, or when the panel's position is
        // not a valid page.
        if (width <= 0 || height <= 0) return null
        val centerX = width / 2f
        val centerY = height / 2f
        val panel = findChildViewUnder(centerX, centerY) as? PanelReaderView
            ?: currentPanel()
            ?: return null
        val index = getChildViewHolder(panel)?.absoluteAdapterPosition ?: -1
        val pagerAdapter = (adapter as? BindArgs)?.takeIf { index >= 0 && index < it.pageCount } ?: return null
        val page = pagerAdapter.pageRef(index)
        // With width 1000, centerX 500, panel.left -200 and panel.width 1000, xFraction is (500 +
        // 200) / 1000 = 0.7. The result is clamped to 0..1, and 0.5 is used when the panel has no
        // width.
        val xFraction = if (panel.width > 0) ((centerX - panel.left) / panel.width).coerceIn(0f, 1f) else 0.5f
        val pagePoint = PointF()
        panel.mapScreenToPage(centerX - panel.left, centerY - panel.top, pagePoint)
        // If the page mapping returns NaN in either coordinate, the position is saved without a
        // focus point.
        val focus = if (!pagePoint.x.isNaN() && !pagePoint.y.isNaN()) pagePoint else null
        return ReadingPosition(page, xFraction, focus, panel.currentZoom)
    }

    // ─── panel helpers ─────────────────────────────────────────────────────

    fun currentPageIndex(): Int {
        val lm = layoutManager as? LinearLayoutManager ?: return -1
        // Page under the view centre first, then the first fully visible page,
        // then the first visible one.
        val center = findChildViewUnder(width / 2f, height / 2f)
        val pos = center?.let { getChildViewHolder(it) }?.absoluteAdapterPosition ?: -1
        if (pos >= 0 && pos < ((adapter as BindArgs?)?.pageCount ?: 0)) return pos
        // Only the centre hit is checked against pageCount. The fallbacks return whatever the
        // layout manager reports, including NO_POSITION (-1) when nothing is visible.
        val first = lm.findFirstCompletelyVisibleItemPosition()
        if (first != RecyclerView.NO_POSITION) return first
        return lm.findFirstVisibleItemPosition()
    }

    fun currentPanel(): PanelReaderView? {
        val lm = layoutManager as? LinearLayoutManager ?: return null
        // An unknown page (-1) is clamped to 0, so before layout this looks up position 0.
        return lm.findViewByPosition(currentPageIndex().coerceAtLeast(0)) as? PanelReaderView
    }

    override fun notifyZoomGesture() { onUserZoomGesture?.invoke() }

    override fun fireHoldZoomStart() { onHoldZoomStart?.invoke() }

    /** A held panel being zoomed/panned claims the gesture: never intercept it,
     *  so the page swipe/scroll cannot steal edge input from a zoomed panel. */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // Gestures with two or more pointers are never intercepted here.
        if (e.getPointerCount() >= 2) return false

        // down* drives the intercept distance checks. start* and touchStartPage drive the edge and
        // boundary checks. All per-gesture flags reset here.
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX(); downY = e.getY()
            startX = e.getX(); startY = e.getY()
            touchStartPage = currentPageIndex(); upGestureConsumed = false; edgeSwipeConsumed = false
            horizontalSwipeActive = false
            return super.onInterceptTouchEvent(e)
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            checkBoundarySwipe(e)
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            handleEdgeSwipe(e)
        }

        val panel = currentPanel()
        // For example, with bitmap width 800, baseScaleX 1.5, zoom 2 and panel width 1000, maxPan
        // is (2400 - 1000) / 2 = 700 and the threshold is 50. Swiping next with panX 0 leaves 700
        // of pan, so the panel keeps the gesture. With panX -660 only 40 is left, so the pager may
        // take it.
        if (panel != null && panel.canPanInDirection(true)) {
            val dx = Math.abs(e.getX() - downX)
            val dy = Math.abs(e.getY() - downY)
            // Drags shorter than 24 px, or more vertical than horizontal, stay with the panel.
            if (dx < 24f || dx < dy) return false
            val swipeNext = e.x < downX
            val bitmap = panel.pageBitmap
            if (bitmap != null) {
                // An immersive panel that is not held never lets the pager intercept.
                if (panel.panelImmersive && !panel.immersiveHeld) return false
                var maxPan = (bitmap.width * panel.baseScaleX * panel.currentZoom - panel.width) / 2f
                if (maxPan < 0f) maxPan = 0f
                val currentPan = if (swipeNext) maxPan + panel.panX else maxPan - panel.panX
                val thresholdPan = panel.width * 0.05f
                if (currentPan > thresholdPan) return false
            }
        }

        // With page turns set to NONE, the first horizontal move past 24 px turns exactly once per
        // gesture, and horizontalSwipeActive blocks any repeat.
        if (uiConfig.pageTurnMode == PageTurnMode.NONE && !horizontalSwipeActive && e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            val dx = e.getX() - downX
            val dy = e.getY() - downY
            if (Math.abs(dx) >= 24f && Math.abs(dx) > Math.abs(dy)) {
                horizontalSwipeActive = true
                onUserSwipeTurn?.invoke()
                // In LTR a leftward drag (dx < 0) is forward, and RTL flips this. A forward turn
                // marks the UP as consumed, because turnForward already reports the last-page
                // boundary. A backward turn leaves the UP check free to report the first-page
                // boundary.
                val forward = dx * (if (uiConfig.rtl) -1 else 1) < 0f
                if (forward) {
                    upGestureConsumed = true
                    turnForward()
                } else {
                    val previous = currentPageIndex() - 1
                    if (previous >= 0) turnToPage(previous)
                }
                return true
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    private var upGestureConsumed = false
    private var edgeSwipeConsumed = false
    private var horizontalSwipeActive = false
    private var startX = 0f
    private var startY = 0f
    private var downX = 0f
    private var downY = 0f

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Once an instant swipe has turned the page, every later event in the gesture is consumed
        // here. UP runs the boundary check, and both UP and CANCEL clear the flag.
        if (uiConfig.pageTurnMode == PageTurnMode.NONE && horizontalSwipeActive) {
            when (event.actionMasked) {
                MotionEvent.ACTION_UP -> {
                    checkBoundarySwipe(event)
                    horizontalSwipeActive = false
                }
                MotionEvent.ACTION_CANCEL -> horizontalSwipeActive = false
            }
            return true
        }
        val panel = currentPanel()
        // Multi-touch goes to the current panel, in the panel's own coordinates.
        if (event.pointerCount >= 2 && panel != null) {
            // The pager's scroll is stopped so a pinch does not compete with a fling. The panel
            // gets a shifted copy of the event, which is recycled even if the panel throws.
            stopScroll()
            val translated = MotionEvent.obtain(event)
            translated.offsetLocation(-panel.left.toFloat(), -panel.top.toFloat())
            try { panel.onTouchEvent(translated) } finally { translated.recycle() }
            return true
        }

        val action = event.actionMasked
        if (action == MotionEvent.ACTION_UP) {
            // Final boundary check at ACTION_UP
            checkBoundarySwipe(event)
        } else if (action == MotionEvent.ACTION_MOVE) {
            handleEdgeSwipe(event)
        } else if (action == MotionEvent.ACTION_DOWN) {
            upGestureConsumed = false
            edgeSwipeConsumed = false
            horizontalSwipeActive = false
            startX = event.getX()
            startY = event.getY()
            touchStartPage = currentPageIndex()
        }
        return super.onTouchEvent(event)
    }

    fun checkBoundarySwipe(event: MotionEvent) {
        // The flag is set before the handler check, so each gesture is evaluated at most once,
        // even when no handler is set.
        if (upGestureConsumed) return
        upGestureConsumed = true
        val handler = onBoundarySwipe ?: return

        val x = event.getX()
        val y = event.getY()
        val deltaX = x - startX
        val deltaY = y - startY

        // Only horizontal boundary swipe is treated as page-edge overscroll.
        if (Math.abs(deltaX) < 96f || Math.abs(deltaX) <= Math.abs(deltaY)) return

        // Needs a known start page
        if (touchStartPage == -1) return

        // Must end at boundary (current page same as start page, meaning no scroll happened)
        val currentPage = currentPageIndex()
        if (currentPage != touchStartPage) return  // Page changed = successful scroll, not boundary swipe

        // Swipe against the reading direction means "next".
        val direction = if (uiConfig.rtl) -1 else 1
        // For example, in LTR, a start at 500 and an end at 350 give deltaX -150, which clears the
        // 96 px minimum. hasNext is true, so the handler fires only if canScrollHorizontally(1) is
        // false, meaning the last page is already showing.
        val hasNext = deltaX * direction < 0f

        if (hasNext) {
            if (canScrollHorizontally(direction)) return
        } else {
            if (canScrollHorizontally(-direction)) return
        }

        handler.invoke(hasNext)
    }

    fun handleEdgeSwipe(event: MotionEvent) {
        // Uses a 24 px threshold, lower than checkBoundarySwipe's 96 px. The first move that
        // pushes against an edge the pager cannot leave fires onUserScroll once per gesture.
        if (edgeSwipeConsumed) return

        val deltaX = event.getX() - startX
        val deltaY = event.getY() - startY
        if (Math.abs(deltaX) < 24f || Math.abs(deltaX) <= Math.abs(deltaY)) return

        val direction = if (uiConfig.rtl) -1 else 1
        val gesture = deltaX * direction
        val hasNext = gesture < 0f
        
        // The direction test is the same as in checkBoundarySwipe: a drag against the reading
        // direction asks for the next page.
        val canMove = if (hasNext) {
            canScrollHorizontally(direction)
        } else {
            canScrollHorizontally(-direction)
        }
        
        if (!canMove) {
            edgeSwipeConsumed = true
            onUserScroll?.invoke()
        }
    }
}
