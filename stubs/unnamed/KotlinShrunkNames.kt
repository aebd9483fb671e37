// Adapter: names that the shrunk build gave to kotlin-stdlib / kotlinx-coroutines types, for the
// Kotlin files that import them (Java callers name the real type). See stubs/NAMES.md.
package unnamed

typealias fp1 = () -> Any?
typealias gp1 = (Any?) -> Any?
typealias kp1 = (Any?, Any?) -> Any?
typealias lp1 = (Any?, Any?, Any?) -> Any?
typealias cn0 = kotlin.coroutines.Continuation<Any?>
typealias to0 = kotlinx.coroutines.CoroutineScope
