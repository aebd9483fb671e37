/*
 * An unbound reference to processResultSelectReceiveOrNull. The channel comes first, then the
 * select parameter and the raw result, and the channel's return value is passed through.
 */
package unnamed

object ProcessSelectReceiveOrNullRef :
    FunctionReferenceBase(
        3,
        BufferedChannel::class.java,
        "processResultSelectReceiveOrNull",
        "processResultSelectReceiveOrNull(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;",
        0,
    ),
    (BufferedChannel<Any?>, Any?, Any?) -> Any? {
    override fun invoke(channel: BufferedChannel<Any?>, param: Any?, result: Any?): Any? =
        channel.processResultSelectReceiveOrNull(param, result)
}
