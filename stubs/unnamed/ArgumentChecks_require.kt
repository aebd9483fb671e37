@file:JvmName("ArgumentChecks")
@file:JvmMultifileClass
package unnamed

// ArgumentChecks: kotlin require's failure with a value appended to the message.

@JvmName("fail")
fun argumentChecksFail(message: Any?, value: Any?): Nothing = throw IllegalArgumentException("$message$value")

