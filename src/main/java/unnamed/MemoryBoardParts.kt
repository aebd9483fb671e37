package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.view.Window
import androidx.compose.animation.core.animate
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.Density
import androidx.core.view.WindowCompat
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/*
 * The memory board's (拾光, CacheUiKt.ShowCacheList / MemoryBoardContent) small classes that have no
 * file in the first commit, written from their callers. The board is a grid of 640 dp cells, five
 * cards a cell; the view shows it moved by panX/panY px and scaled by zoom about its top-left.
 */

/** The first card index of grid cell ([row], [column]) in a grid [columns] wide holding [perCell] cards a cell, row by row. */
object GridMath {
    @JvmStatic fun cellBaseIndex(row: Int, columns: Int, column: Int, perCell: Int): Int = (row * columns + column) * perCell
}

/*
 * The memory board's card slots (MemoryBoardContent): the top-left of each of a 640 dp cell's five
 * cards before its jitter (x ±48, y ±52), and the three card sizes a card's style index picks (its
 * frame adds 20 in width and 72 in height). No values in the first commit (FlowCollectorRunner
 * held them): chosen so that five frames fill a cell.
 */
object BoardSlots {
    @JvmField val SLOT_POSITIONS: Array<FloatArray> = arrayOf(
        floatArrayOf(40f, 40f), floatArrayOf(360f, 60f), floatArrayOf(200f, 250f), floatArrayOf(50f, 420f), floatArrayOf(380f, 400f),
    )

    @JvmField val CARD_WIDTHS: FloatArray = floatArrayOf(96f, 112f, 128f)

    @JvmField val CARD_HEIGHTS: FloatArray = floatArrayOf(128f, 150f, 170f)
}

/**
 * A cell's random numbers (xorshift32 over [seed], which its caller sets and never leaves at zero,
 * the xorshift's one fixed point): the same seed always gives the same cards.
 */
class SeededRandom(@Suppress("UNUSED_PARAMETER") kind: Byte) {
    @JvmField var seed: Int = 0

    /** The next number in [0, 1). */
    fun nextFloat(): Float {
        var x = seed
        x = x xor (x shl 13)
        x = x xor (x ushr 17)
        x = x xor (x shl 5)
        seed = x
        return (x ushr 8) / 16777216f
    }
}

/** A card's drag offset on the board (packed dp Offset), kept by card index. */
class OffsetEntry(@JvmField val value: Long)

/**
 * The board cells in view (derivedStateOf in MemoryBoardContent): the view's [boardWidth] x
 * [boardHeight] px taken back through the pan and zoom into [chunkSize] px cells, with one more cell
 * on each side, since a cell's cards and labels reach into the next one.
 */
class AnimLambda(
    private val boardWidth: Float,
    private val boardHeight: Float,
    private val chunkSize: Float,
    private val panX: FloatAnimState,
    private val panY: FloatAnimState,
    private val zoom: FloatAnimState,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : Function0<ChunkWindow> {
    override fun invoke(): ChunkWindow = cellsInView(boardWidth, boardHeight, chunkSize, panX, panY, zoom)
}

/**
 * The board cells in a [width] x [height] px view (the memory board's AnimLambda, the evidence
 * board's TocStateLambda): the view taken back through the pan and zoom into [cellPx] px cells, with
 * one more cell on each side.
 */
fun cellsInView(width: Float, height: Float, cellPx: Float, panX: FloatAnimState, panY: FloatAnimState, zoom: FloatAnimState): ChunkWindow {
    val cell = cellPx * zoom.floatValue
    fun first(pan: Float) = kotlin.math.floor(-pan / cell).toInt() - 1
    fun last(pan: Float, extent: Float) = kotlin.math.floor((extent - pan) / cell).toInt() + 1
    return ChunkWindow(first(panX.floatValue), last(panX.floatValue, width), first(panY.floatValue), last(panY.floatValue, height))
}

/**
 * Brings the view back to the board's centre at the starting zoom 0.9 (MemoryBoardContent runs it
 * keyed on [counter], which the board's gestures count up; guess: a double tap on the empty board),
 * animated, and lets go of the selected card.
 */
class SelectionLambda(
    private val boardWidth: Float,
    private val boardHeight: Float,
    private val density: Density,
    private val centerX: Float,
    private val centerY: Float,
    private val counter: Counter,
    private val gate: MutableState<Any?>,
    private val selected: MutableState<Any?>,
    private val panX: FloatAnimState,
    private val panY: FloatAnimState,
    private val zoom: FloatAnimState,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (counter.intValue == 0 || gate.value != true || boardWidth <= 0f) return
        selected.value = null
        val (x0, y0, z0) = Triple(panX.floatValue, panY.floatValue, zoom.floatValue)
        val x1 = boardWidth / 2f - Densities.toPx(density, centerX) * 0.9f
        val y1 = boardHeight / 2f - Densities.toPx(density, centerY) * 0.9f
        animate(0f, 1f) { f, _ ->
            panX.floatValue = x0 + (x1 - x0) * f
            panY.floatValue = y0 + (y1 - y0) * f
            zoom.floatValue = z0 + (0.9f - z0) * f
        }
    }
}

/** The board's layer: moved by the pan and scaled by the zoom about its top-left. */
class BoardLayerBlock(
    private val panX: FloatAnimState,
    private val panY: FloatAnimState,
    private val zoom: FloatAnimState,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(layer: GraphicsLayerScope) {
        layer.transformOrigin = TransformOrigin(0f, 0f)
        layer.translationX = panX.floatValue
        layer.translationY = panY.floatValue
        layer.scaleX = zoom.floatValue
        layer.scaleY = zoom.floatValue
    }
}

/** A card's layer: turned by its rotation, clipped to its [shape] with a small shadow. */
class ShowCacheItemClip(private val node: NavNode, private val shape: Shape, @Suppress("UNUSED_PARAMETER") kind: Byte) :
    Function1<GraphicsLayerScope, Unit> {
    override fun invoke(layer: GraphicsLayerScope) = turnCardLayer(layer, node.rotation, shape)
}

/** A board card's layer (ShowCacheItemClip, the evidence board's BoardCellClip): turned by [rotation], clipped to its [shape] with a small shadow. */
fun turnCardLayer(layer: GraphicsLayerScope, rotation: Float, shape: Shape) {
    layer.rotationZ = rotation
    layer.shadowElevation = layer.density * 4f
    layer.shape = shape
    layer.clip = true
}

/**
 * A bookmark badge's layer: it turns with its card about the card's centre ([pivotX], [pivotY], in
 * badge sizes), leaning by its own [bounds] tilt, clipped to its [shape].
 */
class ProgressGraphicsBlock(
    private val node: NavNode,
    private val bounds: FloatArray,
    private val pivotX: Float,
    private val pivotY: Float,
    private val shape: Shape,
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(layer: GraphicsLayerScope) {
        layer.transformOrigin = TransformOrigin(pivotX, pivotY)
        layer.rotationZ = node.rotation + bounds[3]
        layer.shadowElevation = layer.density * 2f
        layer.shape = shape
        layer.clip = true
    }
}

/** Reads the image file [path] at [width] x [height] px into [bitmap] (BitmapCache keeps it), off the main thread. */
class LabelContinuation(
    private val path: String?,
    private val width: Int,
    private val height: Int,
    private val bitmap: MutableState<ImageBitmap?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Kind 3 the memory board's label (CacheUiKt.ShowLabel), kind 2 the evidence board's (RouteConstants.TitleLabel).
        if (kind.toInt() != 3 && kind.toInt() != 2) throw IllegalStateException("LabelContinuation kind $kind")
        if (path == null || width <= 0 || height <= 0) return
        bitmap.value = withContext(Dispatchers.IO) { BitmapCache.decodeSampledBitmap(width, height, path) } ?: return
    }
}

/** Loads the board's paper (guess: the asset paper/vintage.png, through AssetCache) into [paper]. */
class BackgroundBitmapLoader(
    private val context: Context,
    private val paper: MutableState<Bitmap?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind.toInt() != 1) throw IllegalStateException("BackgroundBitmapLoader kind $kind")
        paper.value = suspendCancellableCoroutine { done ->
            AssetCache.load(context, "vintage") { bitmap: Any? -> done.resume(bitmap as Bitmap?); Unit }
        }
    }
}

/**
 * The board's system bars: light icons on the dark board, dark icons on the light one, put back as
 * they were when the board leaves; nothing without a [window].
 */
class WindowAppearanceEffect(private val window: Window?, private val dark: Boolean) :
    Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val controller = window?.let { WindowCompat.getInsetsController(it, it.decorView) }
        val light = controller?.isAppearanceLightStatusBars
        controller?.isAppearanceLightStatusBars = !dark
        return object : DisposableEffectResult {
            override fun dispose() {
                if (controller != null && light != null) controller.isAppearanceLightStatusBars = light
            }
        }
    }
}

/** The paper's tile (BitmapTransform kind 3; guess): at most 512 px wide, the board's starting tile size. */
class BitmapTransform(private val bitmap: Bitmap, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?, private val kind: Byte) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (kind.toInt() != 3) throw IllegalStateException("BitmapTransform kind $kind")
        if (bitmap.width <= 512) return bitmap
        return Bitmap.createScaledBitmap(bitmap, 512, maxOf(1, bitmap.height * 512 / bitmap.width), true)
    }
}

/** ReaderTaskCoroutine kind 18: the board's paper shader from the loaded paper (reloadCover). */
class ReaderTaskCoroutine(
    private val paint: android.graphics.Paint,
    private val source: MutableState<Bitmap?>,
    private val tileWidth: androidx.compose.runtime.MutableIntState,
    private val shader: MutableState<android.graphics.BitmapShader?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind.toInt() != 18) throw IllegalStateException("ReaderTaskCoroutine kind $kind")
        reloadCover(paint, source, tileWidth, shader)
    }
}

/* The restart blocks of CacheUiKt's composables: each composes its function again with the same arguments. */

class ShowLabelUpdate(private val text: String?, private val width: Float, private val height: Float, private val changed: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) =
        CacheUiKt.ShowLabel(text, width, height, composer, ChangedFlags.update(changed or 1))
}

class ShowTitleCardUpdate(
    private val text: String,
    private val slot: LabelSlot,
    private val selected: Boolean,
    private val offset: Long,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) =
        CacheUiKt.ShowTitleCard(text, slot, selected, offset, composer, ChangedFlags.update(changed or 1))
}

class ShowCacheItemUpdate(
    private val node: NavNode,
    private val offset: Long,
    private val zIndex: Float,
    private val label: String?,
    private val cover: String?,
    private val name: String?,
    private val summary: String,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) =
        CacheUiKt.ShowCacheItem(node, offset, zIndex, label, cover, name, summary, composer, ChangedFlags.update(changed or 1))
}

class ShowProgressBadgeUpdate(
    private val node: NavNode,
    private val offset: Long,
    private val zIndex: Float,
    private val label: String?,
    private val changed: Int,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) =
        CacheUiKt.ShowProgressBadge(node, offset, zIndex, label, composer, ChangedFlags.update(changed or 1))
}
