/*
 * For each upstream value, emits whatever transform produces, after first cancelling the transform
 * still running for the previous value. At most one transform runs at a time, and only the latest
 * is sure to finish. create returns a copy with the same transform and upstream but new context,
 * capacity and overflow settings.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class TransformFlow<T, R>(
    private val transform: suspend FlowCollector<R>.(T) -> Unit,
    flow: Flow<T>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = Channel.OPTIONAL_CHANNEL,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) :
    ChannelFlowOperator<T, R>(flow, context, capacity, onBufferOverflow) {
    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<R> = TransformFlow(transform, flow, context, capacity, onBufferOverflow)

    override suspend fun flowCollect(collector: FlowCollector<R>) {
        coroutineScope {
            var previousFlow: Job? = null
            flow.collect { value ->
                // The running transform is cancelled and awaited before the next one starts
                previousFlow?.let { job ->
                    job.cancel(ChildCancelledException())
                    // Joining makes sure the cancelled transform has stopped before the next one
                    // can emit, so the collector never receives from two transforms at once.
                    job.join()
                }
                // UNDISPATCHED runs the transform at once in the collecting coroutine, up to its
                // first suspension.
                previousFlow = launch(start = CoroutineStart.UNDISPATCHED) {
                    transform(collector, value)
                }
            }
        }
    }
}
