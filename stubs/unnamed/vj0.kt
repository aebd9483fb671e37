// Adapter: vj0 -> androidx.compose.runtime.Composer (the shrunk name of the composer type, for the Kotlin files; Java names the real type). See stubs/NAMES.md.
package unnamed

typealias vj0 = androidx.compose.runtime.Composer
