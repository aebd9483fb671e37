/*
 * Handles touch input on a board of piles. Each gesture begins with a hit test of the down point
 * in canvas coordinates. The gesture then settles into panning the board, dragging the grabbed
 * pile or pinch-zooming. A release within 400 ms with no drag opens the pile instead. `panX`,
 * `panY` and `zoom` map canvas to screen as screen = pan + zoom × canvas. `bookInfo` holds each
 * pile's layer, with `minY` as the counter for the top layer, and `maxY` is raised on every drag
 * step. `invoke` runs `run` once per gesture.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerId as PointerInput
import unnamed.AnyMutableState as MutableState

import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.coroutines.CoroutineScope
import unnamed.statics.StringConcat
import androidx.compose.runtime.MutableFloatState
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.MutableIntState as IntState
import androidx.compose.ui.geometry.Offset as DimensionValue
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import unnamed.ChapterListEntry
import unnamed.PileSet as PagerSettings
import androidx.compose.ui.hapticfeedback.HapticFeedback

// The board's z-order (card index -> layer) and the lift animation, as this file names them.
private typealias BookInfo = androidx.collection.MutableIntObjectMap<Int>
private typealias AnimatableValueState = androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>
/**
 * Identity: the pointer ids are used as map keys just as they come.
 */
private fun PointerInput(id: androidx.compose.ui.input.pointer.PointerId) = id

// 书堆画布的手势处理：单指拖动书堆或平移画布，双指缩放画布，轻点书堆则打开该书堆
class PileLayoutJob(
    private val pileSet: PagerSettings,
    private val bookInfo: BookInfo,
    private val canvasWidth: Float,
    private val overscrollX: Float,
    private val canvasHeight: Float,
    private val overscrollY: Float,
    private val piles: List<ChapterListEntry>,
    private val panX: MutableFloatState,
    private val zoom: MutableFloatState,
    private val panY: MutableFloatState,
    private val minY: IntState,
    private val maxY: IntState,
    private val highlightRect: MutableState,
    private val haptic: HapticFeedback,
    private val coroutineScope: CoroutineScope,
    private val pileAction: MutableState,
    private val animTimer: AnimatableValueState,
    private val pileCounter: (ChapterListEntry) -> Unit
) : suspend (PointerInputScope) -> Unit {
    // The form PhotoGridComposable builds (the coroutine's completion last, not kept): the board's
    // pointer input, one gesture after another.
    constructor(
        pileSet: PagerSettings, bookInfo: BookInfo, canvasWidth: Float, overscrollX: Float, canvasHeight: Float,
        overscrollY: Float, piles: List<ChapterListEntry>, panX: MutableFloatState, zoom: MutableFloatState, panY: MutableFloatState,
        minY: IntState, maxY: IntState, highlightRect: MutableState, haptic: HapticFeedback,
        coroutineScope: CoroutineScope, pileAction: MutableState, animTimer: AnimatableValueState,
        pileCounter: (ChapterListEntry) -> Unit, completion: Any?,
    ) : this(pileSet, bookInfo, canvasWidth, overscrollX, canvasHeight, overscrollY, piles, panX, zoom, panY, minY, maxY,
        highlightRect, haptic, coroutineScope, pileAction, animTimer, pileCounter)

    /**
     * `awaitEachGesture` starts `run` again for each new gesture; returning from `run` ends the
     * current one.
     */
    override suspend fun invoke(scope: PointerInputScope) = scope.awaitEachGesture { run() }

    // 处理触摸手势
    suspend fun AwaitPointerEventScope.run() {
        // The down sample's position and timestamp are the reference points for the slop check and
        // the tap timing.
        val firstDown = sample()
        var lastCentroid = firstDown.position

        // 将按下位置换算为画布坐标
        val touchX = (lastCentroid.x - panX.value()) / zoom.value()
        // This inverts the canvas-to-screen mapping: with pan 100 and zoom 2, a touch at x 300
        // lands at canvas x (300 − 100) / 2 = 100.
        val touchY = (lastCentroid.y - panY.value()) / zoom.value()

        // 从最上层开始查找按下位置所在的书堆，只有可移动的书堆才会被抓取
        val tappedPile = pileSet.layouts
            .sortedWith(compareBy { bookInfo[it.id] ?: 0 })
            .lastOrNull { pile ->
                if (!pile.visible) return@lastOrNull false
                // Layouts are sorted by layer ascending, with piles missing from `bookInfo`
                // counted as 0, and searched from the end, so the topmost visible hit wins. If
                // that pile is not movable, the result is null and the gesture pans the board
                // instead of reaching a pile underneath.
                val relX = touchX - pile.x
                val relY = touchY - pile.y
                // 考虑书堆旋转
                val cos = cos(-pile.angle)
                val sin = sin(-pile.angle)
                // This rotates the touch by −angle into the pile's own frame. At angle 0, a pile
                // at x 50 with width 100 accepts touch x from 0 to 100.
                val rx = relX * cos - relY * sin
                val ry = relY * cos + relX * sin
                abs(rx) <= pile.width / 2f && abs(ry) <= pile.height / 2f
            }
            ?.takeIf { it.movable }

        // 计算触摸偏移（相对书堆中心）
        var leftDiff = if (tappedPile != null) tappedPile.x - touchX else 0f
        // The grab offset from touch to pile centre, in canvas units, keeps the pile under the
        // same spot of the finger while dragging; it is 0 when no pile was grabbed.
        var topDiff = if (tappedPile != null) tappedPile.y - touchY else 0f

        // 追踪活动的触摸点
        val activePoints = HashMap<PointerInput, DimensionValue>(4)
        activePoints[PointerInput(firstDown.id)] = firstDown.position

        var dragging = false
        // −1 means no previous finger spread, so the first two-finger event only records a spread
        // and does not zoom.
        var lastSpread = -1f
        // 0：未定，1：平移画布，2：拖动书堆，3：双指缩放
        var mode = 0

        while (true) {
            val event = next(PointerEventPass.Main)
            var anyDown = false

            for (sample in event.samples) {
                // Pointers still down update their position; any other sample removes its pointer.
                if (sample.down) {
                    activePoints[PointerInput(sample.id)] = sample.position
                    anyDown = true
                } else {
                    activePoints.remove(PointerInput(sample.id))
                }
            }

            // The gesture ends once no sample in the event is down.
            if (!anyDown || activePoints.isEmpty()) {
                // 所有手指抬起：短按且未拖动时打开书堆
                val releaseTime = event.samples.maxOf { it.timestamp }
                // Example: down at 1000 and last release at 1350 gives 350 < 400, so an undragged
                // grabbed pile opens.
                if (!dragging && tappedPile != null && releaseTime - firstDown.timestamp < 400L) {
                    val pileId = tappedPile.id
                    // Piles are looked up by pile id as a list index; an id out of range ends the
                    // gesture with no action.
                    val item = piles.getOrNull(pileId) ?: return
                    // The pile's top-left corner is mapped back to the screen. With pan 100, zoom
                    // 2, x 200 and width 80, left = 100 + 2 × (200 − 40) = 420 and right = 420 +
                    // 160 = 580.
                    val left = panX.value() + zoom.value() * (tappedPile.x - tappedPile.width / 2f)
                    val top = panY.value() + zoom.value() * (tappedPile.y - tappedPile.height / 2f)
                    highlightRect.value = Rect(
                        left,
                        top,
                        zoom.value() * tappedPile.width + left,
                        zoom.value() * tappedPile.height + top
                    )
                    val actionKey = StringConcat.concat("pile", ":", pileId, item.key)
                    // A tap while `pileAction` is already set changes only the highlight; no
                    // haptic feedback and no second open task.
                    if (pileAction.value == null) {
                        (haptic as HapticFeedback).perform(0)
                        pileAction.value = actionKey
                        CoroutineLauncher.launch(
                            scope = coroutineScope,
                            task = OpenPileTask(animTimer, pileCounter, item)
                        )
                    }
                }
                return
            }

            val points = activePoints.values.toList()
            // 所有触摸点的中心
            val centroid = if (points.size == 1) {
                points[0]
            } else {
                DimensionValue(
                    points.map { it.x }.average().toFloat(),
                    points.map { it.y }.average().toFloat()
                )
            }

            // 触摸点之间的最大距离，单指时为 -1
            var spread = -1f
            // Spread is the largest pairwise distance, so three fingers compare three pairs.
            if (points.size >= 2) {
                for (i in points.indices) {
                    for (j in i + 1 until points.size) {
                        val distance = (points[i] - points[j]).getDistance()
                        if (distance > spread) {
                            spread = distance
                        }
                    }
                }
            }

            if (!dragging) {
                // Dragging latches on a second finger or when the centroid moves beyond touch slop
                // from the first down. The mode is chosen only at that moment: 2 if a pile was
                // grabbed, else 1.
                dragging = points.size >= 2 ||
                    (centroid - firstDown.position).getDistance() > viewConfiguration.touchSlop
                if (dragging && mode == 0) {
                    mode = if (tappedPile != null) 2 else 1
                    if (mode == 2) {
                        // 被拖动的书堆移到最上层
                        minY.setValue(minY.value() + 1)
                        bookInfo.put(tappedPile!!.id, minY.value())
                    }
                }
            }

            if (points.size >= 2) {
                // Once a second finger has touched, the mode stays 3 for the rest of the gesture,
                // so lifting back to one finger neither drags nor pans.
                mode = 3
            }

            if (points.size >= 2 && spread > 4f && lastSpread > 4f) {
                // 以触摸中心为基准缩放画布
                val target = (zoom.value() * spread / lastSpread).coerceIn(1.0f, 2.5f)
                if (target != zoom.value()) {
                    val oldPanX = panX.value()
                    val oldPanY = panY.value()
                    val oldZoom = zoom.value()
                    val factor = target / zoom.value()
                    // `factor × oldZoom` equals `target`, so the zoom ends up between 1.0 and 2.4.
                    val newZoom = (factor * oldZoom).coerceIn(0.62f, 2.4f)
                    val ratio = newZoom / oldZoom
                    zoom.setValue(newZoom)
                    val zoomX = zoom.value()
                    // The centroid stays fixed on screen: with centroid 400, old pan 100 and ratio
                    // 2, pan = 400 − 300 × 2 = −200. The clamp for canvas width 1000, overscroll
                    // 100 and zoom 1 is −100 to 100.
                    panX.setValue(
                        (centroid.x - (centroid.x - oldPanX) * ratio)
                            .coerceIn(canvasWidth - (canvasWidth + overscrollX) * zoomX, overscrollX * zoomX)
                    )
                    val zoomY = zoom.value()
                    panY.setValue(
                        (centroid.y - (centroid.y - oldPanY) * ratio)
                            .coerceIn(canvasHeight - (canvasHeight + overscrollY) * zoomY, overscrollY * zoomY)
                    )
                }
            } else if (dragging && mode == 2 && tappedPile != null && points.size == 1) {
                // 拖动书堆
                val pileX = (centroid.x - panX.value()) / zoom.value() + leftDiff
                val pileWidth = tappedPile.width
                tappedPile.x = pileX.coerceIn(-pileWidth * 0.3f, pileWidth * 0.3f + canvasWidth)
                val pileY = (centroid.y - panY.value()) / zoom.value() + topDiff
                val pileHeight = tappedPile.height
                tappedPile.y = pileY.coerceIn(-pileHeight * 0.16f, pileHeight * 0.16f + canvasHeight)
                maxY.setValue(maxY.value() + 1)
            } else if (dragging && mode == 1 && points.size == 1) {
                // 平移画布
                val newX = centroid.x + panX.value() - lastCentroid.x
                val zoomX = zoom.value()
                panX.setValue(newX.coerceIn(canvasWidth - (canvasWidth + overscrollX) * zoomX, overscrollX * zoomX))
                val newY = centroid.y + panY.value() - lastCentroid.y
                val zoomY = zoom.value()
                panY.setValue(newY.coerceIn(canvasHeight - (canvasHeight + overscrollY) * zoomY, overscrollY * zoomY))
            }

            // These become the reference for the next event's pan delta and zoom ratio.
            lastSpread = spread
            lastCentroid = centroid
        }
    }
}
