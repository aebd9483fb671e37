/*
 * Moves the animator to 1.0: when expand is true it jumps there at once with snapTo, and otherwise
 * it animates over a 180 ms tween.
 */
package unnamed

import unnamed.FloatAnimatable as AnimatableValueState
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

class ScaleAnimationJob(
    private val expand: Boolean,
    private val animator: AnimatableValueState
) : suspend (CoroutineScope) -> Unit {


    override suspend fun invoke(scope: CoroutineScope) {
        if (expand) {
            animator.snapTo(1.0f)
        } else {
            val tween = tween<Float>(durationMillis = 180)
            animator.animateTo(1.0f, tween)
        }
    }
}
