/*
 * Handles one pointer gesture over zoomable content that has a progress track. A single finger
 * that presses near the track point for the current progress drags progress, two fingers
 * pinch-zoom around their midpoint, and a single finger pans while zoomed in. Zoom, pan and
 * progress are written directly into the shared MutableFloatState objects, so readers see each
 * change at once. The constructor without trackStart gives variant 0, which uses firstWidth and
 * SpringOffsetUpdater.updateVertical. The one with trackStart gives variant 1, which uses
 * secondWidth and updateHorizontal. animate must run inside a pointer-input scope and returns when
 * no pointer is pressed.
 */
package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import unnamed.statics.MathUtils
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.runtime.MutableFloatState

internal class ScrollSpringAnimator private constructor(
    private val variant: Byte,
    private var trackStart: Float,
    private val firstWidth: Float,
    private val secondWidth: Float,
    private val progress: MutableFloatState,
    private val height: Float,
    private val scale: MutableFloatState,
    private val offsetX: MutableFloatState,
    private val offsetY: MutableFloatState,
) {
    constructor(
        firstWidth: Float,
        secondWidth: Float,
        progress: MutableFloatState,
        height: Float,
        scale: MutableFloatState,
        offsetX: MutableFloatState,
        offsetY: MutableFloatState,
    ) : this(0, 0f, firstWidth, secondWidth, progress, height, scale, offsetX, offsetY)

    constructor(
        trackStart: Float,
        firstWidth: Float,
        secondWidth: Float,
        progress: MutableFloatState,
        height: Float,
        scale: MutableFloatState,
        offsetX: MutableFloatState,
        offsetY: MutableFloatState,
    ) : this(1, trackStart, firstWidth, secondWidth, progress, height, scale, offsetX, offsetY)

    /**
     * Both loops share one structure and differ only in track geometry, the width used and the
     * updater called.
     */
    suspend fun AwaitPointerEventScope.animate() {
        if (variant == 0.toByte()) animateVariantZero() else animateVariantOne()
    }

    private suspend fun AwaitPointerEventScope.animateVariantZero() {
        var isFirstEvent = true
        var prevSpan = -1f
        var prevCenterX = 0f
        var prevCenterY = 0f
        val down = awaitStableDefault()
        // Variant 0 centers a track of length secondWidth inside firstWidth; e.g. firstWidth 1000,
        // secondWidth 600 and progress 0.5 put t at 200 + 300 = 500.
        val h = firstWidth - secondWidth
        val totalHeight = h / 2.0f
        val t = totalHeight + (progress.value * secondWidth)
        // A press within 96 units of t horizontally arms single-finger dragging of progress for
        // this gesture.
        isFirstEvent = Math.abs(DimensionValue.x(down.position) - t) < 96.0f
        var event = awaitEvent()
        while (true) {

            val currentPointers = event.pointers
            if (currentPointers.isEmpty()) break

            var handled = false

            if (currentPointers.size >= 2) {
                val p1 = currentPointers[0].position
                val p2 = currentPointers[1].position
                val diff = DimensionValue.minus(p1, p2)
                val span = DimensionValue.distance(diff)
                val cx = (DimensionValue.x(p1) + DimensionValue.x(p2)) / 2.0f
                val cy = (DimensionValue.y(p1) + DimensionValue.y(p2)) / 2.0f
                // The first two-finger event only records span and center, because prevSpan is
                // still -1; scaling starts with the next event.
                if (prevSpan > 0f && span > 0f) {
                    val currentScale = scale.value
                    // Scale follows the change in finger distance, and the result is kept within 1
                    // to 8.
                    val newTargetScale = (span / prevSpan) * currentScale
                    val clampedScale = MathUtils.clamp(newTargetScale, 1.0f, 8.0f)
                    val ratio = clampedScale / currentScale
                    val halfWidth = firstWidth / 2.0f
                    val vtx = offsetX.value
                    val cxCorr = cx - halfWidth
                    // Keeps the content under the pinch center in place: with cx - halfWidth =
                    // 100, offset 0 and scale going from 1 to 2, offsetX becomes 100 - 2 * 100 =
                    // -100.
                    offsetX.value = cxCorr - ratio * (cxCorr - vtx)
                    val halfHeight = height / 2.0f
                    val vty = offsetY.value
                    val cyCorr = cy - halfHeight
                    offsetY.value = cyCorr - ratio * (cyCorr - vty)
                    scale.value = clampedScale
                    // A scale within 0.001 of 1 snaps to exactly 1 with zero offsets, so a tiny
                    // leftover cannot switch on the pan branch, which needs scale > 1.
                    if (clampedScale <= 1.001f) {
                        scale.value = 1f
                        offsetX.value = 0f
                        offsetY.value = 0f
                    }
                    handled = true
                    // The movement of the pinch center since the last event is also applied as a
                    // pan.
                    SpringOffsetUpdater.updateVertical(firstWidth, height, scale, offsetX, offsetY, cx - prevCenterX, cy - prevCenterY)
                }
                prevSpan = span
                prevCenterX = cx
                prevCenterY = cy
                // Once two fingers have been down, single-finger movement no longer changes
                // progress for the rest of the gesture.
                isFirstEvent = false
            } else {
                val pointer = currentPointers[0]
                // The returned value is used as a movement amount: its x, relative to the width,
                // is added to progress, and it is passed as the pan delta.
                val position = ReaderComposeUtils.getPositionOrZero(pointer, false)
                if (isFirstEvent && DimensionValue.x(position) != 0.0f && firstWidth > 0f) {
                    val targetOffset = progress.value
                    // A move across the full firstWidth changes progress by 1; e.g. 0.4 plus a 250
                    // move over a width of 1000 gives 0.65, and the result is clamped to 0..1.
                    val newOffset = targetOffset + DimensionValue.x(position) / firstWidth
                    progress.value = MathUtils.clamp(newOffset, 0.0f, 1.0f)
                    handled = true
                } else if (scale.value > 1.0f && (DimensionValue.x(position) != 0.0f || DimensionValue.y(position) != 0.0f)) {
                    SpringOffsetUpdater.updateVertical(firstWidth, height, scale, offsetX, offsetY, DimensionValue.x(position), DimensionValue.y(position))
                    handled = true
                }
            }

            if (handled) {
                for (pointer in currentPointers) {
                    // Pointers are consumed only when the event was used, and only those for which
                    // hasPosition holds.
                    if (ReaderComposeUtils.hasPosition(pointer)) pointer.consume()
                }
            }
            // The gesture ends once no pointer is pressed, and also on an event that has no
            // pointers.
            if (!currentPointers.any(PointerInputChange::pressed)) break
            event = awaitEvent()
        }
    }

    private suspend fun AwaitPointerEventScope.animateVariantOne() {
        var isFirstEvent = true
        var prevCenterX = 0f
        var prevCenterY = 0f
        var prevSpan = -1f
        val down = awaitStableDefault()
        // Variant 1 starts the track at trackStart with length firstWidth; e.g. trackStart 50,
        // firstWidth 800 and progress 0.25 put t at 250.
        val t = (progress.value * firstWidth) + trackStart
        isFirstEvent = Math.abs(DimensionValue.x(down.position) - t) < 96.0f
        var event = awaitEvent()

        while (true) {
            val currentPointers = event.pointers
            if (currentPointers.isEmpty()) break

            var handled = false

            if (currentPointers.size >= 2) {
                val p1 = currentPointers[0].position
                val p2 = currentPointers[1].position
                val diff = DimensionValue.minus(p1, p2)
                val span = DimensionValue.distance(diff)
                val cx = (DimensionValue.x(p1) + DimensionValue.x(p2)) / 2.0f
                val cy = (DimensionValue.y(p1) + DimensionValue.y(p2)) / 2.0f

                if (prevSpan > 0f && span > 0f) {
                    val currentScale = scale.value
                    val newTargetScale = (span / prevSpan) * currentScale
                    val clampedScale = MathUtils.clamp(newTargetScale, 1.0f, 8.0f)
                    val ratio = clampedScale / currentScale

                    // Zoom here treats secondWidth as the view width, where variant 0 uses
                    // firstWidth.
                    val halfWidth = secondWidth / 2.0f
                    val vtx = offsetX.value
                    val cxCorr = cx - halfWidth
                    offsetX.value = cxCorr - ratio * (cxCorr - vtx)

                    val halfHeight = height / 2.0f
                    val vty = offsetY.value
                    val cyCorr = cy - halfHeight
                    offsetY.value = cyCorr - ratio * (cyCorr - vty)

                    scale.value = clampedScale
                    if (clampedScale <= 1.001f) {
                        scale.value = 1f
                        offsetX.value = 0f
                        offsetY.value = 0f
                    }
                    handled = true
                    SpringOffsetUpdater.updateHorizontal(secondWidth, height, scale, offsetX, offsetY, cx - prevCenterX, cy - prevCenterY)
                }
                prevSpan = span
                prevCenterX = cx
                prevCenterY = cy
                isFirstEvent = false
            } else {
                val pointer = currentPointers[0]
                val position = ReaderComposeUtils.getPositionOrZero(pointer, false)
                if (isFirstEvent && DimensionValue.x(position) != 0.0f && secondWidth > 0f) {
                    val targetOffset = progress.value
                    // The drag is scaled by secondWidth here, so a move of secondWidth changes
                    // progress by 1.
                    val newOffset = targetOffset + (DimensionValue.x(position) / secondWidth)
                    progress.value = MathUtils.clamp(newOffset, 0.0f, 1.0f)
                    handled = true
                } else if (scale.value > 1.0f && (DimensionValue.x(position) != 0.0f || DimensionValue.y(position) != 0.0f)) {
                    SpringOffsetUpdater.updateHorizontal(secondWidth, height, scale, offsetX, offsetY, DimensionValue.x(position), DimensionValue.y(position))
                    handled = true
                }
            }

            if (handled) {
                for (pointer in currentPointers) {
                    if (ReaderComposeUtils.hasPosition(pointer)) pointer.consume()
                }
            }
            if (!currentPointers.any(PointerInputChange::pressed)) break
            event = awaitEvent()
        }
    }

}
