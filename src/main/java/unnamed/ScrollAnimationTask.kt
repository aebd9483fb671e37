package unnamed

import androidx.compose.animation.core.animate
import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.CoroutineScope

/**
 * The job ScrollOffsetCoroutine launches for each scroll step: animates [state] (the fractional page
 * position) from where it stands to [target], writing each frame's value back into it.
 */
class ScrollAnimationTask(private val target: Float, private val state: MutableFloatState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        animate(state.floatValue, target) { value, _ -> state.floatValue = value }
    }
}
