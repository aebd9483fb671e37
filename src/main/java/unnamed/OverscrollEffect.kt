/*
 * Adds a pull-to-release overscroll to nested scrolling: leftover user drag after the child
 * scrolls grows an offset, and upward drag shrinks it before the child sees it. overscrollOffset
 * holds the raw accumulated drag, overscrollAnimatable holds the damped visible value, and
 * state.awaitScrollConfig mirrors that value as a fraction of the threshold. On fling, a damped
 * value past the threshold animates to 1 and calls onRelease; otherwise it animates back to 0.
 * Scroll input is ignored while that animation runs.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.pow
import kotlinx.coroutines.launch
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScrollModifierNode as NestedScrollNode
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.unit.Velocity
import unnamed.SnapshotFloatState as FloatAnimState

class OverscrollEffect(
    var disabled: Boolean,
    var onRelease: () -> Unit,
    var enabled: Boolean,
    var state: FloatFlowWrapper,
    var density: Float
) : DelegatingNode(), CompositionLocalConsumerModifierNode, NestedScrollConnection {

    /**
     * The node passes itself as the connection, so once this node is delegated in onAttach, the
     * callbacks below receive its scroll events.
     */
    val nestedScrollNode = NestedScrollNode(this, null)
    val overscrollAnimatable = FloatAnimState(0f)
    val overscrollOffset = FloatAnimState(0f)

    override fun onAttach() {
        delegate(nestedScrollNode)
        coroutineScope.launch {
            state.awaitScrollConfig.snapTo(0f)
        }
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        return when {
            // Only upward user drag is taken here, and pullOverscroll clamps at zero, so this only
            // unwinds an existing overscroll; at zero offset it consumes nothing.
            state.awaitScrollConfig.isRunning || !enabled || source != NestedScrollSource.UserInput || !(available.y < 0) -> Offset.Zero
            else -> pullOverscroll(available)
        }
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        if (state.awaitScrollConfig.isRunning || !enabled || source != NestedScrollSource.UserInput) return Offset.Zero
        val overscroll = pullOverscroll(available)

        coroutineScope.launch {
            // This converts to a fraction of the threshold: with a 100 px size and 50 px visible
            // it is 0.5; past the threshold it rises toward 2.
            state.awaitScrollConfig.snapTo(overscrollAnimatable.floatValue / overscrollSizePx())
        }

        return overscroll
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        // The fling waits for the release or return animation to finish before the child gets the
        // velocity that remains.
        return Velocity(x = 0f, y = absorbVelocity(velocity = available.y))
    }

    suspend fun animateAbsorbRelease() {
        state.awaitScrollConfig.animateTo(0f)
        overscrollOffset.floatValue = 0f
        overscrollAnimatable.floatValue = 0f
    }

    suspend fun animateOverscrollRelease() {
        state.awaitScrollConfig.animateTo(1f)
        overscrollOffset.floatValue = overscrollSizePx().toFloat()
        overscrollAnimatable.floatValue = overscrollSizePx().toFloat()
    }

    fun pullOverscroll(available: Offset): Offset {
        val delta = available.y
        val consumedDelta =
            if (disabled) 0f else {
                val value = overscrollOffset
                val currentOffset = value.floatValue
                val newOffset = (currentOffset + delta).coerceAtLeast(0f)
                // Only the clamped change is consumed: a drag of -30 at offset 10 consumes -10 and
                // leaves -20 for the child.
                val dragConsumed = newOffset - value.floatValue
                value.floatValue = newOffset
                // Past the threshold the visible offset grows with increasing resistance
                val targetValue =
                    if (value.floatValue * 0.5f <= overscrollSizePx()) {
                        value.floatValue * 0.5f
                    } else {
                        // With a 100 px size, a raw offset of 300 halves to 150, so factor is 0.5
                        // and the visible value is 100 + 100 × (0.5 − 0.0625) = 143.75; at a raw
                        // 600 the factor hits its cap of 2 and the visible value stays at 200.
                        val factor =
                            (abs(value.floatValue * 0.5f / overscrollSizePx()) - 1f).coerceIn(
                                minimumValue = 0f,
                                maximumValue = 2f
                            )
                        (overscrollSizePx() +
                                overscrollSizePx() *
                                (factor - factor.pow(2) / 4)
                                )
                    }
                overscrollAnimatable.floatValue = targetValue
                dragConsumed
            }

        return Offset(x = 0f, y = consumedDelta)
    }

    /**
     * The threshold is the density field converted through the current LocalDensity and rounded to
     * whole pixels.
     */
    fun overscrollSizePx() = currentValueOf(CompositionLocals.LocalDensity).roundToPx(density)

    //How much of the remaining velocity does the overscroll mechanism consume
    suspend fun absorbVelocity(velocity: Float): Float {
        if (disabled)
            return 0f
        // This uses the same halving as the visible value, so release happens exactly when the
        // visible offset has passed the threshold.
        val releaseValue = overscrollOffset.floatValue * 0.5f
        if (releaseValue > overscrollSizePx()) {
            animateOverscrollRelease()
            onRelease()
        } else {
            animateAbsorbRelease()
        }

        // After animateAbsorbRelease the offset is already zero, so velocity is consumed only
        // after a release, and only when it is not negative.
        val consumed =
            if (overscrollOffset.floatValue == 0f || velocity < 0f) 0f
            else velocity

        // This clears the raw offset even after a release, which animateOverscrollRelease had set
        // to the threshold size.
        overscrollOffset.floatValue = 0f

        return consumed
    }

}
