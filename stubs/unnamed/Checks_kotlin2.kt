@file:JvmName("Checks")
@file:JvmMultifileClass
package unnamed

// adapter: Checks (merged statics), more members -> kotlin require/check failures. See stubs/NAMES.md.

/** kotlin require failure: IllegalArgumentException(message). */
@JvmName("throwIllegalArgument")
fun checksThrowIllegalArgumentK2(message: Any?): Nothing = throw IllegalArgumentException(message.toString())

/** kotlin check failure: IllegalStateException(message). */
@JvmName("fail")
fun checksFailK2(message: Any?): Nothing = throw IllegalStateException(message.toString())

/** The unreachable else of an exhaustive `when`. */
@JvmName("unreachable")
fun checksUnreachableK2(): Nothing = throw NoWhenBranchMatchedException()
