/*
 * Turns a float callback into a ListScrollTask launched in the stored scope against the given
 * LazyListState, with the task's mode taken from kind.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FloatLaunchLambda(
    val scope: CoroutineScope,
    val state: LazyListState,
    val kind: Byte,
) : Function1<Float, Unit> {
    override fun invoke(p1: Float) {
        // Kind 0 launches the task with mode 0, and any other kind value launches it with mode 1.
        when (kind.toInt()) {
            0 -> scope.launch(block = ListScrollTask(state, p1, 0))
            else -> scope.launch(block = ListScrollTask(state, p1, 1))
        }
    }
}
