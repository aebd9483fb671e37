/*
 * An unbound reference to processResultSelectSend. It takes the channel, the select parameter and
 * the raw result, and returns whatever the channel produces.
 */
package unnamed

object ProcessSelectSendRef :
    FunctionReferenceBase(
        3,
        BufferedChannel::class.java,
        "processResultSelectSend",
        "processResultSelectSend(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;",
        0,
    ),
    (BufferedChannel<Any?>, Any?, Any?) -> Any? {
    override fun invoke(channel: BufferedChannel<Any?>, param: Any?, result: Any?): Any? =
        channel.processResultSelectSend(param, result)
}
