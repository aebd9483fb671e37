package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchPreviewAction(
    val scope: CoroutineScope,
    val target: CoroutineJob,
    val state: MutableState<Any?>,
    val mode: Byte,
) : () -> Unit {
    override fun invoke() {
        // Each call launches a new FlagSetterJob coroutine with the stored mode.
        scope.launch(block = FlagSetterJob(target, state, mode))
    }
}
