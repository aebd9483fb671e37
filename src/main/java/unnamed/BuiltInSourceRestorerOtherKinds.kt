package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * Kinds 1 and 2 of BuiltInSourceRestorer.restore, moved unchanged out of BuiltInSourceRestorer.kt
 * while the names they need are missing (out of the build: see its row in out-of-build.tsv).
 */
internal suspend fun BuiltInSourceRestorer.restoreOtherKind(context: android.content.Context, sourcesState: androidx.compose.runtime.MutableState<Any?>) {
        when (kind.toInt()) {
            1 -> {
                withContext(Dispatchers.IO) {
                    BuiltInSourceInstaller.restoreAppBundled(context, sourcesState)
                }
            }
            else -> {
                // Here the value must already be a List; an empty list skips the import entirely.
                if ((sourcesState.value as List<*>).isNotEmpty()) {
                    @Suppress("UNCHECKED_CAST")
                    val sources = sourcesState.value as List<Source>
                    // The application context is used for the IO work instead of the passed
                    // context.
                    val appContext = context.applicationContext
                    withContext(Dispatchers.IO) {
                        WifiImportServer.restoreBuiltInImports(
                            appContext,
                            sources,
                        )
                    }
                }
            }
        }
}
