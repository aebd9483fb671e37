/*
 * Each function throws at once and never returns; fail with a null message throws with the text
 * "null".
 */
@file:JvmName("Assertions")
@file:JvmMultifileClass
package unnamed

// Assertions: kotlin-stdlib and compose-runtime failures outlined by the shrunk build.

@JvmName("fail")
fun assertionsFail(message: Any?): Nothing = throw IllegalStateException(message.toString())

@JvmName("fail")
fun assertionsFailIse0(): Nothing = throw IllegalStateException()

@JvmName("failUnexpected")
fun assertionsFailUnexpected(): Nothing = throw IllegalStateException()

@JvmName("failUnsupported")
fun assertionsFailUnsupported(): Nothing = throw UnsupportedOperationException()

@JvmName("indexOutOfRange")
fun assertionsIndexOutOfRange(message: Any?, value: Any?): Nothing = throw IndexOutOfBoundsException("$message$value")

@JvmName("noWhenBranchMatched")
fun assertionsNoWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()

@JvmName("throwNoWhenBranch")
fun assertionsThrowNoWhenBranch(): Nothing = throw NoWhenBranchMatchedException()

@JvmName("unreachable")
fun assertionsUnreachable(): Nothing = throw NoWhenBranchMatchedException()

@JvmName("throwIllegalArgument")
fun assertionsThrowIllegalArgument(message: Any?): Nothing = throw IllegalArgumentException(message.toString())

