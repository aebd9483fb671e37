/*
 * Turns a drag delta into a new fractional slider position, cancelling any job held in jobState
 * before moving. The result is clamped to the valid page indices.
 */
package unnamed

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.Job
import unnamed.statics.MathUtils
import unnamed.statics.CollectionUtils
import androidx.compose.runtime.MutableFloatState

class PageSliderDragHandler(
    private val dragSensitivity: Float,
    private val pages: List<Any?>,
    private val jobState: MutableState<Job?>,
    private val scrollState: MutableFloatState
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val dragX = p1 as Float
        jobState.value?.cancel(null)
        val currentPos = scrollState.floatValue
        val sensitivity = if (dragSensitivity < 1f) 1f else dragSensitivity
        val maxPage = CollectionUtils.lastIndex(pages).let { if (it < 0) 0 else it }
        // Example: position 3, drag 40 and sensitivity 20 give 3 - 2 = 1. An empty list has
        // lastIndex -1, which is floored to 0.
        val newPos = MathUtils.clampFloat(currentPos - dragX / sensitivity, 0f, maxPage.toFloat())
        scrollState.floatValue = newPos
    }
}
