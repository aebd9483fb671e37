/*
 * Adapts a bound BufferedChannel into a callback that hands a cancellation cause, a ChannelResult
 * and a context to onCancellationChannelResultImplDoNotCall.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.ChannelResult

/**
 * The JVM name carries a hashed suffix because Kotlin mangles the names of functions that take the
 * inline ChannelResult type.
 */
class ChannelResultCancellationRef(private val receiver: BufferedChannel<Any?>) :
    FunctionReferenceBase(
        3,
        receiver,
        BufferedChannel::class.java,
        "onCancellationChannelResultImplDoNotCall",
        "onCancellationChannelResultImplDoNotCall-5_sEAP8(Ljava/lang/Throwable;Ljava/lang/Object;Lkotlin/coroutines/CoroutineContext;)V",
        0,
    ),
    (Throwable, ChannelResult<Any?>, CoroutineContext) -> Unit {
    override fun invoke(cause: Throwable, result: ChannelResult<Any?>, context: CoroutineContext) =
        receiver.onCancellationChannelResultImplDoNotCall(cause, result, context)
}
