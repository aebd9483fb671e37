package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

/**
 * Adapter: `BookDetailScreenLoader.loadBookSource(...)` (BookAnalysisCoroutine.kt's
 * loadBookSourceAndReport, SwitchAction case 2) is the online book detail's `loadBookSource`
 * (OnlineChapterComposables.kt): the same eight arguments, named otherwise there.
 */
object BookDetailScreenLoader {
    @Suppress("UNCHECKED_CAST")
    suspend fun loadBookSource(
        classicLoaded: MutableState<*>, book: MutableState<*>, chapters: MutableState<*>, bookPath: MutableState<*>,
        context: Context, bookId: String, nativePath: String, chaptersLoading: MutableState<*>,
    ) = unnamed.loadBookSource(
        classicLoaded as MutableState<com.brabenia.reader.app.online.BookSource?>, book as MutableState<Boolean>,
        chapters as MutableState<com.brabenia.reader.app.online.OnlineBookDetail?>, bookPath as MutableState<List<com.brabenia.reader.app.online.OnlineChapter>?>,
        context, bookId, nativePath, chaptersLoading as MutableState<String?>,
    )
}
