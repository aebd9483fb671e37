/*
 * Base flow whose collect wraps the given collector in a SafeFlowCollector bound to the caller's
 * coroutine context, then passes it to collectSafely, which subclasses implement.
 */
package unnamed

import kotlin.coroutines.coroutineContext

abstract class BaseCollector : CombinedFlow<Any?>, CancellableSource {

    override suspend fun collect(collector : EventEmitter<Any?>) {
        val safeCollector = SafeFlowCollector(collector, coroutineContext)
        // Release the wrapper whether collection completes or throws
        try {
            collectSafely(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }

    abstract suspend fun collectSafely(collector: EventEmitter<Any?>)
}
