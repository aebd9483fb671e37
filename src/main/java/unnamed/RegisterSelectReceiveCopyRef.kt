/*
 * An unbound reference to registerSelectForReceive. It takes the channel, then a select instance
 * and its parameter, so a select clause can register a receive on that channel.
 */
package unnamed

import kotlinx.coroutines.selects.SelectInstance

object RegisterSelectReceiveCopyRef :
    FunctionReferenceBase(
        3,
        BufferedChannel::class.java,
        "registerSelectForReceive",
        "registerSelectForReceive(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V",
        0,
    ),
    (BufferedChannel<Any?>, SelectInstance<*>, Any?) -> Unit {
    override fun invoke(channel: BufferedChannel<Any?>, select: SelectInstance<*>, param: Any?) =
        channel.registerSelectForReceive(select, param)
}
