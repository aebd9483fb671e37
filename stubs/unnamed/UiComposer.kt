// Adapter: UiComposer -> androidx.compose.runtime.Composer (invented name of the composer type, for the Kotlin files; Java names the real type). See stubs/NAMES.md.
package unnamed

typealias UiComposer = androidx.compose.runtime.Composer
