/*
 * Sends a progress event to a PageEventBus, suspending on emitProgress inside the node's coroutine
 * scope while attached and emitting without suspending when detached.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class ScopedCallbackRunner : BaseEventHandler() {
    var scope: PageEventBus? = null;
    var callback: LinearSpec? = null;
    override fun shouldInvalidate(): Boolean {
        return false
    }
    fun dispatchCallback(bus: PageEventBus, event: ProgressEvent) {
        if (isAttached) {
            val job = nodeScope.coroutineContext[Job]
            // If the scope's Job ends, the event goes out through tryEmitProgress; the returned
            // handle is passed to emitProgress and is null when there is no Job.
            val handle = job?.invokeOnCompletion { _: Throwable? ->
                // 作用域结束时改用非挂起发送
                bus.tryEmitProgress(event)
            }
            nodeScope.launch {
                bus.emitProgress(event, handle)
            }
        } else {
            // 未挂载时直接非挂起发送
            bus.tryEmitProgress(event)
        }
    }
}
