package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * Kind 1 of BuiltInSourceRestorer.restore (kind 2 is back in the class), moved unchanged out of BuiltInSourceRestorer.kt
 * while the names they need are missing (out of the build: see its row in out-of-build.tsv).
 */
internal suspend fun BuiltInSourceRestorer.restoreOtherKind(context: android.content.Context, sourcesState: androidx.compose.runtime.MutableState<Any?>) {
        when (kind.toInt()) {
            1 -> {
                withContext(Dispatchers.IO) {
                    BuiltInSourceInstaller.restoreAppBundled(context, sourcesState)
                }
            }
            // The else branch (kind 2) is back in BuiltInSourceRestorer.kt.
            else -> throw IllegalStateException("BuiltInSourceRestorer kind $kind")
        }
}
