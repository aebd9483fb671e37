@file:JvmName("PreconditionsKt")
@file:JvmMultifileClass
package unnamed

// adapter: PreconditionsKt (merged statics) -> kotlin error/require failures. See stubs/NAMES.md.

/** kotlin error(message): IllegalStateException. */
@JvmName("error")
fun preconditionsKtError(message: Any?): Nothing = throw IllegalStateException(message.toString())

/** kotlin check failure without a message. */
@JvmName("fail")
fun preconditionsKtFail(): Nothing = throw IllegalStateException()

/** kotlin require failure: IllegalArgumentException. */
@JvmName("failArgument")
fun preconditionsKtFailArgument(message: Any?): Nothing = throw IllegalArgumentException(message.toString())
