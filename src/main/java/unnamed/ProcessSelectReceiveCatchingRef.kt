/*
 * An unbound reference to processResultSelectReceiveCatching. The channel arrives as the first
 * argument, followed by the select parameter and the raw result, and its return value is passed
 * through.
 */
package unnamed

object ProcessSelectReceiveCatchingRef :
    FunctionReferenceBase(
        3,
        BufferedChannel::class.java,
        "processResultSelectReceiveCatching",
        "processResultSelectReceiveCatching(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;",
        0,
    ),
    (BufferedChannel<Any?>, Any?, Any?) -> Any? {
    override fun invoke(channel: BufferedChannel<Any?>, param: Any?, result: Any?): Any? =
        channel.processResultSelectReceiveCatching(param, result)
}
