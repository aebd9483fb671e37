package unnamed

import android.graphics.Bitmap
import android.graphics.PointF
import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap
import kotlin.coroutines.Continuation
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.sqrt
import kotlin.math.tan
import kotlinx.coroutines.CoroutineScope
import unnamed.Float2 as PageRect

/*
 * The names the fold page-turn view (FlipPageView, PageRenderer's `fadeViewer`, engine "flipV3")
 * uses that have no file in the tree, written from its calls: its contract under its own member
 * names, the pages it holds and its turn's members, the frame it hands its renderer, the frame
 * steps, the page-load callbacks and the fold geometry. Its other names are import aliases there
 * (its `PageTurn` is AnimationState2, `BookSource` the viewers' AnnotationController, `ViewState`
 * ViewerAnchor, `TextureCache` AssetCache, `SpineDetector` SpreadDetector2, `RenderCallback`
 * ActionDispatcher, the gesture handlers ViewGestureListener and ZoomGestureListener kind 3).
 */

/**
 * PageViewHost as FlipPageView names its members (PageViewApi there): each contract member that
 * the view holds under another name hands on to it.
 */
interface FoldViewer : PageViewHost {
    fun turnBackward(): Boolean

    override fun isDone(): Boolean = turnBackward()

    /** Hands the view a decoded page, dropped outside the pages it keeps. */
    fun onPageBitmap(index: Int, bitmap: Bitmap)

    fun goToPage(page: Int)

    override fun setPage(index: Int) = goToPage(index)

    fun excludeFromPreview(page: Int)

    override fun setCurrentPage(page: Int) = excludeFromPreview(page)

    fun saveState(): ViewerAnchor?

    override val currentState: ViewerAnchor? get() = saveState()

    fun restoreState(state: ViewerAnchor)

    override fun applyState(anchor: ViewerAnchor) = restoreState(anchor)

    fun isAtEdgePage(forward: Boolean): Boolean

    override fun isAtEdge(forward: Boolean): Boolean = isAtEdgePage(forward)

    fun setEdgePage(next: Boolean, bitmap: Bitmap?, fraction: Float?)

    override fun showPreview(forward: Boolean, bitmap: Bitmap?, aspect: Float?) = setEdgePage(forward, bitmap, aspect)

    override fun applyConfig(newConfig: ReaderUiConfig)
}

/** The long-press listener: the page pressed and where. */
typealias LongPressHandler = (PageRef, PointF) -> Unit

/**
 * A page the fold view holds by [index] (-1 and the page count are the edge previews), with the
 * left fraction of its spine ([spineFraction], null: none) and whether it is the loading
 * placeholder.
 */
class PageFace(
    @JvmField val index: Int,
    @JvmField val bitmap: Bitmap,
    @JvmField val spineFraction: Float?,
    @JvmField val isPlaceholder: Boolean,
) {
    fun aspectRatio(): Float = bitmap.width.toFloat() / bitmap.height.coerceAtLeast(1)

    /** PageThumbnailLoader2's name for [isPlaceholder]. */
    val flag: Boolean get() = isPlaceholder
}

/*
 * One fold turn (the view's `PageTurn`) is the first commit's AnimationState2, whose members the
 * view names: [id] its start, [fromPage] and [toPage] the pages, [forward], [centered] on the spine,
 * [mirrored], the fold's distance [foldWidth] from the edge it travels to and the [direction] its
 * free edge moves (+1 left); [motion] the progress and speed (0 the page turned from, 1 the page
 * turned to), [target] where a released turn settles (null while the finger holds it), [finished]
 * once it has arrived; while [catchingUp] the fold first moves to [catchUpProgress] under the
 * finger; [angle] tilts the fold and [grabOffset] keeps its distance from the finger.
 */
val AnimationState2.id: Long get() = startTime
var AnimationState2.fromPage: PageFace
    get() = fromOffset
    set(value) { fromOffset = value }
var AnimationState2.toPage: PageFace
    get() = offset
    set(value) { offset = value }
val AnimationState2.forward: Boolean get() = reverse
val AnimationState2.centered: Boolean get() = repeat
val AnimationState2.mirrored: Boolean get() = clipToBounds
val AnimationState2.foldWidth: Float get() = minSize
val AnimationState2.direction: Float get() = maxSize
var AnimationState2.motion: FlingState
    get() = velocity
    set(value) { velocity = value }
var AnimationState2.target: Float?
    get() = alpha
    set(value) { alpha = value }
var AnimationState2.finished: Boolean
    get() = isVisible
    set(value) { isVisible = value }
var AnimationState2.catchingUp: Boolean
    get() = isPressed
    set(value) { isPressed = value }
var AnimationState2.catchUpProgress: Float
    get() = progress
    set(value) { progress = value }
var AnimationState2.angle: Float
    get() = positionX
    set(value) { positionX = value }
var AnimationState2.grabOffset: Float
    get() = positionY
    set(value) { positionY = value }

/** The progress of a turn's motion (FlingState.position). */
val FlingState.progress: Float get() = position

/** A placeholder page just replaced by its decoded [page] at [startTime] (uptime ms): the renderer fades it in. */
class PageHint(@JvmField val page: PageFace, @JvmField val startTime: Long)

/** The turn as the renderer draws it. */
class TurnSnapshot(
    @JvmField val id: Long,
    @JvmField val fromPage: PageFace,
    @JvmField val toPage: PageFace,
    @JvmField val forward: Boolean,
    @JvmField val centered: Boolean,
    @JvmField val mirrored: Boolean,
    @JvmField val progress: Float,
    @JvmField val angle: Float,
    @JvmField val finished: Boolean,
)

/**
 * One frame of the fold view (its `BookState`): the page shown, its neighbours, the turn, the
 * settings, the paper texture, the fold shadow's width in px, the zoom with its pan and the reveal
 * of a page that replaced its placeholder.
 */
class FoldFrame(
    @JvmField val page: PageFace?,
    @JvmField val nearbyPages: List<PageFace>,
    @JvmField val turn: TurnSnapshot?,
    @JvmField val config: ReaderUiConfig,
    @JvmField val texture: Bitmap?,
    @JvmField val shadowSize: Float,
    @JvmField val zoom: Float,
    @JvmField val panX: Float,
    @JvmField val panY: Float,
    @JvmField val reveal: PageHint?,
)

/**
 * What the fold view and its renderer share (its `PageRenderer`): the frame to draw next and the
 * listener the renderer hands a finished turn's id once it has drawn it.
 */
class FoldRenderState {
    @Volatile
    @JvmField var state = FoldFrame(null, emptyList(), null, ReaderUiConfig(), null, 170f, 1f, 0f, 0f, null)

    @JvmField var listener: ActionDispatcher? = null
}

/** The page shown while a page is still loading (none is set: then loading pages stay empty), and the view's loading state. */
object PagePlaceholder {
    @JvmField var bitmap: Bitmap? = null

    /** The views whose current page is a placeholder. */
    @JvmField val loadingViews = WeakHashMap<View, Boolean>()

    fun showLoading(view: View, loading: Boolean) {
        if (loading) loadingViews[view] = true else loadingViews.remove(view)
    }
}

/**
 * The fold view's frame steps (its `ActionDispatcher` kinds). Kind 0 settles the turn: while it
 * catches up the fold moves to the finger; a released turn moves like a critically damped spring
 * to its target and is snapped there once close and slow, or when it would pass it. Kind 1 runs
 * the reveal of a page that replaced its placeholder. Kind 2 is the settings' preview loop: a turn
 * forward (backward from the last page) every 1.2 s.
 */
class FoldFrameTask(private val view: FlipPageView, private val kind: Int) : Runnable {
    override fun run() {
        val now = SystemClock.uptimeMillis()
        when (kind) {
            1 -> {
                view.animationScheduled = false
                val hint = view.pendingLoad ?: return
                if (now - hint.startTime < REVEAL_MS) {
                    view.animationScheduled = true
                    view.postOnAnimation(this)
                } else {
                    view.pendingLoad = null
                }
                view.updateRender()
            }
            2 -> {
                if (!view.loopingPreview) return
                if (view.activeTurn == null && !view.turnPage(true)) view.turnPage(false)
                view.postDelayed(this, 1200L)
            }
            else -> {
                view.settleScheduled = false
                val turn = view.activeTurn ?: return
                if (turn.finished) return
                val last = view.settleStartTime
                view.settleStartTime = now
                val dt = if (last == 0L) 1f / 60f else ((now - last) / 1000f).coerceIn(0.001f, 0.05f)
                val position = turn.motion.position
                val target = turn.target
                if (target == null) {
                    if (!turn.catchingUp) return
                    val goal = turn.catchUpProgress
                    val next = position + (goal - position) * min(1f, dt * CATCH_UP_RATE)
                    if (abs(goal - next) < 0.002f) {
                        turn.catchingUp = false
                        turn.motion = FlingState(goal, 0f)
                    } else {
                        turn.motion = FlingState(next, (next - position) / dt)
                        view.scheduleSettle()
                    }
                    view.updateRender()
                    return
                }
                val velocity = turn.motion.velocity
                val nextVelocity = velocity + (STIFFNESS * (target - position) - DAMPING * velocity) * dt
                val next = position + nextVelocity * dt
                if ((target - position) * (target - next) <= 0f || abs(target - next) < 0.002f && abs(nextVelocity) < 0.05f) {
                    view.snapBack(turn)
                    return
                }
                turn.motion = FlingState(next, nextVelocity)
                view.updateRender()
                view.scheduleSettle()
            }
        }
    }

    private companion object {
        const val REVEAL_MS = 220L
        const val CATCH_UP_RATE = 18f
        const val STIFFNESS = 180f
        val DAMPING = 2f * sqrt(STIFFNESS)
    }
}

/** Opens the fold view's document (its `CoverLoader` kind 7): counts the pages and loads those around the start page. */
class FoldOpenTask(
    private val view: FlipPageView,
    private val generation: Int,
    private val source: AnnotationController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = view.openFlipWindow(source, generation)
}

/**
 * What a page load hands the fold view (its `PreviewCallback`): kind 0, the sharper render of the
 * zoomed page, is shown only on the page it was asked for; kind 1, a page load, ends the load's
 * bookkeeping (BitmapDeliveryTask's kinds 1 and 0).
 */
class PreviewCallback(
    private val view: FlipPageView,
    private val generation: Int,
    private val page: Int,
    private val kind: Int,
) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        view.post(if (kind == 0) BitmapDeliveryTask(view, generation, page, bitmap) else BitmapDeliveryTask(generation, view, page, bitmap))
    }
}

/**
 * Reads page [page]'s spine into the fold view (its `SpanLoader`: PageThumbnailLoader2's kind 0,
 * with the view's [generation] the result is kept for).
 */
class FoldSpineTask(
    private val source: AnnotationController,
    private val page: Int,
    private val generation: Int,
    private val view: FlipPageView,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PageThumbnailLoader2(source, page, generation, view, kind.toByte()).invoke(scope)
    }
}

/** After 150 ms of loading with no face, page [page] gets the placeholder (its `SettleCallback`). */
class SettleCallback(
    private val view: FlipPageView,
    private val generation: Int,
    private val page: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Runnable {
    override fun run() {
        if (view.generation == generation) view.loadCachedPage(page)
    }
}

/** A paper texture AssetCache loaded for the fold view: kept unless another texture was chosen meanwhile. */
class TextureLoadedCallback(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val view: FlipPageView,
    private val path: String,
    @Suppress("UNUSED_PARAMETER") unused: Boolean,
) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        if (view.texturePath != path) return
        view.textureBitmap = bitmap
        view.updateRender()
    }
}

/** The fold view's page loads (its `BitmapLoader.requestPage`, the loader's call with the cache default). */
object FoldPageLoads {
    @Suppress("UNUSED_PARAMETER")
    fun requestPage(loader: PageLoader, page: Int, width: Int, height: Int, priority: LoadPriority, onLoaded: (Bitmap?) -> Unit, defaults: Int) =
        loader.requestPage(page, width, height, priority, onLoaded = onLoaded)
}

/**
 * A page's image in view heights, centred: [widthRatio] wide when [stretched] (and the view's
 * height), else as wide as its [aspect] allows within the view.
 */
fun pageBounds(aspect: Float, widthRatio: Float, stretched: Boolean): PageRect {
    val width = if (stretched) widthRatio else min(widthRatio, aspect)
    val height = if (stretched) 1f else width / aspect.coerceAtLeast(0.01f)
    return PageRect(-width / 2f, -height / 2f, width / 2f, height / 2f)
}

/**
 * Where the fold's free edge lies (view heights from the centre) at [progress], at height [ratioY]:
 * the fold stands on the spine ([centered]) or on the edge its page is hinged to, and the free edge
 * travels from the far side of the fold (progress 0) to as far past it (progress 1), against
 * [direction]; the image extent goes from the turned page's to the next one's, and [angle] tilts
 * the edge.
 */
fun foldEdgeX(
    progress: Float,
    fromBounds: PageRect,
    toBounds: PageRect,
    fromFraction: Float?,
    toFraction: Float?,
    direction: Float,
    mirrored: Boolean,
    centered: Boolean,
    angle: Float,
    ratioY: Float,
): Float {
    val left = fromBounds.left + (toBounds.left - fromBounds.left) * progress
    val right = fromBounds.right + (toBounds.right - fromBounds.right) * progress
    val foldDirection = (if (mirrored) -1f else 1f) * direction
    val fraction = if (centered && fromFraction != null) fromFraction + ((toFraction ?: fromFraction) - fromFraction) * progress else null
    val foldX = when {
        fraction != null -> fraction * (right - left) + left
        foldDirection > 0f -> left
        else -> right
    }
    val foldWidth = if (foldDirection > 0f) right - foldX else foldX - left
    return foldX - direction * foldWidth * (2f * progress - 1f) + ratioY * tan(angle)
}

/** The fade viewer's names for ReaderUiConfig's fields. */
val ReaderUiConfig.turnMode: PageTurnMode get() = pageTurnMode
val ReaderUiConfig.fitMode: ZoomMode get() = zoomMode
val ReaderUiConfig.texture: String get() = paperTexture
val ReaderUiConfig.haptics: String get() = hapticEffect

/** The reader settings hold no switch for it, so the spine is always looked for. */
val ReaderUiConfig.spineDetectionDisabled: Boolean get() = false

/** The fold view's names for AnnotationController's members. */
val AnnotationController.initialBitmap: Bitmap? get() = seedBitmap
val AnnotationController.onFirstPageShown: (() -> Unit)? get() = onFirstPreview
val AnnotationController.bitmapCache get() = previewCache
val AnnotationController.book: PageSource get() = source
val AnnotationController.page: PageSource get() = source
