/*
 * A suspend block that asks AwaitUtils for a job at Stage.Main on the given scope. If one comes
 * back, it is cancelled, an unlock coroutine with code 6 is launched, and Offset of its deadline
 * goes to onMeasured. Otherwise code 7 is launched and the source holder's deadline goes to
 * onFallback.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.geometry.Offset

class DispatchCoroutine(
    @JvmField val coroutineScope: CoroutineScope,
    @JvmField val onMeasured: (Offset) -> Unit,
    @JvmField val onFallback: ((Offset) -> Unit)?,
    @JvmField val sourceHolder: NavigationState,
    @JvmField val loadingState: MutexDensity
) : suspend (TimeoutDensity) -> Unit? {
    override suspend fun invoke(scope: TimeoutDensity): Unit? {
        val job = AwaitUtils.awaitFirstSuccess(scope, Stage.Main)
        if (job != null) {
            job.cancel()
            coroutineScope.launch(block = FlagUnlockCoroutine(loadingState, 6))
            onMeasured(Offset(job.deadline))
            return Unit
        }

        coroutineScope.launch(block = FlagUnlockCoroutine(loadingState, 7))
        // The safe call skips evaluating the argument, so with no onFallback the JobHandle cast
        // never runs and null is returned.
        return onFallback?.invoke(
            Offset((sourceHolder.value as JobHandle).deadline)
        )
    }
}
