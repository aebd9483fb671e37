@file:JvmName("Preconditions")
@file:JvmMultifileClass
package unnamed

// Preconditions (compose part): kotlin-stdlib's `require` failure as the shrunk build calls it.

@JvmName("invalidArgument")
fun preconditionsInvalidArgument(message: String): Nothing = throw IllegalArgumentException(message)
