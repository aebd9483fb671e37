// Adapter: AnyMutableState -> androidx.compose.runtime.MutableState<Any?> (a state of any value, for the Kotlin files; Java names the real type). See stubs/NAMES.md.
package unnamed

/**
 * A MutableState of any value (MainActivity, SrModelUtils, ...: the shrunk `xv2` without a type
 * argument). Kotlin files with a type argument name `MutableState<T>` itself.
 */
typealias AnyMutableState = androidx.compose.runtime.MutableState<Any?>
