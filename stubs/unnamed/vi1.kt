// Adapter: vi1 -> kotlinx.coroutines.flow.Flow, ms4 -> kotlinx.coroutines.flow.StateFlow (shrunk names of the flow types, used only by Kotlin files, without a type argument). See stubs/NAMES.md.
package unnamed

typealias vi1 = kotlinx.coroutines.flow.Flow<Any?>

typealias ms4 = kotlinx.coroutines.flow.StateFlow<Any?>
