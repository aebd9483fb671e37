/*
 * An unbound reference to registerSelectForSend. It passes the select instance and parameter on to
 * the channel given as the first argument, so a select clause can register a send.
 */
package unnamed

import kotlinx.coroutines.selects.SelectInstance

object RegisterSelectSendRef :
    FunctionReferenceBase(
        3,
        BufferedChannel::class.java,
        "registerSelectForSend",
        "registerSelectForSend(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V",
        0,
    ),
    (BufferedChannel<Any?>, SelectInstance<*>, Any?) -> Unit {
    override fun invoke(channel: BufferedChannel<Any?>, select: SelectInstance<*>, param: Any?) =
        channel.registerSelectForSend(select, param)
}
