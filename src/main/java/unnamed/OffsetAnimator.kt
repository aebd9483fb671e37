/*
 * Turns sizePx into a velocity along the scroll node's axis, runs the node's fling handler once
 * and writes the direction-adjusted result into the shared destination reference.
 */
package unnamed

import kotlin.jvm.internal.Ref.LongRef

/** 按 state 的方向对速度执行一次 fling，并把结果写回 destination 对应的分量。 */
class OffsetAnimator(
    private val state: ScrollableNode,
    private val destination: LongRef,
    private val sizePx: Long,
) {
    suspend fun run(scope: DelegatingHolder) {
        val node = state
        val flingScope = NodeScrollScope(node, scope)
        val handler = node.flingHandler
        val targetRef = destination
        // Read before the suspending fling; only the axis matching the orientation is replaced, so
        // the other axis keeps this value.
        val start = targetRef.element

        val orientation = node.orientation
        val velocity = node.applyDirection(
            if (orientation == Orientation.Horizontal) sizePx.toHorizontal() else sizePx.toVertical(),
        )

        val value = node.applyDirection(handler.fling(flingScope, velocity))

        targetRef.element = if (node.orientation == Orientation.Horizontal) {
            start.copyWith(x = value)
        } else {
            start.copyWith(y = value)
        }
    }
}
