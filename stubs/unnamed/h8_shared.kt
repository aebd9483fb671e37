@file:JvmName("h8")
@file:JvmMultifileClass
package unnamed

// h8 (kotlin-stdlib part): kotlin.ExceptionsKt.addSuppressed.

@JvmName("B")
fun h8B(cause: Throwable, exception: Throwable) {
    cause.addSuppressed(exception)
}

