/*
 * An unbound reference to processResultSelectReceive. It takes the channel, the select parameter
 * and the raw result, and returns whatever the channel produces.
 */
package unnamed

object ProcessSelectReceiveRef :
    FunctionReferenceBase(
        3,
        BufferedChannel::class.java,
        "processResultSelectReceive",
        "processResultSelectReceive(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;",
        0,
    ),
    (BufferedChannel<Any?>, Any?, Any?) -> Any? {
    override fun invoke(channel: BufferedChannel<Any?>, param: Any?, result: Any?): Any? =
        channel.processResultSelectReceive(param, result)
}
