/*
 * Loads one page of online book listings for a source and category into Compose state, trying a
 * stored list snapshot first on a fresh first page. load reads the shared page, category and entry
 * states, fetches on the IO dispatcher, then merges the results into entriesState and sets
 * endReachedState. After each successful fetch the merged list goes back to OnlineBookCache under
 * the same key, so a later first-page load can restore it together with the next page to fetch.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.brabenia.reader.app.online.BookSource
import com.brabenia.reader.app.online.OnlineBookCache
import com.brabenia.reader.app.online.OnlineBookEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BookListLoader(
    private val source: BookSource?,
    private val sourceId: Long,
    private val categoryState: MutableState<String?>,
    private val categoryIndex: MutableIntState,
    private val pageIndex: MutableIntState,
    private val entriesState: MutableState<List<OnlineBookEntry>>,
    private val errorState: MutableState<String?>,
    private val context: Context,
    private val endReachedState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
    private val scope: CoroutineScope
) {
    suspend fun load() {
        val src = source ?: return
        // With no explicit category string and an index past the end of findCategories, the index
        // is reset to 0 when categories exist and the call ends without fetching; with no
        // categories at all it just returns.
        if (categoryState.value == null && src.findCategories.getOrNull(categoryIndex.intValue) == null) {
            if (src.findCategories.isNotEmpty()) categoryIndex.intValue = 0
            return
        }
        val categoryUrl = if (categoryState.value == null) src.findCategories[categoryIndex.intValue].url else null
        val listKey = OnlineBookCache.listKey(sourceId, categoryUrl, categoryState.value.orEmpty())
        // The snapshot is only consulted for a clean start: page 1, no entries shown and no error;
        // a stale or missing snapshot falls through to the network.
        if (pageIndex.intValue == 1 && entriesState.value.isEmpty() && errorState.value == null) {
            val cached = withContext(Dispatchers.IO) { OnlineBookCache.loadList(context, listKey) }
            if (cached != null && !cached.isStale) {
                entriesState.value = cached.entries
                endReachedState.value = cached.endReached
                pageIndex.intValue = cached.nextPage
                return
            }
        }
        loadingState.value = true
        errorState.value = null

        val result = withContext(Dispatchers.IO) {
            runCatching {
                OnlineBookPlatform.fetchList(
                    src,
                    categoryState.value,
                    categoryIndex.intValue,
                    pageIndex.intValue
                )
            }
        }

        loadingState.value = false

        result.onSuccess { newItems ->
            if (newItems.isEmpty()) {
                endReachedState.value = true
            } else if (pageIndex.intValue == 1) {
                entriesState.value = newItems
            } else {
                // Later pages keep only items whose detailUrl is not already listed: existing A, B
                // plus fetched A, C appends just C; if every fetched item is a duplicate, the list
                // is treated as ended.
                val deduped = newItems.filter { newItem ->
                    entriesState.value.none { it.detailUrl == newItem.detailUrl }
                }
                if (deduped.isEmpty()) {
                    endReachedState.value = true
                } else {
                    entriesState.value = entriesState.value + deduped
                }
            }
            // The saved entry reads pageIndex, entries and endReached when this coroutine runs,
            // not when it is launched.
            scope.launch(Dispatchers.IO) {
                val entry = OnlineBookCache.ListEntry(
                    nextPage = pageIndex.intValue,
                    entries = entriesState.value,
                    endReached = endReachedState.value,
                    cachedAt = System.currentTimeMillis(),
                )
                OnlineBookCache.saveList(context, listKey, entry)
            }
        }.onFailure { error ->
            errorState.value = error.message ?: "加载失败"
        }
    }
}
