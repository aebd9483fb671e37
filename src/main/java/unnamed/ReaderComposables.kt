package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.sync.withLock

/**
 * The reader's shared composable helpers (the shrunk build kept them out of line because several
 * lambdas call them). Only the members whose callers are in the build are written here.
 */
object ReaderComposables {
    /**
     * Ends a load that a dialog or form started (FlagResetAction kinds 1 and 2): the loading flag
     * goes back to false and the message shown beside it is dropped, as the neighbouring kinds 7
     * and 8 do with states of the same types.
     */
    @JvmStatic
    fun resetLoading(loading: MutableState<Boolean?>, message: MutableState<String?>) {
        loading.value = false
        message.value = null
    }

    /**
     * The offline match's candidates for [query] (TextLoadTask.loadText, UiStateHandler opcode 0: the
     * book-info editor's 本地识别填充 and its search field): the indices of the bundled index's
     * records (MetadataLoader.cached) that [matchTitle] finds, best first; none while the index is
     * not loaded. Written: the tree has no body for it.
     */
    @JvmStatic
    fun runSearch(results: MutableState<*>, query: String) {
        @Suppress("UNCHECKED_CAST")
        (results as MutableState<Any?>).value = MetadataLoader.cached?.let { matchTitle(it, query) } ?: emptyList<Int>()
    }

    /**
     * Records of [table] similar to a folder or book name: each key the normalizer makes of [name]
     * (group tags, volume and extension dropped) is looked up in turn, and the hits are kept in that
     * order without repeats, at most [limit].
     */
    @JvmStatic
    fun matchTitle(table: CompressedStringTable, name: String, limit: Int = 10): List<Int> {
        val index = table.sourceReader
        val found = LinkedHashSet<Int>()
        for (key in index.normalizer.generateKeys(name)) {
            for (hit in index.findSimilar(limit, TitleNormalizer.normalize(index.normalizer, key as String))) {
                found.add((hit as Pair<*, *>).second as Int)
            }
            if (found.size >= limit) break
        }
        return found.take(limit)
    }
}

/**
 * TextLoadTask's index load: the bundled metadata index (MetadataLoader.load), extracted and read
 * once and kept in MetadataLoader.cached; null when it can't be read (the index then matches
 * nothing). Written: the tree has no body for it.
 */
suspend fun loadTextSource(context: Context): CompressedStringTable? =
    MetadataLoader.mutex.withLock {
        MetadataLoader.cached ?: runCatching { MetadataLoader.load(context) }.getOrNull()?.also { MetadataLoader.cached = it }
    }

/**
 * TextLoadTask.loadTitle's search: the offline match's candidates for the title in [titleState]
 * (as [ReaderComposables.runSearch]), loading the index first when it is not. Written: the tree
 * has no body for it.
 */
suspend fun runReaderAction(context: Context, titleState: MutableState<String>): List<Int> =
    loadTextSource(context)?.let { ReaderComposables.matchTitle(it, titleState.value) } ?: emptyList()
