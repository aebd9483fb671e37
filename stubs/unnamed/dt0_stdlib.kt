@file:JvmName("dt0")
@file:JvmMultifileClass
package unnamed

// dt0 (kotlin-stdlib part): UnsupportedOperationException with the message.

@JvmName("i")
fun dt0I(message: String?): Nothing = throw UnsupportedOperationException(message)

