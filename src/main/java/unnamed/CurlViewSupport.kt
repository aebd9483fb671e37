package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.opengl.GLSurfaceView
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 * The names the curl page-turn view (CurlView) uses that have no file in the tree, written from its
 * calls: the viewer contract, the document binding with its page loader and prefetcher, the turn
 * rules, and the shrunk build's listener classes (one class per kind family, as CurlView builds
 * them). The GL renderer is CurlRenderer.java; the view's names for its members are at the end.
 */

/** A page viewer the reader's container drives, as CurlView implements it (a PageHost under its own names). */
interface PageFlipTarget : PageHost {
    var config: ReaderUiConfig
    override val view: View

    /** Shows the document [k] binds (its page count is read off the main thread). */
    fun bind(k: AnnotationController)

    override fun close()

    /** The page shown now, or null before one is. */
    override fun current(): PageRef?

    override fun applyConfig(newConfig: ReaderUiConfig)

    /** Brings back a reading position [readingAnchor] took. */
    fun restore(aj: PageEvent)

    /** Jumps to page [s] without a turn. */
    fun seekTo(s: Int)

    fun readingAnchor(): PageEvent?

    // PageHost's members under the names above.
    override fun beginLoad(state: AnnotationController) = bind(state)

    override fun scrollToPage(index: Int) = seekTo(index)

    override fun restorePosition(position: ViewerAnchor) = restore(position)

    override fun capturePosition(): ViewerAnchor? = readingAnchor()

    /** The curl draws whole-page textures, not tiles: a decoded tile asks for a frame. */
    override fun invalidatePage(key: TileKey) = (view as android.opengl.GLSurfaceView).requestRender()
}

/** A reading position (the viewer's anchor) under the curl view's name. */
typealias PageEvent = ViewerAnchor

/** The position at [progress] down page [position]. */
fun PageEvent(position: PageRef, progress: Float): PageEvent = ViewerAnchor(position, progress, null)

/** The page of a reading position (its `page` under the curl view's name). */
val ViewerAnchor.ref: PageRef get() = page

/** The page's index (PageRef.index under the viewers' name). */
val PageRef.page: Int get() = index

/** The page background colour (ReaderUiConfig.background). */
val ReaderUiConfig.backgroundColor: Int get() = background

/** The hold-zoom factor (ReaderUiConfig.holdZoomFactor). */
val ReaderUiConfig.holdZoom: Float get() = holdZoomFactor

/** The paper texture's name (ReaderUiConfig.paperTexture). */
val ReaderUiConfig.themeName: String get() = paperTexture

/** The paper texture's strength (ReaderUiConfig.paperStrength). */
val ReaderUiConfig.shadeAmount: Float get() = paperStrength

/** The yellowing level "light", "deep" or "heavy" (ReaderUiConfig.yellowedMode), which sets the curl's shadow depth. */
val ReaderUiConfig.shadowStyle: String get() = yellowedMode

/** The turn's haptic effect: the reader settings hold none, so a turn plays none. */
val ReaderUiConfig.hapticEffect: String get() = ""

/**
 * CurlView's copy: the curl mode ([flip]) and full-bleed ([fullBleed], fullScreenPage); this config
 * has no immersive or brightness field, so those two are not kept.
 */
@Suppress("UNUSED_PARAMETER")
fun ReaderUiConfig.copy(immersive: Boolean, brightness: Float, flip: FlipStyle, fullBleed: Boolean): ReaderUiConfig =
    copy(pageTurnMode = flip, fullScreenPage = fullBleed)

/** The paper textures a curl may use (TextureStyles.KNOWN_TEXTURES). */
object ShaderNames {
    fun isValid(name: String?): Boolean = name != null && name in TextureStyles.KNOWN_TEXTURES
}

/** A short vibration for [effect] ("tick", "click", "heavy"; anything else is a tick). */
object HapticHelper {
    fun play(context: Context, effect: String) {
        val vibrator = context.getSystemService(Vibrator::class.java) ?: return
        val ms = when (effect) { "heavy" -> 40L; "click" -> 20L; else -> 10L }
        if (Build.VERSION.SDK_INT >= 26) vibrator.vibrate(VibrationEffect.createOneShot(ms, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    /** The fold view's name for [play]. */
    fun perform(context: Context, effect: String) = play(context, effect)
}

/** The GL view whose curl animates now (the renderer's frame listener reports it). */
object AnimationTiming {
    @JvmField var activeView: View? = null

    @JvmStatic
    fun setActive(view: View, active: Boolean) {
        if (active) activeView = view else if (activeView === view) activeView = null
    }
}

/** The curl view's trace of turns and slot loads (logged under "ReaderTrace"). */
object TraceLog {
    private const val TAG = "ReaderTrace"

    fun settle(page: Int, viewer: String, fast: Boolean) = Log.d(TAG, "$viewer settle page=$page fast=$fast")

    fun slotPush(slot: PageSide, viewer: String, page: Int) = Log.d(TAG, "$viewer slotPush $slot page=$page")

    fun slotRequest(viewer: String, slot: PageSide, page: Int, priority: LoadPriority) =
        Log.d(TAG, "$viewer slotRequest $slot page=$page $priority")

    fun turnStart(page: Int, viewer: String, forward: Boolean, gated: Boolean) =
        Log.d(TAG, "$viewer turnStart page=$page forward=$forward gated=$gated")

    fun warm(page: Int, viewer: String) = Log.d(TAG, "$viewer warm page=$page")

    fun dragStart(viewer: String, page: Int, slots: String) = Log.d(TAG, "$viewer dragStart page=$page $slots")

    /** A page load's result for a flip engine's slot ([ok]: the page decoded). */
    @JvmStatic
    fun record(page: Int, viewer: String, ok: Boolean) = Log.d(TAG, "$viewer slotGot page=$page ok=$ok")
}

/** The placeholder drawn in a slot whose page has not loaded yet: none is set, so a turn waits for its page. */
object SlotBitmap {
    @JvmField var bitmap: Bitmap? = null

    /** Drops the placeholder [owner] set ([keep]: unless it is still shown elsewhere). */
    @Suppress("UNUSED_PARAMETER")
    fun release(owner: View, keep: Boolean) {
        if (!keep) bitmap = null
    }
}

/**
 * The document a page viewer shows (PageRenderer's open state, handed to the viewer's bind): the
 * source, where loads run, the preview cache and loader, the size pages are decoded at, the page
 * already decoded ([seedBitmap] for [startPage]) and what to call once the first page shows.
 */
class AnnotationController(
    val scope: CoroutineScope,
    val source: PageSource,
    val targetWidth: Int,
    val targetHeight: Int,
    val previewCache: BookSource2.PageCache,
    val loader: PageLoader,
    val seedBitmap: Bitmap?,
    val startPage: Int,
    val onFirstPreview: (() -> Unit)?,
    /** The loader's zoomed-tile cache (PageRenderer's; registered for [loader] in CacheStats.sessions). */
    val tileCache: BitmapMemoryCache? = null,
    /** PageRenderer's load callback (guess at its three arguments: page, width, bitmap; nothing in the tree calls it yet). */
    val onLoaded: (Int, Int, Bitmap?) -> Unit = { _, _, _ -> },
) {
    // CurlView's names.
    val cache: BookSource2.PageCache get() = previewCache
    val pageWidth: Int get() = targetWidth
    val pageHeight: Int get() = targetHeight
    val previewBitmap: Bitmap? get() = seedBitmap
    val previewPage: Int get() = startPage
    val onFirstPage: (() -> Unit)? get() = onFirstPreview

    /** Called once when the first page can't be decoded (the flip engines' load result). */
    @JvmField var onFirstPageFailed: (() -> Unit)? = null

    /** Called once the page count is known and the first pages are asked for, or the count failed (the fold view's open). */
    @JvmField var onComplete: () -> Unit = {}
}

/**
 * Decodes the pages beyond the curl's three slots in the reading direction into the cache: two
 * pages, four after fast turns ([speed] > 0), no more than the cache holds ([budget] pages).
 */
class PageTracker(private val source: PageSource, private val cache: BookSource2.PageCache, private val loader: PageLoader) {
    private val requested = HashSet<Int>()

    fun prefetch(current: Int, forward: Boolean, speed: Float, width: Int, height: Int, budget: Int, pageCount: Int) {
        val ahead = minOf(if (speed > 0f) 4 else 2, (budget - 3).coerceAtLeast(0))
        for (step in 2 until 2 + ahead) {
            val page = if (forward) current + step else current - step
            if (page !in 0 until pageCount || cache.contains(page, source.id) || !requested.add(page)) continue
            loader.requestPage(page, width, height, LoadPriority.Prefetch) { requested.remove(page) }
        }
    }
}

/** What a released drag or tap does (its ordinal is CurlView's branch). */
enum class TurnDecision { TURN_FORWARD, TURN_BACKWARD, SETTLE_FORWARD, SETTLE_BACKWARD, DROP }

/** How a drag started during a running turn ends that turn. */
enum class TurnResolution { COMMIT, CANCEL }

/** The rules that end a curl gesture (CurlView's ACTION_UP). */
object TurnRules {
    /**
     * [slotForward]: the curl the drag picked (null: none); [tapTurn]: a fling's direction;
     * [committed]: travelled far enough; [flung]: flung the curl's way; [reversed]/[pulledBack]:
     * released against it. A curl pulled back settles flat, a committed or flung one turns.
     */
    fun decide(slotForward: Boolean?, tapTurn: Boolean?, committed: Boolean, flung: Boolean, reversed: Boolean, pulledBack: Boolean): TurnDecision {
        if (slotForward == null) {
            return when (tapTurn) {
                true -> TurnDecision.TURN_FORWARD
                false -> TurnDecision.TURN_BACKWARD
                null -> TurnDecision.DROP
            }
        }
        val turns = !reversed && !pulledBack && (committed || flung || tapTurn == slotForward)
        return when {
            turns && slotForward -> TurnDecision.TURN_FORWARD
            turns -> TurnDecision.TURN_BACKWARD
            slotForward -> TurnDecision.SETTLE_FORWARD
            else -> TurnDecision.SETTLE_BACKWARD
        }
    }
}

/**
 * A page decoded for the curl view (on the main thread): kinds 0 (a slot's page, page and token) and
 * 1 (a page warmed ahead) hand it to the first commit's PageSlotTask (its kinds 2 and 0: into the
 * page's slot; a failed current page is reported once); kind 2 is the sharper render of the zoomed
 * current page (token, page).
 */
class PageLoadCallback(private val view: CurlView, private val first: Int, private val second: Int, private val kind: Int) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        if (kind != 2) return PageSlotTask(view, first, second, bitmap, (if (kind == 0) 2 else 0).toByte()).run()
        if (bitmap == null || view.loadToken != first || view.currentPage != second) return
        view.refinedPage = second
        view.renderer.queueBitmap(PageSide.FRONT, bitmap)
        view.requestRender()
    }
}

/** The end of a curl animation: runs [onEnd] unless the animation was cancelled or replaced. */
class TurnEndListener(private val view: CurlView, private val onEnd: () -> Unit, @Suppress("unused") private val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (view.turnAnimator !== animation) return
        view.turnAnimator = null
        onEnd()
    }
}

/** Kind 1: the turn animation ended, so the turn completes ([forward]). */
class ZoomGestureCallback(@Suppress("unused") private val kind: Int, private val view: CurlView, private val forward: Boolean) : () -> Unit {
    override fun invoke() = view.completeTurn(forward)
}

/** Kind 0: a settle ended with the page flat again, so the curl is dropped; kind 1 (the renderer idle): a frame is asked for. */
class VelocityHelper(private val view: CurlView, private val kind: Int) : () -> Unit, ReadyCallback {
    override fun invoke() {
        if (kind == 0) view.renderer.reset()
        view.requestRender()
    }
}

/** Kind 4: the frame posted after a new front page, which redraws it. */
class ShaderNames2(private val view: CurlView, @Suppress("unused") private val kind: Int) : Runnable {
    override fun run() {
        view.frameScheduled = false
        view.requestRender()
    }
}

/** One frame from ([fromScale], [fromX], [fromY]) back to 1x, unpanned; kinds 0 (edge swipe) and 1 (hold release). */
class ZoomOutUpdateListener(
    private val fromScale: Float,
    private val view: CurlView,
    private val fromX: Float,
    private val fromY: Float,
    @Suppress("unused") private val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val t = animation.animatedValue as Float
        view.renderer.setTransform(fromScale + (1f - fromScale) * t, fromX * (1f - t), fromY * (1f - t))
        view.requestRender()
    }
}

/** Kind 1: the zoom-out of an edge swipe ended, so the page turns ([forward]). */
class SwipeAnimatorListener(private val view: CurlView, private val forward: Boolean, @Suppress("unused") private val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (view.zoomAnimator === animation) view.zoomAnimator = null
        view.renderer.setTransform(1f, 0f, 0f)
        view.renderMode = GLSurfaceView.RENDERMODE_WHEN_DIRTY
        view.startTurn(forward)
    }
}

/** Ends of the curl view's animations: 0 the hold-zoom release, 1 a zoomed fling, 2 the curl preview loop. */
class ZoomAnimatorListener(private val view: CurlView, private val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                if (view.holdAnimator === animation) view.holdAnimator = null
                view.renderer.setTransform(1f, 0f, 0f)
            }
            1 -> {
                if (view.zoomAnimator === animation) view.zoomAnimator = null
                view.refineRender()
            }
            else -> view.renderer.reset()
        }
        view.renderMode = GLSurfaceView.RENDERMODE_WHEN_DIRTY
        view.requestRender()
    }
}

/** CurlView.animateZoom's frame (kind 1): zoom and pan go from their start to their target by the animator's value. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ZoomUpdateListener(fromScale: Float, toScale: Float, view: CurlView, fromX: Float, toX: Float, fromY: Float, toY: Float, kind: Int) =
    ValueAnimator.AnimatorUpdateListener { animation ->
        val t = animation.animatedValue as Float
        view.renderer.setTransform(fromScale + (toScale - fromScale) * t, fromX + (toX - fromX) * t, fromY + (toY - fromY) * t)
        view.requestRender()
    }

/** CurlView.animateZoom's end (kind 1): back at 1x the pan is dropped; a zoomed page is rendered sharper. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ZoomEndListener(view: CurlView, scale: Float, kind: Int): Animator.AnimatorListener = object : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (view.zoomAnimator === animation) view.zoomAnimator = null
        if (scale <= 1f) view.renderer.setTransform(1f, 0f, 0f) else view.refineRender()
        view.requestRender()
    }
}

/** The paper texture [name] loaded for the curl view (kind 12): handed to the renderer unless another was chosen since. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ThemeLoadCallback(kind: Int, view: CurlView, name: String, fade: Boolean): (Bitmap?) -> Unit = { bitmap ->
    if (view.appliedTheme == name) {
        view.renderer.commandQueue.add(SetBitmapCommand(bitmap))
        view.requestRender()
    }
}


/* CurlView's names for CurlRenderer's members. */

/** The id of the newest curl; a ResetActive of an older one is ignored (activeVersion). */
var CurlRenderer.curPageId: Int
    get() = activeVersion
    set(value) { activeVersion = value }

/** Called once the renderer is ready (readyCallback). */
var CurlRenderer.onIdle: ReadyCallback?
    get() = readyCallback
    set(value) { readyCallback = value }

/** The front page shows no stand-in while it waits (frontStill). */
var CurlRenderer.firstReady: Boolean
    get() = frontStill
    set(value) { frontStill = value }

/** When the front page arrived, starting the stand-in's fade; 0 for none (attachStartTime). */
var CurlRenderer.lastUpdate: Long
    get() = attachStartTime
    set(value) { attachStartTime = value }

/** The image shown for a page whose texture has not arrived (standInBitmap). */
var CurlRenderer.placeholder: Bitmap?
    get() = standInBitmap
    set(value) { standInBitmap = value }

/** A frame asked for while the stand-in waits (idleScheduled). */
var CurlRenderer.restoreStarted: Boolean
    get() = idleScheduled
    set(value) { idleScheduled = value }

var CurlRenderer.red: Float
    get() = clearR
    set(value) { clearR = value }

var CurlRenderer.green: Float
    get() = clearG
    set(value) { clearG = value }

var CurlRenderer.blue: Float
    get() = clearB
    set(value) { clearB = value }

/** Right-to-left reading mirrors the curl (reversed). */
var CurlRenderer.rtl: Boolean
    get() = reversed
    set(value) { reversed = value }

/** A stretched page takes the view's aspect (fixedAspect). */
var CurlRenderer.stretch: Boolean
    get() = fixedAspect
    set(value) { fixedAspect = value }

/** The yellowing weight (yellowStrength). */
var CurlRenderer.shadowDepth: Float
    get() = yellowStrength
    set(value) { yellowStrength = value }

/** The paper texture's strength (paperStrength). */
var CurlRenderer.shadeAmount: Float
    get() = paperStrength
    set(value) { paperStrength = value }

/** The paper tile's size in pixels, 170 dp (pageTextureSize). */
var CurlRenderer.curlRadius: Float
    get() = pageTextureSize
    set(value) { pageTextureSize = value }

var CurlRenderer.panX: Float
    get() = offsetX
    set(value) { offsetX = value }

var CurlRenderer.panY: Float
    get() = offsetY
    set(value) { offsetY = value }

/** Zoom, pan x and pan y (getTransform), as CurlView reads them. */
fun CurlRenderer.transform(): Triple<Float, Float, Float> = getTransform()

/** Queues [bitmap] (null empties it) for [side] (setBitmap). */
fun CurlRenderer.queueBitmap(side: PageSide, bitmap: Bitmap?) = setBitmap(side, bitmap)

/** PageRenderer's name for [queueBitmap]. */
fun CurlRenderer.setSlot(side: PageSide, bitmap: Bitmap?) = setBitmap(side, bitmap)

/** Drops the active curl (resetActive). */
fun CurlRenderer.reset() = resetActive()
