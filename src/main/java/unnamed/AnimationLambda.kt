/*
 * Runs as a coroutine body that suspends until the captured Animatable finishes animating its
 * value to 0f.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

class AnimationLambda(
    private val animator: Animatable<Float, AnimationVector1D>,
    private val kind: Byte
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Both branches animate to 0f, so kind never changes the result.
        when (kind.toInt()) {
            0 -> animator.animateTo(0f)
            else -> animator.animateTo(0f)
        }
    }
}
