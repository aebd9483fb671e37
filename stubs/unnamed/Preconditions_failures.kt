@file:JvmName("Preconditions")
@file:JvmMultifileClass
package unnamed

// Preconditions: kotlin-stdlib's require/check/error failures and NoWhenBranchMatchedException,
// outlined by the shrunk build.

@JvmName("checkArgument")
fun preconditionsCheckArgument(message: Any?): Nothing = throw IllegalArgumentException(message.toString())

@JvmName("failArgument")
fun preconditionsFailArgument(message: Any?): Nothing = throw IllegalArgumentException(message.toString())

@JvmName("illegalArgument")
fun preconditionsIllegalArgument(message: Any?): Nothing = throw IllegalArgumentException(message.toString())

@JvmName("invalidArgument")
fun preconditionsInvalidArgument(message: Any?): Nothing = throw IllegalArgumentException(message.toString())

/**
 * Unlike kotlin's require, which throws only when its condition is false, this one takes no
 * condition and always throws IllegalArgumentException.
 */
@JvmName("require")
fun preconditionsRequire(message: Any?): Nothing = throw IllegalArgumentException(message.toString())

@JvmName("throwIllegalArgument")
fun preconditionsThrowIllegalArgument(message: Any?): Nothing = throw IllegalArgumentException(message.toString())

@JvmName("fail")
fun preconditionsFail(message: Any?): Nothing = throw IllegalStateException(message.toString())

@JvmName("failOverride")
fun preconditionsFailOverride(message: Any?): Nothing = throw IllegalStateException(message.toString())

@JvmName("failState")
fun preconditionsFailState(message: Any?): Nothing = throw IllegalStateException(message.toString())

@JvmName("illegalState")
fun preconditionsIllegalState(message: Any?): Nothing = throw IllegalStateException(message.toString())

@JvmName("noWhenBranchMatched")
fun preconditionsNoWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()

@JvmName("unreachable")
fun preconditionsUnreachable(): Nothing = throw NoWhenBranchMatchedException()

@JvmName("fail")
fun preconditionsFailIse0(): Nothing = throw IllegalStateException()

