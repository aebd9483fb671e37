package unnamed

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.brabenia.reader.app.online.BookSource
import com.brabenia.reader.app.online.OnlineBookCache
import com.brabenia.reader.app.online.OnlineBookEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/*
 * The names BookListLoader (the online browse list's loader) calls that stand in the tree under
 * others: a page of books is the first commit's SearchBookCoroutine (OnlineApi.browse or search),
 * the list cache is OnlineBookCache's readList/writeList.
 */

/** BookListLoader's page fetch. */
object OnlineBookPlatform {
    /**
     * One page of [source]'s books: a null [keyword] browses its 发现 category [categoryIndex], else
     * the source is searched; through SearchBookCoroutine, whose failure (e.g. 该图源不支持搜索) is thrown.
     */
    suspend fun fetchList(source: BookSource, keyword: String?, categoryIndex: Int, page: Int): List<OnlineBookEntry> {
        val fetch = SearchBookCoroutine(source, mutableStateOf(keyword), mutableIntStateOf(categoryIndex), mutableIntStateOf(page), null)
        @Suppress("UNCHECKED_CAST")
        val result = (coroutineScope { (fetch as suspend CoroutineScope.() -> Any?)(this) } as ResultBox).value
        ResultFailures.throwOnFailure(result)
        @Suppress("UNCHECKED_CAST")
        return result as List<OnlineBookEntry>
    }
}

/** BookListLoader's name of [OnlineBookCache.readList]. */
fun OnlineBookCache.loadList(context: android.content.Context, key: String): OnlineBookCache.ListEntry? = readList(context, key)

/** BookListLoader's name of [OnlineBookCache.writeList]. */
fun OnlineBookCache.saveList(context: android.content.Context, key: String, entry: OnlineBookCache.ListEntry) = writeList(context, key, entry)
