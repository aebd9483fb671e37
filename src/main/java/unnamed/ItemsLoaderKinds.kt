package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Variants 1 and 3 of ItemsLoader.invoke, moved unchanged out of it while ContextListTask
 * and StateSyncTask are missing (out of the build: see its row in
 * out-of-build.tsv). When they compile, they go back into ItemsLoader's `when`.
 */
internal suspend fun ItemsLoader.otherVariants() {
    when (variant.toInt()) {
            // The result is assigned after withContext returns, back on the caller's context.
            1 -> itemsState.value = withContext(Dispatchers.IO, ContextListTask(appContext, 9))

            // This task writes itemsState itself.
            3 -> withContext(Dispatchers.IO, StateSyncTask(appContext, sourceState, itemsState, 7))
    }
}
