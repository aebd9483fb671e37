package unnamed

import unnamed.statics.FlagFactory
import kotlin.jvm.internal.Ref.FloatRef

// copy of compose-foundation internals (guess: the scroll body of ScrollableState.animateScrollBy(value, spring()):
// animate(0f, value, 0f, spring()) { v, _ -> previousValue += scrollBy(v - previousValue) }, with the value taken
// along the node's main axis; FlagFactory.createSpec(0f, 0f, null, 7) is spring() with its defaults,
// FloatMath.animateToValue the SuspendAnimationKt.animate copy); moved unchanged out of TaskCoroutine.kt.
// Stays out of the build. No caller.

suspend fun taskCoroutineAnimate(
    node: ScrollableNode,
    id: Long,
    holder: FloatRef,
    scope: DelegatingHolder
): Any? {
    // The animation target is the node's main-axis offset for this id.
    val offset = node.mainAxisOffset(id)
    val block = AnimationCallback(holder, node, scope, 5)
    return FloatMath.animateToValue(0.0F, offset, 0.0F, FlagFactory.createSpec(0.0F, 0.0F, null, 7), block)
}
