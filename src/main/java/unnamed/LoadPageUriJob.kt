/*
 * Turns a book id and a list position into a load request and hands it, on the main thread, to
 * OpenRequestJob together with the list position and the reader's mutable state. The lookup runs
 * on whatever dispatcher the caller uses. It reads either the single stored book or the repository
 * entry at the position. When nothing is found it stops, otherwise it switches to Dispatchers.Main
 * to open the request.
 */
package unnamed

import android.net.Uri
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AnyMutableState as MutableValue

class LoadPageUriJob(
    val position: Int,
    val database: AppDatabase,
    val bookId: String,
    val itemCount: Int,
    val chapterUri: PrefsHolder,
    val activity: MainActivity,
    val chapterNumber: MutableValue,
    val chapterTitle: MutableValue,
    val chapterSubtitle: MutableValue,
    val currentItem: MutableValue,
    val chapters: MutableValue,
)
{
    suspend operator fun invoke(scope: CoroutineScope) {
        // A negative position reads the single stored book, otherwise the entry at that position
        val request = if (position < 0) {
            database.bookDao().find(bookId).handleBook()
        } else {
            database.repoDao().load(bookId).getOrNull(position)?.let { ReaderUtils.createDocumentSource(it) }
        }
        // A missing book or a position past the end of the loaded list ends the job here, so
        // OpenRequestJob never runs.
        if (request == null) return

        // OpenRequestJob gets this Main-context coroutine as its scope.
        withContext(Dispatchers.Main) {
            OpenRequestJob(
                request,
                ListPosition(position, itemCount),
                chapterUri,
                activity,
                chapterNumber,
                chapterTitle,
                chapterSubtitle,
                currentItem,
                chapters,
            )(this)
        }
    }

    /**
     * Maps a stored book to a request by its type: a null book or type "SAMPLE" gives null,
     * "DIRECTORY" gives a FolderRequest, and any other type gives a UriRequest.
     */
    private fun BookInfo?.handleBook(): LoadRequest? {
        val book = this ?: return null
        val location = book.uri
        val data = book.type

        if (data != "SAMPLE") {
            when (data) {
                "DIRECTORY" -> {
                    val uri = Uri.parse(location)
                    return FolderRequest(uri, book.title, null)
                }
                else -> {
                    // A location that cannot be parsed yields no request
                    val uri = runCatching { Uri.parse(location) }.getOrNull()

                    if (uri != null) {
                        // The book's type is passed on as a format only when
                        // ReaderUtils.isBookFormat accepts it, otherwise the UriRequest gets null.
                        val type = if (ReaderUtils.isBookFormat(data)) data else null
                        return UriRequest(uri, book.title, null, type, 12)
                    }
                }
            }
        }

        return null
    }
}
