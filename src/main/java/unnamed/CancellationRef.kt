/*
 * Adapts a bound BufferedChannel into a three-argument callback that forwards a cancellation
 * cause, the element and its coroutine context to the channel's onCancellationImplDoNotCall.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * The base-class arguments give arity 3, the bound receiver, the owner class, the target name and
 * its JVM signature.
 */
class CancellationRef(private val receiver: BufferedChannel<Any?>) :
    FunctionReferenceBase(
        3,
        receiver,
        BufferedChannel::class.java,
        "onCancellationImplDoNotCall",
        "onCancellationImplDoNotCall(Ljava/lang/Throwable;Ljava/lang/Object;Lkotlin/coroutines/CoroutineContext;)V",
        0,
    ),
    (Throwable, Any?, CoroutineContext) -> Unit {
    override fun invoke(cause: Throwable, element: Any?, context: CoroutineContext) =
        receiver.onCancellationImplDoNotCall(cause, element, context)
}
