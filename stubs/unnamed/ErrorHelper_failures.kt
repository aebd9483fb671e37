@file:JvmName("ErrorHelper")
@file:JvmMultifileClass
package unnamed

// ErrorHelper: outlined failures of the shrunk build (require, ViewModel creation).

@JvmName("fail")
fun errorHelperFail(message: Any?): Nothing = throw IllegalArgumentException(message.toString())

@JvmName("throwCreationError")
fun errorHelperThrowCreationError(message: String?, cls: Any?, cause: Throwable?): Nothing = throw RuntimeException("$message$cls", cause)

