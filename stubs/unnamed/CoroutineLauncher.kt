package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Adapter: CoroutineLauncher (CoverSaveTask) -> kotlinx.coroutines.withContext; `launch(scope, task)`
 * (PileLayoutJob, ShowLoadingAction: the task is the caller's suspend-lambda object) -> `scope.launch(block = task)`.
 * See stubs/NAMES.md.
 */
object CoroutineLauncher {
    suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)

    @Suppress("UNCHECKED_CAST")
    fun launch(scope: CoroutineScope, task: Any): Job = scope.launch(block = task as suspend CoroutineScope.() -> Unit)
}
