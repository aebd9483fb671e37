/*
 * Builds supervisor jobs and scopes. SupervisorJob returns a SupervisorJobImpl under an optional
 * parent, and supervisorScope runs block inside a SupervisorCoroutine built on the caller's
 * context and continuation.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

fun SupervisorJob(parent: Job? = null): CompletableJob = SupervisorJobImpl(parent)

suspend fun <R> supervisorScope(block: suspend CoroutineScope.() -> R): R =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        val coroutineScope = SupervisorCoroutine(continuation.context, continuation)
        coroutineScope.startUndispatchedOrReturn(coroutineScope, block)
    }

// Same entry point as SupervisorJob, typed as a plain Job
@LegacyApi
@JvmName("SupervisorJob")
fun SupervisorJob2(parent: Job? = null): Job = SupervisorJob(parent)
