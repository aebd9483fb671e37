/*
 * Adds a chapter's index to the selection, persists the set through BookCacheManager and, with
 * caching enabled, launches a cache task and bumps a counter.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch

internal class SelectionUpdater(
    val currentSelection: Set<Int>,
    val item: ChapterItem,
    val context: Context,
    val storageKey: String,
    val cacheEnabled: Boolean,
    val selectionState: MutableState<Set<Int>>,
    val countState: MutableState<Int>,
) : () -> Unit {
    override operator fun invoke() {
        val index = item.index
        val updated: Set<Int> = currentSelection + index
        selectionState.value = updated
        BookCacheManager.endTask(context, storageKey, updated)
        if (cacheEnabled) {
            BookCacheManager.scope.launch(block = CacheTask(context, storageKey, index))
            // Incremented on every call with caching on, even when the index was already selected.
            countState.value = countState.value + 1
        }
    }
}
