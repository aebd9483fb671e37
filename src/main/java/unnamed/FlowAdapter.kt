/*
 * Wraps a Flow so that each value passes through Collector to the given collector. Collection
 * stops once the collecting coroutine is no longer active.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class FlowAdapter(private val flow: Flow) : CancellableFlow {
    override suspend fun collect(collector: FlowCollector) {
        flow.collect(Collector(collector))
    }

    class Collector(private val collector: FlowCollector) : FlowCollector {
        // Checks for cancellation before passing on each value
        override suspend fun emit(value: Any?) {
            coroutineContext.ensureActive()
            collector.emit(value)
        }
    }
}
