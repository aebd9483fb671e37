/*
 * An unbound reference to registerSelectForReceive. It passes the select instance and parameter on
 * to the channel given as the first argument, letting a select clause register a receive.
 */
package unnamed

import kotlinx.coroutines.selects.SelectInstance

object RegisterSelectReceiveRef :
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
