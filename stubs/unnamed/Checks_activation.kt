@file:JvmName("Checks")
@file:JvmMultifileClass
package unnamed

// Checks: kotlin-stdlib's require failure, outlined by the shrunk build (UiHelpers.showMachineCode).

@JvmName("require")
fun checksRequire(message: Any?): Nothing = throw IllegalArgumentException(message.toString())
