/*
 * Clears cached chapters for one book, with the path chosen by mode. A nonzero mode hands the
 * whole job to clearChapterCache on the IO dispatcher. Zero collects the book's remote chapter
 * URLs, removes its download task, deletes the files on IO, and shows a toast whose text depends
 * on the returned count.
 */
package unnamed

import androidx.compose.runtime.MutableState

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClearBookCacheTask(
    private val mode: Byte,
    private val context: Context,
    private val bookId: String,
    private val chaptersFlow: MutableState<List<ChapterEntry>>,
) {
    suspend fun run(): Any? {
        if (mode.toInt() != 0) {
            withContext(Dispatchers.IO) {
                clearChapterCache(context, bookId, chaptersFlow)
            }
            return Unit
        }
        // buildSet drops duplicate chapter URLs, so each URL reaches cleanupFiles only once.
        val allUrls = buildSet {
            addAll(chaptersFlow.value.map { it.url })
        }
        val cacheUrls = allUrls.filter { RemoteLibraries.isRemoteUrl(it) }
        
        ChapterDownloadManager.removeTask(bookId)
        
        val cleanCount = withContext(Dispatchers.IO) {
            cleanupFiles(cacheUrls, context)
        }
        
        Toast.makeText(
            context, if (cleanCount > 0) "已清除本书 $cleanCount 章缓存" else "本书没有已缓存的章节",
            Toast.LENGTH_SHORT
        ).show()
        return Unit
    }
}
