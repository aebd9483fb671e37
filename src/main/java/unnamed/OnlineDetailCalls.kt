package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.brabenia.reader.app.online.BookSource
import com.brabenia.reader.app.online.OnlineApi
import com.brabenia.reader.app.online.OnlineBookCache
import com.brabenia.reader.app.online.OnlineBookDetail
import com.brabenia.reader.app.online.OnlineChapter
import com.brabenia.reader.app.online.OnlineReadingStore
import com.brabenia.reader.database.AppDatabase

/**
 * What the online book detail screen (OnlineChapterComposables.kt) calls as `OnlineReadingStore.*`:
 * the store's own members (the Java object is reached through INSTANCE), the book's favourite mark
 * and last-read history entry, and the load of its detail and chapters from the source.
 */
object OnlineDetailCalls {
    fun bookKeyOf(sourceId: Long, detailUrl: String): String = OnlineReadingStore.INSTANCE.bookKeyOf(sourceId, detailUrl)

    fun open(entry: OnlineReadingStore.Entry) = OnlineReadingStore.INSTANCE.open(entry)

    @Suppress("FunctionName")
    fun Entry(sourceId: Long, bookKey: String, bookTitle: String, chapters: List<OnlineChapter>, coverUrl: String, detailUrl: String) =
        OnlineReadingStore.Entry(sourceId, bookKey, bookTitle, chapters, coverUrl, detailUrl)

    /** Whether the book is among the online favourites (the detail screen's shelf button). */
    suspend fun isInShelf(context: Context, bookKey: String): Boolean =
        AppDatabase.baseMigration.getInstance(context).onlineSourceDao().favorites().any { it.bookKey == bookKey }

    /** The book's online history entry (its lastChapterIndex is where reading goes on), or null. */
    suspend fun lastReadChapterIndex(context: Context, bookKey: String): OnlineHistoryEntity? =
        AppDatabase.baseMigration.getInstance(context).onlineSourceDao().history().firstOrNull { it.bookKey == bookKey }

    /**
     * Fetches the book's detail and chapter list from [source] (the chapters are read from the
     * detail page), publishes them and caches them under [bookKey]. A failure is shown in [error]
     * unless a complete cached detail is already on screen.
     */
    fun loadInto(
        source: BookSource,
        context: Context,
        baseUrl: String,
        bookKey: String,
        detail: MutableState<OnlineBookDetail?>,
        cachedDetailComplete: Boolean,
        error: MutableState<String?>,
        chapters: MutableState<List<OnlineChapter>?>,
    ) {
        try {
            val api = OnlineApi(source)
            val loaded = api.detail(baseUrl)
            val list = api.chapters(baseUrl)
            detail.value = loaded
            chapters.value = list
            error.value = null
            OnlineBookCache.write(
                context, bookKey,
                OnlineBookCache.Entry(loaded.name, loaded.coverUrl, loaded.introduce, loaded.coverHeaders, list, System.currentTimeMillis()),
            )
        } catch (e: Exception) {
            if (!cachedDetailComplete) error.value = e.message ?: "加载失败"
        }
    }
}
