/*
 * Suspending block that awaits a deferred value and returns either Unit or the awaited result,
 * depending on kind.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * 挂起块：等待 [deferred] 完成。
 *
 * [kind] 为 0、1、2 时返回 Unit，其余取值返回等待到的结果。
 */
class AwaitLambda(
    val deferred: Deferred<*>,
    val kind: Byte,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val awaited = deferred.await()
        // The await always completes first, so kinds 0 to 2 still wait for the value and rethrow
        // any failure before returning Unit.
        return when (kind.toInt()) {
            0, 1, 2 -> Unit
            else -> awaited
        }
    }
}
