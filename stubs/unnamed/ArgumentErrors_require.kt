@file:JvmName("ArgumentErrors")
@file:JvmMultifileClass
package unnamed

// ArgumentErrors: kotlin require's failure, outlined by the shrunk build (HomeSettingsContent's
// "invalid weight" check of a Row child's weight).

fun raise(message: Any?): Nothing = throw IllegalArgumentException(message.toString())
