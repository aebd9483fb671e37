/*
 * Loads an online book's source, details and chapter list into Compose states. It first publishes
 * the looked-up source and stops with an error message if it is missing. Otherwise it reads the
 * cached entry off the main thread. If there is no entry or it has no chapters, it loads from the
 * source. If there is a usable entry, the details and chapters are shown from it, and the source
 * is reloaded only when the entry is stale.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.brabenia.reader.app.online.BookSource
import com.brabenia.reader.app.online.OnlineBookCache
import com.brabenia.reader.app.online.OnlineBookCache.read as readBookCache
import com.brabenia.reader.app.online.OnlineChapter
import com.brabenia.reader.app.online.OnlineBookDetail
import com.brabenia.reader.app.online.OnlineSources
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OnlineBookLoader(
    private val context: Context,
    private val bookId: Long,
    private val sourceState: MutableState<BookSource?>,
    private val errorState: MutableState<String?>,
    private val url: String,
    private val detailState: MutableState<OnlineBookDetail?>,
    private val chaptersState: MutableState<List<OnlineChapter>?>,
    private val coverState: MutableState<Boolean>,
    private val name: String,
) {
    suspend fun load() {
        val s = OnlineSources.get(context, bookId)
        // The state is written even when the lookup yields null, so observers see the missing
        // source as well as the error.
        sourceState.value = s
        if (s == null) {
            errorState.value = "图源不存在或已删除"
            return
        }
        val cache: OnlineBookCache.Entry? = withContext(Dispatchers.IO) {
            readBookCache(context, name)
        }
        // An entry with an empty chapter list is treated like no entry at all.
        if (cache == null || cache.chapters.isEmpty()) {
            loadBookSource(
                sourceState, coverState, detailState, chaptersState, context, url, name, errorState
            )
        } else {
            detailState.value = OnlineBookDetail(
                cache.name, cache.coverUrl, cache.introduce, cache.coverHeaders
            )
            chaptersState.value = cache.chapters
            // Cached data stays visible while a stale entry is refreshed, because loadBookSource
            // receives the same states and can overwrite them.
            if (cache.isStale) loadBookSource(
                sourceState, coverState, detailState, chaptersState, context, url, name, errorState
            )
        }
    }
}
