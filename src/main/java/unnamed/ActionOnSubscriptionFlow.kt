/*
 * Forwards each emitted value to the wrapped collector. onSubscription runs the stored action on a
 * SafeCollector over that collector, then recurses into a wrapped ActionOnSubscriptionFlow, so
 * outer actions run before inner ones.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext

internal class ActionOnSubscriptionFlow(
    private val collector: FlowCollector<Any?>,
    private val action: suspend FlowCollector<Any?>.() -> Unit
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = collector.emit(value)

    suspend fun onSubscription() {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            safeCollector.action()
        } finally {
            // Runs even when the action throws, before any inner wrapper is reached.
            safeCollector.releaseIntercepted()
        }
        val upstreamFlow = collector
        if (upstreamFlow is ActionOnSubscriptionFlow) {
            upstreamFlow.onSubscription()
        }
    }
}
