/*
 * Runs a fling-decay animation from startValue when its magnitude exceeds 1 and returns result.
 * FloatUpdateListener receives the shared result and lastValue holders. On cancellation, the
 * animatable's velocity is returned instead.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref.FloatRef

suspend fun animateFloat(
    startValue: Float,
    scope: FlingHandler,
    onUpdate: UpdateCallback
): Float {
    // 绝对值不大于 1（或为 NaN）时直接返回
    if (!(kotlin.math.abs(startValue) > 1.0f)) return startValue
    // Ref holders let the listener write values that are read here after the animation.
    val result = FloatRef().apply { element = startValue }
    val lastValue = FloatRef()
    val animatable = createAnimatable(0f, startValue)
    try {
        animatable.animateFlingDecay(
            scope.flingDecay,
            false,
            FloatUpdateListener(lastValue, onUpdate, result, scope)
        )
    } catch (e: CancellationException) {
        // Cancellation returns the animatable's current velocity, not the last reported update.
        result.element = animatable.velocity
    }
    return result.element
}
