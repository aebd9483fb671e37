// Adapter: xv2 -> androidx.compose.runtime.MutableState (the shrunk name of the state type, for the Kotlin files; Java names the real type). See stubs/NAMES.md.
package unnamed

/** `xv2<T>`: androidx.compose.runtime.MutableState<T>. */
typealias xv2<T> = androidx.compose.runtime.MutableState<T>

/**
 * `xv2` without a type argument (MainActivity, SrModelUtils, ...): a MutableState of any value. A
 * file that uses it so imports it under the shrunk name (`import unnamed.AnyMutableState as xv2`).
 */
typealias AnyMutableState = androidx.compose.runtime.MutableState<Any?>
