package unnamed

import android.graphics.Bitmap
import android.graphics.PointF
import android.os.SystemClock
import android.view.View
import kotlin.math.abs
import kotlin.math.sqrt

/*
 * The names the ripple page-turn view (PageFlipView) and its renderer (PageCurlRenderer) use that
 * have no file in the tree, written from their calls: the contract of the GL page viewers, the
 * turn and its settle step, the frame the view hands the renderer, and the renderer's small
 * helpers. PageFlipView's own names for some of them are import aliases there (its `PageState` is
 * the renderer, its `RenderFrame` the renderer's `PageState`, its `BookSource2` the viewers'
 * AnnotationController).
 */

/**
 * A GL page viewer the reader's container drives (PageRenderer's `rippleViewer` and flip engines),
 * as PageFlipView implements it: open a document, jump to a page, take the edge previews, the turn
 * calls (`isLooping` forward, `isDone` backward) and the listener setters.
 */
interface PageViewHost : PageHost {
    var config: ReaderUiConfig
    override val view: View

    /** True while a turn runs, a drag is under way or a turn waits for its page. */
    val isZoomed: Boolean

    fun open(source: AnnotationController)

    override fun close()

    /** Marks [page] as one whose sharper render is not wanted (until a turn completes). */
    fun setCurrentPage(page: Int)

    fun applyState(anchor: ViewerAnchor)

    fun refresh()

    /** Hands the viewer the decoded page [index]. */
    fun setPage(index: Int, bitmap: Bitmap)

    /** Jumps to page [index] without a turn. */
    fun setPage(index: Int)

    /** Turns forward; false when no turn can start. */
    fun isLooping(): Boolean

    /** Turns backward; false when no turn can start. */
    fun isDone(): Boolean

    override fun current(): PageRef?

    val currentState: ViewerAnchor?

    fun setOnPageSettled(onPageSettled: ((Int) -> Unit)?)

    fun setOnLongPressPage(onLongPressPage: ((PageRef, PointF) -> Unit)?)

    fun setOnCenterTap(onCenterTap: (() -> Unit)?)

    fun setOnUserScroll(onUserScroll: (() -> Unit)?)

    fun setOnBoundarySwipe(onBoundarySwipe: ((Boolean) -> Unit)?)

    fun setOnHoldZoomStart(onHoldZoomStart: (() -> Unit)?)

    fun setOnBoundaryPageSettled(onBoundaryPageSettled: ((Boolean) -> Unit)?)

    fun setExternalEdgeTap(handler: ((Boolean) -> Unit)?)

    /** Turns pages to and fro by themselves (the settings' preview of the turn) while [loop] is on. */
    fun setFlipPreviewLoop(loop: Boolean)

    /** True on the first ([forward] false) or last page with the neighbour chapter's preview set. */
    fun isAtEdge(forward: Boolean): Boolean

    /** True when a turn toward [forward] can start (PageRenderer's boundary turn); the edge test unless the viewer has its own. */
    fun canTurn(forward: Boolean): Boolean = isAtEdge(forward)

    /** Sets (or, null, drops) the preview of the page past the last ([forward]) or before the first. */
    fun showPreview(forward: Boolean, bitmap: Bitmap?, aspect: Float?)

    fun resetZoom()

    // PageHost's members under the names above.
    override fun beginLoad(state: AnnotationController) = open(state)

    override fun applyConfig(newConfig: ReaderUiConfig) {
        config = newConfig
    }

    override fun scrollToPage(index: Int) = setPage(index)

    override fun restorePosition(position: ViewerAnchor) = applyState(position)

    override fun capturePosition(): ViewerAnchor? = currentState

    /** The GL viewers draw whole-page textures, not tiles: a decoded tile asks for a redraw. */
    override fun invalidatePage(key: TileKey) = refresh()
}

/** A decoded page the ripple view keeps by its [index] (-1 and the page count are the edge previews). */
class PageBitmap(@JvmField val index: Int, @JvmField val bitmap: Bitmap)

/**
 * One ripple turn from page [from] to page [to]: its progress and speed ([fling]: 0 is the page
 * turned from, 1 the page turned to), where a released turn settles ([target]; null while the
 * finger holds it) and whether it has arrived ([settled]). [hasOverlay]: one of the two pages has
 * an overlay loaded.
 */
class PageTurn2(
    @JvmField val id: Long,
    @JvmField val from: PageBitmap,
    @JvmField val to: PageBitmap,
    @JvmField val forward: Boolean,
    @JvmField val hasOverlay: Boolean,
) {
    @JvmField var fling: FlingState = FlingState(0f, 0f)

    @JvmField var target: Float? = null

    @JvmField var settled: Boolean = false
}

/**
 * The turn as the renderer draws it: the new page [back] shows over the old page [front] up to
 * [progress]; [animating] is set once the turn has settled, and the renderer reports the turn's
 * [pageId] after drawing its first such frame, so the view retires it.
 */
class CurlState(
    @JvmField val pageId: Long,
    @JvmField val front: PageBitmap,
    @JvmField val back: PageBitmap,
    @JvmField val forward: Boolean,
    @JvmField val progress: Float,
    @JvmField val animating: Boolean,
)

/**
 * One frame of the ripple view (PageFlipView's `RenderFrame`): the page shown, its neighbours, the
 * turn, the settings, the paper texture drawn in tiles of [paperTileSize] px, the turn band's unit
 * [curlRadius] (the density: the band is 14 of them wide at most) and the zoom with its pan.
 */
class PageState(
    @JvmField val currentPage: PageBitmap?,
    @JvmField val pages: List<PageBitmap>,
    @JvmField val curl: CurlState?,
    @JvmField val config: ReaderUiConfig,
    @JvmField val paper: Bitmap?,
    @JvmField val paperTileSize: Float,
    @JvmField val curlRadius: Float,
    @JvmField val zoom: Float,
    @JvmField val offsetX: Float,
    @JvmField val offsetY: Float,
) {
    // PageFlipView's names.
    val background: Bitmap? get() = paper
    val panX: Float get() = offsetX
    val panY: Float get() = offsetY
}

/** The frame the renderer draws next (PageFlipView's `pageState.frame`). */
var PageCurlRenderer.frame: PageState
    get() = state
    set(value) {
        state = value
    }

/** What the renderer calls with a settled turn's id once it has drawn it (PageFlipView's `pageState.listener`). */
var PageCurlRenderer.listener: ActionDispatcher?
    get() = pageChangeListener
    set(value) {
        pageChangeListener = value
    }

/** The start and end of the ripple's band across the page (its transparent side first). */
class BandRange(@JvmField val start: Float, @JvmField val end: Float)

/**
 * The grain lines the renderer draws inside the ripple's band: [xs] where each line lies across
 * the band, [ys] how much it darkens (a guess: the tree holds no values; eleven even lines, faint).
 */
object CurveTable {
    @JvmField val xs = FloatArray(11) { (it + 0.5f) / 11f }

    @JvmField val ys = FloatArray(11) { 0.06f }
}

object MathHelpers {
    /** [a] weighted by [t] plus [b] by the rest of [whole]: with whole 1, from b at t = 0 to a at t = 1. */
    @JvmStatic
    fun blend(a: Float, b: Float, t: Float, whole: Float): Float = a * t + b * (whole - t)
}

/** The paper texture's name (ReaderUiConfig.paperTexture), which the ripple view loads as its background. */
val ReaderUiConfig.backgroundTexture: String get() = paperTexture

/** The reading direction (ReaderUiConfig.rtl). */
val ReaderUiConfig.rightToLeft: Boolean get() = rtl

/** The page-turn mode (ReaderUiConfig.pageTurnMode). */
val ReaderUiConfig.flipMode: PageTurnMode get() = pageTurnMode

/** How a page is fitted (ReaderUiConfig.zoomMode). */
val ReaderUiConfig.scaleMode: ZoomMode get() = zoomMode

/** The page-turn sounds chosen (ReaderUiConfig.pageTurnSounds). */
val ReaderUiConfig.turnSound: String get() = pageTurnSounds

/** The document a viewer opens (AnnotationController.source). */
val AnnotationController.document: PageSource get() = source

/** The size the viewer's pages are decoded at. */
val AnnotationController.renderWidth: Int get() = targetWidth
val AnnotationController.renderHeight: Int get() = targetHeight

/** The start page already decoded. */
val AnnotationController.initialPreview: Bitmap? get() = seedBitmap

/**
 * A layer drawn over page [index] (PageFlipView keeps them beside the pages): no page source in the
 * tree has one, so there is none (guess).
 */
@Suppress("UNUSED_PARAMETER", "RedundantSuspendModifier")
suspend fun PageSource.loadOverlay(index: Int): Bitmap? = null

/** The page zoom of a reading position (ViewerAnchor.pageZoom). */
val ViewerAnchor.zoom: Float get() = pageZoom

/** A reading position at [pageFraction] down [page] with the view's [zoom]. */
fun ViewerAnchor(page: PageRef, pageFraction: Float, zoom: Float, sourcePoint: PointF? = null): ViewerAnchor =
    ViewerAnchor(page, pageFraction, sourcePoint, zoom)

/**
 * The ripple view's frame steps. Kind 0 settles a released turn: each frame moves it like a
 * critically damped spring (from the speed the finger left it with) towards its target, and snaps
 * it there once it is within a hair's breadth and slow, or would pass it. Kind 1 is the settings'
 * preview loop: while it runs, a turn starts forward (backward from the last page) every 1.2 s.
 */
class SettleRunnable(private val view: PageFlipView, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) {
            if (!view.flipPreviewLoop) return
            if (view.activeTurn == null) view.startTurn(view.canTurn(true))
            view.postDelayed(this, 1200L)
            return
        }
        view.settlePosted = false
        val turn = view.activeTurn ?: return
        val target = turn.target ?: return
        if (turn.settled) return
        val now = SystemClock.uptimeMillis()
        val last = view.frameTime
        view.frameTime = now
        val dt = if (last == 0L) 1f / 60f else ((now - last) / 1000f).coerceIn(0.001f, 0.05f)
        val position = turn.fling.position
        val velocity = turn.fling.velocity
        val accel = STIFFNESS * (target - position) - DAMPING * velocity
        val nextVelocity = velocity + accel * dt
        val next = position + nextVelocity * dt
        val passed = (target - position) * (target - next) <= 0f
        if (passed || abs(target - next) < 0.002f && abs(nextVelocity) < 0.05f) {
            view.finishSettle(turn)
            return
        }
        turn.fling = FlingState(next, nextVelocity)
        view.pushState()
        view.settlePosted = true
        view.postOnAnimation(this)
    }

    private companion object {
        const val STIFFNESS = 180f
        val DAMPING = 2f * sqrt(STIFFNESS)
    }
}
