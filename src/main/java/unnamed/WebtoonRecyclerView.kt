/*
 * Presents a vertical webtoon strip on a RecyclerView whose children are PanelReaderView tiles,
 * and routes reader config, zoom and touch to those tiles. Config changes made through setUiConfig
 * are forced to vertical fit-width and re-applied to every attached tile by applyConfigToTile;
 * newly bound tiles get the same treatment through bindTile. setZoom, applyZoomScale and the
 * hold-zoom start, settle and cancel paths change currentScale while keeping one page point fixed
 * on screen. onInterceptTouchEvent decides between a horizontal gutter pan, leaving the move to a
 * tile that can pan its own image, and plain list scrolling; onTouchEvent then runs the drag, the
 * fling and the hold-zoom release. horizontalOffset, tileOffsetX/Y and currentScale are shared by
 * all of these paths, and close resets them.
 */
package unnamed

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import android.widget.OverScroller

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.LayoutManager

import com.brabenia.reader.ui.WebtoonLayoutManager

import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import unnamed.OneShotPreDrawListener as ScalePreDrawListener
import unnamed.PreviewLoopTask as TaskRunnable

/**
 * Acts as both PageHost and ReaderConfig, so the viewer drives it through the overrides below and
 * tiles read settings back through config and the panel* properties.
 */
class WebtoonRecyclerView(context: Context) :
    RecyclerView(context), PageHost, ReaderConfig {

    /**
     * The setter is internal, so code outside the module changes config through setUiConfig or
     * applyConfig, which apply the webtoon overrides and refresh the tiles.
     */
    override var uiConfig: ReaderUiConfig = ReaderUiConfig(vertical = true, zoomMode = ZoomMode.FIT_WIDTH)
        internal set

    /** 웹툰은 항상 세로 + 가로 맞춤으로 고정. */
    fun setUiConfig(cy: ReaderUiConfig) {
        // Whatever the caller passes, vertical and zoomMode are overwritten; a config asking for
        // another zoom mode still ends up as FIT_WIDTH.
        uiConfig = cy.copy(vertical = true, zoomMode = ZoomMode.FIT_WIDTH)
        // Only tiles attached right now are refreshed; tiles bound later pick up the config
        // through bindTile.
        for (i in 0 until getChildCount()) (getChildAt(i) as? PanelReaderView)?.let { applyConfigToTile(it) }
    }

    override var onCenterTap: (() -> Unit)? = null
    override var onLongPressPage: ((Int, PointF) -> Unit)? = null
    var externalEdgeTap: ((Boolean) -> Unit)? = null

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Incremented by beginLoad and close; beginLoad hands the new value to the job it launches.
     */
    var layoutGeneration = 0

    private var pendingIndex = -1
    private val relayoutTask = RelayoutTask(this, 11)
    val hideTask = TaskRunnable(this, 25)
    var pendingOffset = 0f
    var autoScrollSpeed = 0f
    var autoScrollStartTime = 0L
    var autoScrollTicks = 0
    /**
     * Page under the viewport centre at ACTION_DOWN; checkBoundarySwipe drops the gesture if the
     * page has changed since.
     */
    private var downPageIndex = -1
    var onPageSettled: ((Int) -> Unit)? = null
    /** 사용자가 손가락으로 웹툰을 움직였을 때 발사. */
    var onUserScroll: (() -> Unit)? = null
    /** 웹툰 끝에서의 세로 스와이프. down=true면 아래쪽 끝. */
    var onBoundarySwipe: ((Boolean) -> Unit)? = null
    var onAutoScrollEnd: (() -> Unit)? = null
    /**
     * Reset on each ACTION_DOWN so checkBoundarySwipe decides at most once per gesture.
     */
    private var edgeSwipeChecked = false
    /** 이번 터치로 onUserScroll 발사 여부 — 1회만 */
    private var userScrollNotified = false
    /**
     * Last page reported by notifyPageChanged, -1 until the first report; compared there so
     * onPageSettled fires only on a change.
     */
    @JvmField var currentPageIndex = -1
    /**
     * Live zoom multiplier on top of uiConfig.webtoonScale; 1 means no extra zoom, and the
     * effective zoom is their product, as getMaxHorizontalOffset computes it.
     */
    @JvmField var currentScale = 1f
    @JvmField var preDrawListener: ScalePreDrawListener? = null
    /**
     * Shared horizontal pan of all tiles, kept within plus or minus getMaxHorizontalOffset by
     * setHorizontalOffset.
     */
    private var horizontalOffset = 0f
    /**
     * The offset a tile actually accepted on its last update; the drag code compares it before and
     * after to move tileOffsetX only by what clamping let through.
     */
    var prevTileOffset = 0f
    @JvmField var dragging = false
    private var dragStartX = 0f
    private var dragStartY = 0f
    private var velocityTracker: VelocityTracker? = null
    val overScroller: OverScroller = OverScroller(context)

    var flingAnimator: ValueAnimator? = null
    private val minFlingVelocity: Int = ViewConfiguration.get(context).scaledMinimumFlingVelocity
    private var touchStartX = 0f
    private var touchStartY = 0f
    private var downX = 0f
    private var downY = 0f

    /**
     * While either flag is set, both touch handlers consume the event before any other logic;
     * onTouchEvent clears both on ACTION_UP or ACTION_CANCEL.
     */
    @JvmField var suppressTouch = false
    @JvmField var suppressTouchEnd = false

    /** 홀드 줌 시작 시 호출. */
    var onHoldZoomStart: (() -> Unit)? = null

    /**
     * Quick scale is off, so a double-tap-and-drag does not start scaling; the detector is fed on
     * ACTION_DOWN in interception and on each multi-touch or suppressed event in onTouchEvent.
     */
    private val scaleDetector: ScaleGestureDetector =
        ScaleGestureDetector(context, ZoomGestureListener(this, 6)).apply { setQuickScaleEnabled(false) }
    /**
     * Set by startHoldZoom; cleared by finishHoldZoom, by a multi-touch or suppressed stream in
     * interception, and on detach.
     */
    private var holdZooming = false
    /**
     * Page anchor and its on-screen Y taken at hold start; the cancel path puts the same page
     * point back at holdAnchorY.
     */
    private var holdAnchor: PageAnchor? = null
    private var holdAnchorY = 0f
    /**
     * Target live scale for the hold zoom, expressed relative to uiConfig.webtoonScale.
     */
    var holdZoomFactor = 1f
    var holdStartOffset = 0f
    /**
     * Accumulated texture pan pushed to every tile; zeroed when a hold zoom starts or setZoom
     * lands at 1.001 or below.
     */
    var tileOffsetX = 0f
    var tileOffsetY = 0f
    var zoomAnimator: ValueAnimator? = null
    var settleAnimator: ValueAnimator? = null

    var onWebtoonScale: ((Float) -> Unit)? = null

    override val view: WebtoonRecyclerView get() = this

    /**
     * Webtoon mode reports fixed panel settings: no cinematic style, not immersive, speed factor 1
     * and no window provider.
     */
    override val panelCineStyle: Int get() = 0

    override val panelCinematic: Boolean get() = false

    override val panelImmersive: Boolean get() = false

    override val panelSpeedFactor: Float get() = 1.0f

    override val panelWindowProvider: ((Int) -> Any?)? get() = null

    init {
        val manager: LayoutManager = WebtoonLayoutManager(1, false)
        // 아이템 프리페치 끔
        manager.isItemPrefetchEnabled = false
        setLayoutManager(manager)
        // Fixed size lets adapter content changes skip re-measuring this view, and with no item
        // animator, rebinding tiles does not animate.
        setHasFixedSize(true)
        setItemViewCacheSize(4)
        setItemAnimator(null)

        F(ScrollListener(this, 2))

        addOnChildAttachStateChangeListener(ChildStateListener(this, 1))
    }

    /**
     * Goes through setZoom with detectGesture true, so onWebtoonScale is notified.
     */
    override fun setWebtoonScale(scale: Float) = setZoom(scale, true)

    /** The viewer's names (PageHost) for the two members above that the file's own lines call. */
    override fun applyConfig(newConfig: ReaderUiConfig) = setUiConfig(newConfig)

    override fun scrollToPage(index: Int) = scrollToPageIndex(index)

    /**
     * Sends the same texture offset to every attached tile; tiles attached later get tileOffsetX/Y
     * from applyConfigToTile.
     */
    fun setTileOffsets(x: Float, y: Float) {
        for (i in 0 until childCount) {
            (getChildAt(i) as? PanelReaderView)?.setTextureOffset(x, y)
        }
    }

    fun applyConfigToTile(tile: PanelReaderView) {
        tile.wrapByAspect = true
        tile.zoomMode = ZoomMode.FIT_WIDTH
        // focusMode ordinal 0 follows the reading direction, right for RTL and left otherwise;
        // ordinals above 3 throw.
        tile.initialFocus = when (uiConfig.focusMode.ordinal) {
            0 -> if (uiConfig.rtl) FocusSide.RIGHT else FocusSide.LEFT
            1 -> FocusSide.LEFT
            2 -> FocusSide.RIGHT
            3 -> FocusSide.CENTER
            else -> throw NoWhenBranchMatchedException()
        }
        tile.bgColor = uiConfig.background
        tile.setGrayscale(uiConfig.eink)
        tile.eink = uiConfig.eink
        tile.setPaperTexture(uiConfig.paperTexture, uiConfig.paperStrength)
        tile.holdZoomEnabled = uiConfig.holdZoomEnabled
        tile.holdZoomFactor = uiConfig.holdZoomFactor
        // 종이 톤: 단계(yellowedMode) → yellowWeight
        tile.setYellowWeight(when (uiConfig.yellowedMode) {
            "light" -> 0.45f
            "deep" -> 0.85f
            "heavy" -> 2.0f
            else -> 0f
        })
        // Relayout only when the scale really changed, since requestLayout forces a new measure of
        // the tile.
        if (tile.webtoonScale != uiConfig.webtoonScale) {
            tile.webtoonScale = uiConfig.webtoonScale
            tile.requestLayout()
        }
        if (tile.webtoonSidePadding != uiConfig.webtoonSidePadding) tile.webtoonSidePadding = uiConfig.webtoonSidePadding
        tile.readingRtl = uiConfig.rtl
        tile.tapZones = uiConfig.tapZones
        tile.viewportTapZones = true
        tile.webtoonMinFitWidth = uiConfig.webtoonMinFitWidth
        // Re-applies the live zoom and the shared offsets, so a recycled or newly attached tile
        // matches its neighbours.
        tile.setWebtoonLiveLayout(currentScale)
        tile.setWebtoonTileOffset(horizontalOffset)
        // Records the offset this tile accepted, which the drag code and setHorizontalOffset
        // compare against.
        prevTileOffset = tile.webtoonTileOffset
        tile.setTextureOffset(tileOffsetX, tileOffsetY)
    }

    fun scrollToPageIndex(index: Int) {
        // A negative index is clamped to 0; nothing happens without a LinearLayoutManager.
        getLayoutManager().let { it as? LinearLayoutManager ?: return }.b1(if (index < 0) 0 else index, 0)
    }

    override fun invalidatePage(key: TileKey) {
        for (i in 0 until childCount) {
            (getChildAt(i) as? PanelReaderView)?.let {
                // Matches on page number only, so every attached tile showing that page is
                // redrawn, whatever else the key holds.
                if (key.page == it.pageIndex) {
                    it.invalidate()
                }
            }
        }
    }

    /**
     * Page indices outside 0 until pageCount are ignored; the jump happens now, and the posted
     * runnable runs later on the UI thread, after this call returns.
     */
    override fun restorePosition(position: ViewerAnchor) {
        val adapter = adapter ?: return
        val ab = adapter as BindArgs
        val index = position.page.index
        if (index >= 0 && index < ab.pageCount) {
            scrollToPageIndex(index)
            post(PageAnchorRunnable(this, position, 12))
        }
    }

    /**
     * Returns null before the view has a size, when no tile is found at or near the centre, or
     * when the tile's adapter position is out of range.
     */
    override fun capturePosition(): ViewerAnchor? {
        if (width <= 0 || height <= 0) return null
        val centerX = getWidth() / 2f
        val centerY = getHeight() / 2f
        var tile = a0(centerX, centerY) as? PanelReaderView
        if (tile == null) {
            // Falls back to the tile of the current page index when no tile is hit at the centre
            // point.
            tile = findCenteredTile()
            if (tile == null) return null
        }
        val holder = getChildViewHolder(tile)
        val position = holder?.absoluteAdapterPosition ?: -1
        val ab = adapter as? BindArgs ?: return null
        if (position < 0 || position >= ab.pageCount) return null
        val pageRef = ab.getPage(position)
        // Share of the tile above the centre line, e.g. tile top -200, height 1000, centre 500
        // gives (500 + 200) / 1000 = 0.7; clamped to 0..1, and 0.5 if the tile has no height.
        val fraction = if (tile.getHeight() > 0) ((centerY - tile.getTop()) / tile.getHeight()).coerceIn(0.0f, 1.0f) else 0.5f
        val point = PointF()
        tile.mapScreenToPage(centerX - tile.getLeft(), centerY - tile.getTop(), point)
        // The page point is kept only when mapScreenToPage left neither coordinate NaN.
        val source = if (!point.x.isNaN() && !point.y.isNaN()) point else null
        return ViewerAnchor(pageRef, fraction, source)
    }

    /**
     * Repacks the controller's source, scope, preview cache and start page into a BookSource2 and
     * delegates.
     */
    override fun beginLoad(state: AnnotationController) = beginLoad(BookSource2(state.source, state.scope, state.previewCache, state.startPage))

    fun beginLoad(bj: BookSource2) {
        // Incrementing before the launch gives each load its own generation number.
        layoutGeneration++
        val generation = layoutGeneration
        bj.scope.launch(block = PageRenderJob2(generation, this, bj, null))
    }

    /**
     * Clears only the live multiplier; uiConfig.webtoonScale is left as it is.
     */
    fun resetZoom() {
        currentScale = 1f
        for (i in 0 until getChildCount()) {
            (getChildAt(i) as? PanelReaderView)?.setWebtoonLiveLayout(1f)
        }
        invalidate()
    }

    /**
     * Null when there is no BindArgs adapter or the current index lies outside its pages.
     */
    override fun current(): PageRef? {
        val currentPageIndex = getCurrentPageIndex()
        val adapter = getAdapter()
        val ab = adapter as? BindArgs
        if (ab == null || currentPageIndex < 0 || currentPageIndex >= ab.pageCount) return null
        return ab.getPage(currentPageIndex)
    }

    /**
     * Returns false without moving when already at that end. The step is 80% of the height, e.g.
     * height 2000 gives 1600 px forward or -1600 back; webtoonTurnAnim ordinal 0 jumps with
     * scrollBy, while 1 and 2 pass 380 and 700 to D0.
     */
    fun scrollByPage(forward: Boolean): Boolean {
        val mDirection = if (forward) 1 else -1
        if (!canScrollVertically(mDirection)) return false
        val distance = (getHeight() * 0.8f).roundToInt() * mDirection
        when (uiConfig.webtoonTurnAnim.ordinal) {
            0 -> scrollBy(0, distance)
            1 -> D0(0, distance, 380, false)
            2 -> D0(0, distance, 700, false)
            else -> throw NoWhenBranchMatchedException()
        }
        return true
    }

    /**
     * Sets the configured scale and folds any live zoom back to 1, keeping the page point at the
     * viewport centre where it was.
     */
    fun setZoom(scale: Float, detectGesture: Boolean) {
        val oldConfiguredScale = uiConfig.webtoonScale
        // Old effective zoom is live times configured, floored at 0.01 so the ratio below stays
        // finite.
        val oldScale = currentScale * oldConfiguredScale
        val safeOldScale = if (oldScale < 0.01f) 0.01f else oldScale
        val scaleChanged = Math.abs(scale - oldConfiguredScale) > 0.001f
        // An anchor is taken only when something will move: the configured scale changes by more
        // than 0.001 or a live zoom is active.
        val autoAnchor = if (scaleChanged || Math.abs(currentScale - 1f) > 0.001f) findAnchorAt(getHeight() / 2f) else null
        currentScale = 1f
        for (i in 0 until getChildCount()) {
            (getChildAt(i) as? PanelReaderView)?.let {
                it.setWebtoonLiveLayout(1f)
                it.setTileScaleHint(1f)
            }
        }
        if (scaleChanged) {
            // Any earlier listener is removed before adding the new one, so this path keeps at
            // most one registered.
            val k0 = preDrawListener
            if (k0 != null && viewTreeObserver.isAlive) {
                viewTreeObserver.removeOnPreDrawListener(k0)
            }
            val b1 = ScalePreDrawListener(this)
            preDrawListener = b1
            viewTreeObserver.addOnPreDrawListener(b1)
        }
        // setUiConfig re-applies to every tile, and tiles whose webtoonScale differs request a
        // layout.
        setUiConfig(uiConfig.copy(webtoonScale = scale))
        // Re-clamps the pan, because the maximum offset depends on webtoonScale.
        setHorizontalOffset(horizontalOffset)
        if (scale <= 1.001f) {
            tileOffsetX = 0f
            tileOffsetY = 0f
            setTileOffsets(0f, 0f)
        }
        // E.g. live 1.5 with configured 1.0, then setZoom(2.0): ratio = 2.0 / 1.5 ≈ 1.33, so an
        // anchor on a 1000 px tile at fraction 0.4 in a 1600 px view gets targetY = 800 - 1333 ×
        // 0.4 ≈ 267.
        val ratio = scale / safeOldScale
        if (autoAnchor != null) {
            val targetY = (getHeight() / 2f) - (autoAnchor.height * ratio) * autoAnchor.fraction
            val manager = getLayoutManager() as? LinearLayoutManager
            if (manager != null) {
                manager.b1(autoAnchor.position, targetY.roundToInt())
            }
        }
        // onWebtoonScale fires only when detectGesture is true.
        if (detectGesture) onWebtoonScale?.invoke(scale)
    }

    /**
     * Uses the tile under the horizontal centre at y, or else the current page's tile, and records
     * its adapter position, height and the clamped fraction of y within it; null if the view or
     * tile has no height or the position is -1.
     */
    private fun findAnchorAt(y: Float): PageAnchor? {
        if (getHeight() <= 0) return null
        var tile: View? = a0(getWidth() / 2f, y)
        if (tile == null) { tile = findCenteredTile(); if (tile == null) return null }
        val holder = getChildViewHolder(tile)
        val index = holder?.absoluteAdapterPosition ?: -1
        if (index != -1 && tile.getHeight() > 0)
            return PageAnchor(index, tile.getHeight(), ((y - tile.getTop()) / tile.getHeight()).coerceIn(0f, 1f))
        return null
    }

    /**
     * Sets the live zoom everywhere and places the anchor page so its point lands at anchorY, e.g.
     * height 1000, fraction 0.5, anchorY 900, newLayout 2 gives 900 - 1000 = -100.
     */
    fun applyZoomAnchor(newLayout: Float, anchor: PageAnchor, anchorY: Float) {
        currentScale = newLayout
        for (i in 0 until childCount) (getChildAt(i) as? PanelReaderView)?.setWebtoonLiveLayout(newLayout)
        val targetY = (anchorY - anchor.height * newLayout * anchor.fraction).roundToInt()
        (layoutManager as? LinearLayoutManager)?.b1(anchor.position, targetY)
    }

    /**
     * Stops both zoom animators; cancel() on a ValueAnimator also delivers onAnimationEnd to its
     * listeners.
     */
    fun cancelAnimators() {
        zoomAnimator?.cancel(); zoomAnimator = null; settleAnimator?.cancel(); settleAnimator = null
    }

    /**
     * Live zoom path used by onLiveScale: unlike setZoom it leaves uiConfig.webtoonScale alone and
     * re-anchors the centre page by the ratio of live scales, e.g. 1.0 to 1.25 scales the anchor's
     * offset by 1.25.
     */
    fun applyZoomScale(g: Float) {
        (adapter as? BindArgs)?.setCurrentPage(getCurrentPageIndex())
        val previousScale = currentScale
        val oldScale = if (previousScale < 0.01f) 0.01f else previousScale
        val autoAnchor = if (Math.abs(g - previousScale) > 0.0001f) findAnchorAt(getHeight() / 2f) else null
        currentScale = g
        for (i in 0 until getChildCount()) {
            (getChildAt(i) as? PanelReaderView)?.let {
                it.setWebtoonLiveLayout(g)
                it.setTileScaleHint(g)
            }
        }
        if (autoAnchor != null) {
            val ratio = g / oldScale
            val targetY = (getHeight() / 2f) - (autoAnchor.height * ratio) * autoAnchor.fraction
            (getLayoutManager() as? LinearLayoutManager)?.b1(autoAnchor.position, targetY.roundToInt())
        }
    }

    /** 홀드 줌 종료 — 1배로 되돌리는 애니메이션. */
    private fun finishHoldZoom() {
        // Deferred while a drag runs; that drag's ACTION_UP or ACTION_CANCEL clears dragging and
        // calls this again.
        if (!holdZooming || dragging) return
        holdZooming = false
        val anchor = holdAnchor ?: return
        zoomAnimator?.cancel(); zoomAnimator = null
        val tile = (layoutManager as? LinearLayoutManager)?.q(anchor.position) as? PanelReaderView
        // If the anchor tile is not attached or has no height, the zoom snaps back at once instead
        // of animating.
        if (tile == null || tile.getHeight() <= 0) { cancelHoldZoom(); return }
        // Current screen Y of the anchored point, handed to SettleUpdateListener with the starting
        // pan and texture offsets.
        val targetY = tile.getHeight() * anchor.fraction + tile.getTop()
        val startScale = (if (currentScale < 0.01f) 0.01f else currentScale)
        val startX = horizontalOffset; val startY = tileOffsetX; val startTileY = tileOffsetY
        // Animates the live scale from its current value, floored at 0.01, down to 1 over 200 ms;
        // kept as settleAnimator so a new hold or a large move can cut it short.
        val animator = ValueAnimator.ofFloat(startScale, 1f).apply {
            duration = 200; interpolator = DecelerateInterpolator()
            addUpdateListener(SettleUpdateListener(targetY, this@WebtoonRecyclerView, anchor, startX, startY, startTileY))
            addListener(ZoomEndListener(this@WebtoonRecyclerView, 0))
        }
        settleAnimator = animator
        animator.start()
    }

    /** 홀드 줌 취소 — 즉시 원래 배율로. */
    private fun cancelHoldZoom() {
        // Without an anchor there is nothing to restore, so it only stops the animators.
        val anchor = holdAnchor ?: run { cancelAnimators(); return }
        settleAnimator?.cancel(); settleAnimator = null
        // Back to live scale 1 with the anchored point at holdAnchorY, then the pan from before
        // the hold and zero texture offsets.
        applyZoomAnchor(1f, anchor, anchorY = holdAnchorY)
        setHorizontalOffset(holdStartOffset)
        setTileOffsets(0f, 0f)
        setHoldTileHint(1f)
    }

    fun setHoldTileHint(f: Float) {
        for (i in 0 until getChildCount()) (getChildAt(i) as? PanelReaderView)?.setTileScaleHint(f)
    }

    /**
     * Fires onBoundarySwipe when the finger moved at least 96 px, mostly vertically, the centre
     * page is the same as at ACTION_DOWN, and the list cannot scroll further that way; e.g. dy
     * -150, dx 20 at the bottom end reports down = true.
     */
    private fun checkBoundarySwipe(e: MotionEvent) {
        if (edgeSwipeChecked) return
        // Marked before the checks, so a rejected gesture is not looked at again when the other
        // handler sees the same ACTION_UP.
        edgeSwipeChecked = true
        val dx = e.x - downX
        val dy = e.y - downY
        val cb = onBoundarySwipe ?: return
        if (Math.abs(dy) < 96f || Math.abs(dy) <= Math.abs(dx)) return
        if (downPageIndex == -1) return
        if (getCurrentPageIndex() != downPageIndex) return // 이미 페이지가 넘어감
        val down = dy < 0f
        val atEnd = if (down) !canScrollVertically(1) else !canScrollVertically(-1)
        if (atEnd) cb.invoke(down)
    }

    /**
     * Fires onUserScroll once per gesture, only when a move of at least 24 px, mostly vertical,
     * pushes toward an end the list cannot scroll past.
     */
    private fun checkUserScroll(e: MotionEvent) {
        if (userScrollNotified) return
        val ux = e.x - downX
        val uy = e.y - downY
        if (Math.abs(uy) < 24f || Math.abs(uy) <= Math.abs(ux)) return
        val atEnd = if (uy < 0f) !canScrollVertically(1) else !canScrollVertically(-1)
        if (!atEnd) return
        userScrollNotified = true
        onUserScroll?.invoke()
    }

    /**
     * Creates the tracker on demand; gesture ends recycle it and null the field, so the next call
     * obtains a fresh one.
     */
    private fun obtainVelocityTracker(): VelocityTracker {
        val current = velocityTracker
        if (current == null) {
            val created = VelocityTracker.obtain()
            velocityTracker = created
            return created
        }
        return current
    }

    /** Stops a fling under way, before PageRenderer starts the auto-scroll. */
    fun stopAutoScroll() {
        cancelFling()
        stopScroll()
    }

    /**
     * Stops the horizontal fling: both its animator and the OverScroller filled in onTouchEvent.
     */
    private fun cancelFling() {
        flingAnimator?.cancel()
        flingAnimator = null
        overScroller.forceFinished(true)
    }

    /**
     * Looks up the tile for the current page index, using 0 when it is unknown; null when that
     * page is not attached.
     */
    private fun findCenteredTile(): PanelReaderView? {
        val manager = getLayoutManager() as? LinearLayoutManager ?: return null
        val currentPageIndex = getCurrentPageIndex()
        return manager.q(if (currentPageIndex < 0) 0 else currentPageIndex) as? PanelReaderView
    }

    /**
     * Half of how much the zoomed content is wider than the view, or 0. Side padding is clamped to
     * 0..0.25 and passed to MiscUtils.computeOffset with the width; if that gave 1080 for a 1080
     * px view at zoom 1.5, the content is 1620 wide and the maximum is 270.
     */
    private fun getMaxHorizontalOffset(): Float {
        val width = getWidth()
        val scale = uiConfig.webtoonSidePadding
        val zoom = uiConfig.webtoonScale * currentScale
        if (width <= 0) return 0f
        val f = scale.coerceIn(0.0f, 0.25f)
        val f2 = width.toFloat()
        val computedWidth = MiscUtils.computeOffset(f, 2.0f, 1.0f, f2) * (if (zoom < 0.01f) 0.01f else zoom)
        val pad = (computedWidth - f2) / 2.0f
        return if (pad < 0) 0f else pad
    }

    /**
     * Clamps first, e.g. with a maximum of 270 a request of 400 becomes 270 and -500 becomes -270,
     * then updates each tile; prevTileOffset ends as the last tile's accepted value.
     */
    fun setHorizontalOffset(offset: Float) {
        val maxOffset = getMaxHorizontalOffset()
        horizontalOffset = offset.coerceIn(-maxOffset, maxOffset)
        for (i in 0 until getChildCount()) {
            val tile = getChildAt(i) as? PanelReaderView ?: continue
            tile.setWebtoonTileOffset(horizontalOffset)
            prevTileOffset = tile.webtoonTileOffset
        }
    }

    /**
     * Reports only real changes: -1 or the already reported index is ignored, so repeated calls
     * within one page fire onPageSettled once.
     */
    fun notifyPageChanged() {
        val currentPageIndex = getCurrentPageIndex()
        if (currentPageIndex != -1 && currentPageIndex != this.currentPageIndex) {
            this.currentPageIndex = currentPageIndex
            (adapter as? BindArgs)?.setCurrentPage(currentPageIndex)
            onPageSettled?.invoke(currentPageIndex)
        }
    }

    /**
     * Prefers the child under the viewport centre if its position is within pageCount, then the
     * first fully visible item, then what M0 returns; -1 without a LinearLayoutManager.
     */
    private fun getCurrentPageIndex(): Int {
        val manager = getLayoutManager() as? LinearLayoutManager ?: return -1
        val holder = a0(getWidth() / 2f, getHeight() / 2f)?.let { getChildViewHolder(it) }
        val index = holder?.absoluteAdapterPosition ?: -1
        val validIndex = index.takeIf { it >= 0 && it < (adapter?.let { ad -> (ad as BindArgs).pageCount } ?: 0) }
        if (validIndex != null) return validIndex

        val firstIndex = manager.findFirstCompletelyVisibleItemPosition()
        val safeFirstIndex = firstIndex.takeIf { it != -1 }
        if (safeFirstIndex != null) {
            return safeFirstIndex
        }

        return manager.M0()
    }

    override val config: ReaderUiConfig get() {
        return uiConfig
    }

    override fun onEdgeTap(z: Boolean) {
        externalEdgeTap?.invoke(z)
    }

    /**
     * Anchors at the pressed point in this view's coordinates (offsetY is measured from the tile
     * top) and animates the live scale up over 250 ms.
     */
    override fun startHoldZoom(offsetY: Float, tile: PanelReaderView) {
        tile.left
        val anchorY = offsetY + tile.top
        // Ignored while a hold zoom runs or a pinch is in progress.
        if (holdZooming || scaleDetector.isInProgress) return
        // A previous release that is still settling is snapped back first.
        if (settleAnimator != null) cancelHoldZoom()
        H0()
        val anchor = findAnchorAt(anchorY) ?: return
        holdAnchor = anchor
        holdAnchorY = anchorY
        // E.g. webtoonScale 1.0 with factor 5 clamps to 3.0, giving a target of 3.0 and a live
        // factor of 3.0; webtoonScale 2.0 with factor 2.0 clamps the target 4.0 to 3.0, giving a
        // live factor of 1.5.
        val factor = uiConfig.holdZoomFactor.coerceIn(1.2f, 3.0f)
        val target = (uiConfig.webtoonScale * factor).coerceIn(0.5f, 3.0f)
        val baseScale = uiConfig.webtoonScale
        holdZoomFactor = target / (if (baseScale < 0.01f) 0.01f else baseScale)
        holdStartOffset = horizontalOffset
        tileOffsetX = 0f
        tileOffsetY = 0f
        setTileOffsets(0f, 0f)
        holdZooming = true
        onHoldZoomStart?.invoke()
        (adapter as? BindArgs)?.setCurrentPage(getCurrentPageIndex())
        val startScale = currentScale
        val animator = ValueAnimator.ofFloat(if (startScale < 0.01f) 0.01f else startScale, holdZoomFactor).apply {
            duration = 250; interpolator = DecelerateInterpolator()
            addUpdateListener(SizeAnimationListener(this@WebtoonRecyclerView, anchor, anchorY))
            addListener(ZoomEndListener(this@WebtoonRecyclerView, 1))
        }
        zoomAnimator = animator
        animator.start()
    }

    override fun onLiveScale(scale: Float, tile: PanelReaderView) {
        applyZoomScale(scale)
    }

    override fun onHoldRelease() {
        finishHoldZoom()
    }

    override fun bindTile(tile: PanelReaderView) {
        applyConfigToTile(tile)
    }

    /**
     * After the increment, a load started earlier no longer holds the current generation; pan,
     * fling, tracker and zoom are then cleared before the adapter is detached.
     */
    override fun close() {
        layoutGeneration++
        H0()
        removeCallbacks(hideTask)
        pendingOffset = 0f
        cancelFling()
        velocityTracker?.recycle()
        velocityTracker = null
        dragging = false
        horizontalOffset = 0f
        resetZoom()
        setAdapter(null)
    }

    /**
     * Removes the pre-draw listener only while the observer is alive, since a dead
     * ViewTreeObserver throws when used.
     */
    override fun onDetachedFromWindow() {
        val preDrawListener = preDrawListener
        if (preDrawListener != null && viewTreeObserver.isAlive) {
            viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        }
        this.preDrawListener = null
        holdZooming = false
        cancelAnimators()
        cancelFling()
        velocityTracker?.recycle()
        velocityTracker = null
        super.onDetachedFromWindow()
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // Multi-touch or suppressed streams are always taken here so onTouchEvent can feed the
        // scale detector; a running hold zoom is dropped without the settle animation.
        if (e.pointerCount >= 2 || suppressTouch || suppressTouchEnd) {
            if (holdZooming) {
                val popEvent = holdZooming
                if (popEvent && popEvent) {
                    holdZooming = false
                    cancelAnimators()
                }
            }
            return true
        }

        when (e.actionMasked) {
            // Each gesture starts fresh: flags cleared, fling stopped, new tracker, and start
            // points recorded for the 24 px slop tests and the boundary and user-scroll checks.
            MotionEvent.ACTION_DOWN -> {
                touchStartX = e.x
                touchStartY = e.y
                dragging = false
                suppressTouchEnd = false
                suppressTouch = false
                cancelFling()
                velocityTracker?.recycle()
                velocityTracker = null
                obtainVelocityTracker().addMovement(e)
                scaleDetector.onTouchEvent(e)

                downX = e.x
                downY = e.y
                downPageIndex = getCurrentPageIndex()
                edgeSwipeChecked = false
                userScrollNotified = false
                // A new press during a hold zoom starts its release.
                if (holdZooming) finishHoldZoom()
                return super.onInterceptTouchEvent(e)
            }
            MotionEvent.ACTION_UP -> {
                checkBoundarySwipe(e)
            }
            MotionEvent.ACTION_MOVE -> {
                checkUserScroll(e)
            }
        }

        // While a release is settling, a move (actionMasked 2 is ACTION_MOVE) of 24 px or more on
        // either axis snaps the zoom back at once.
        if (settleAnimator != null) {
            if (e.actionMasked == 2 && (Math.abs(e.x - touchStartX) >= 24f || Math.abs(e.y - touchStartY) >= 24f)) {
                cancelHoldZoom()
            }
        }

        val tile = findCenteredTile()
        // A tile that is pinching or panning keeps the gesture.
        if (tile != null && (tile.isPinching || tile.isPanning)) return false

        val margin = 24f
        // 거터 가로 팬 ↔ 텍스처 팬 ↔ 리스트 스크롤 분기
        if (!holdZooming || e.actionMasked != 2) {
            val xVelocity = getMaxHorizontalOffset()
            // The gutter pan is claimed once the move passes 24 px on either axis and there is
            // more than 1 px of horizontal room.
            if (xVelocity > 1f && e.actionMasked == 2 && (Math.abs(e.x - touchStartX) >= margin || Math.abs(e.y - touchStartY) >= margin)) {
                dragging = true
                dragStartX = e.x
                dragStartY = e.y
                obtainVelocityTracker().addMovement(e)
                H0()
                return true
            }

            if (tile != null && tile.canPanInDirection(false)) {
                val diffY = Math.abs(e.y - touchStartY)
                if (diffY < margin) return false
                val topDiff = e.y < touchStartY
                val bgColor = tile.pageBitmap
                if (bgColor != null) {
                    // Half of how much the zoomed bitmap is taller than the tile, e.g. 2000 × 0.5
                    // × 2 = 2000 against a 1200 px tile gives 400; panY is added or subtracted by
                    // drag direction, and room above 5% of the height (60 px here) keeps the move
                    // in the tile.
                    val rgba = (bgColor.height * tile.baseScaleY * tile.currentZoom - tile.getHeight()) / 2f
                    val allowed = if (rgba < 0f) 0f else rgba
                    val value = if (topDiff) allowed + tile.panY else allowed - tile.panY
                    if (value > tile.getHeight() * 0.05f) return false
                }
            }

            return super.onInterceptTouchEvent(e)
        }

        // During a hold zoom a move past 24 px becomes a drag; an unfinished zoom-in animation is
        // first jumped to its end scale.
        val bigMove = Math.abs(e.x - touchStartX) >= margin || Math.abs(e.y - touchStartY) >= margin
        if (bigMove) {
            val animator = zoomAnimator
            if (animator != null) {
                val anchor = holdAnchor
                animator.cancel()
                zoomAnimator = null
                if (anchor != null) {
                    applyZoomAnchor(holdZoomFactor, anchor, holdAnchorY)
                    setHoldTileHint(holdZoomFactor)
                }
            }
            dragging = true
            dragStartX = e.x
            dragStartY = e.y
            obtainVelocityTracker().addMovement(e)
            H0()
            return true
        }
        // Smaller moves during a hold zoom stay with the child.
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Ends any drag and feeds only the scale detector; the suppress flags clear on ACTION_UP
        // (1) or ACTION_CANCEL (3).
        if (event.pointerCount >= 2 || suppressTouch || suppressTouchEnd) {
            dragging = false
            H0()
            scaleDetector.onTouchEvent(event)
            if (event.actionMasked == 1 || event.actionMasked == 3) {
                suppressTouchEnd = false
                suppressTouch = false
            }
            return true
        }

        if (dragging) {
            val actionMasked = event.actionMasked
            if (actionMasked == 1) {
                // 홀드줌 중 손가락 업 — 즉시 해제 없이 애니메이션과 함께 마무리
                if (holdZooming) {
                    velocityTracker?.recycle()
                    velocityTracker = null
                    dragging = false
                    finishHoldZoom()
                    return true
                }
                val tracker = obtainVelocityTracker()
                tracker.addMovement(event)
                // Velocities in pixels per second.
                tracker.computeCurrentVelocity(1000)

                val velocityX = tracker.getXVelocity()
                val velocityY = tracker.getYVelocity()
                val minFlingVelocity = minFlingVelocity.toFloat()

                val canFlingY = Math.abs(velocityY) >= minFlingVelocity
                if (canFlingY) {
                    // The Y velocity is negated before it goes to g0, the same sign flip as
                    // scrollBy(0, -deltaY) while dragging.
                    g0(0, -velocityY.toInt())
                }

                val maxOffset = getMaxHorizontalOffset()
                if (maxOffset > 1f && Math.abs(velocityX) >= minFlingVelocity) {
                    // The horizontal fling starts from the current pan and is bounded by plus or
                    // minus maxOffset; a 1500 ms animator with FadeUpdateListener runs alongside
                    // it.
                    overScroller.fling(
                        horizontalOffset.toInt(),
                        0,
                        velocityX.toInt(),
                        0,
                        -maxOffset.toInt(),
                        maxOffset.toInt(),
                        0,
                        0
                    )
                    flingAnimator?.cancel()
                    flingAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                        duration = 1500
                        addUpdateListener(FadeUpdateListener(this@WebtoonRecyclerView, 2))
                    }
                    flingAnimator?.start()
                }

                velocityTracker?.recycle()
                velocityTracker = null
                dragging = false
                // Checked here too, because once a drag is claimed this ACTION_UP does not pass
                // through interception.
                checkBoundarySwipe(event)
                return true
            }
            if (actionMasked == 2) {
                obtainVelocityTracker().addMovement(event)
                // Deltas are per event, since the start point moves to each event.
                val deltaX = event.x - dragStartX
                val deltaY = event.y - dragStartY
                dragStartX = event.x
                dragStartY = event.y

                // Children leave only at the end the strip scrolls away from, so the child at the
                // other end stays attached and its top moves by exactly the scroll applied.
                val edgeChild = getChildAt(if (deltaY < 0f) childCount - 1 else 0)
                val oldTop = edgeChild?.getTop() ?: 0

                scrollBy(0, -deltaY.toInt())

                val prevOffset = prevTileOffset
                setHorizontalOffset(horizontalOffset + deltaX)
                // tileOffsetX follows only the part of deltaX that clamping allowed, e.g. already
                // at the maximum, a further +30 px leaves it unchanged.
                tileOffsetX += (prevTileOffset - prevOffset)

                val newTop = edgeChild?.getTop() ?: oldTop
                // The vertical texture offset follows that child's top. When the scroll is
                // stopped at an end, the top does not move, so the texture does not shift either.
                tileOffsetY += (newTop - oldTop)

                setTileOffsets(tileOffsetX, tileOffsetY)
                // Unlike checkUserScroll, this fires on every drag move larger than 2 px.
                if (Math.abs(deltaX) > 2f || Math.abs(deltaY) > 2f) {
                    onUserScroll?.invoke()
                }
                return true
            }
            if (actionMasked == 3) {
                velocityTracker?.recycle()
                velocityTracker = null
                dragging = false
                if (holdZooming) finishHoldZoom()
                return true
            }
        }

        // Events outside a drag track the gesture start and run the boundary and user-scroll
        // checks, then RecyclerView scrolls as usual.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                downPageIndex = getCurrentPageIndex()
                edgeSwipeChecked = false
                userScrollNotified = false
            }
            MotionEvent.ACTION_UP -> {
                checkBoundarySwipe(event)
            }
            MotionEvent.ACTION_MOVE -> {
                checkUserScroll(event)
            }
        }

        return super.onTouchEvent(event)
    }

}
