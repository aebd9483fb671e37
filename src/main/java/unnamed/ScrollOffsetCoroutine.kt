package unnamed

import unnamed.statics.FlagFactory
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.statics.MathUtils
import unnamed.statics.CollectionUtils
import androidx.compose.runtime.MutableFloatState

class ScrollOffsetCoroutine(
    val zoom: Float,
    val pages: List<*>,
    val scope: CoroutineScope,
    val scrollState: MutableFloatState,
    val jobHolder: MutableState<Job?>,
) : suspend (CoroutineScope, Float) -> Unit {
    override suspend fun invoke(p1: CoroutineScope, offset: Float) {
        val current = scrollState.floatValue
        val maxIndex = CollectionUtils.lastIndex(pages)
        val fraction = 0.12f
        // offset -100 and zoom 2 give 6. Zoom below 1 counts as 1, and the step is clamped to ±8.
        val step = -offset / zoom.coerceAtLeast(1f) * fraction
        val delta = MathUtils.clampFloat(step, -8f, 8f)
        val next = (current + delta).let { FlagFactory.roundToInt(it) }
        // The target stays within 0..last index, and an empty list gives 0. The previous job is
        // cancelled before the new one replaces it in the holder.
        val target = MathUtils.clampInt(next, 0, maxOf(maxIndex, 0)).toFloat()
        jobHolder.value?.cancel()
        val newJob = scope.launch(block = ScrollAnimationTask(target, scrollState))
        jobHolder.value = newJob
    }
}
