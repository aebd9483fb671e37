/*
 * When invoked, it launches a ClearBookCacheTask for the task id in the given scope, and both
 * branches of kind launch the same task.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchAction2(val scope: CoroutineScope, val taskId: String, val context: Context, val flow: MutableState<ParallelEvalExecutor?>, val kind: Byte) : () -> Unit {
    override fun invoke() {
        when (kind.toInt()) {
            0 -> scope.launch(block = ClearBookCacheTask(taskId, context, flow, null))
            else -> scope.launch(block = ClearBookCacheTask(taskId, context, flow, null))
        }
    }
}
