/*
 * Turns a picked image into a book's cover. It decodes the Uri held in the state and saves the
 * bitmap through the cover cache on the IO dispatcher. It then stores the returned path in the
 * database, evicts cached bitmaps under that path and increments the counter. Any Throwable is
 * logged, not rethrown.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.runtime.MutableState
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.statics.ErrorLog

class CoverImportJob(
    private val state:      MutableState<Uri?>,
    private val context:    Context,
    private val database:   AppDatabase,
    private val bookId:     Long,
    private val coverCache: CoverCache,
    private val counter:    Counter,
) {
    suspend fun run() {
        val uri = state.value ?: return
        // The state is cleared before decoding, so each Uri is consumed once even when decoding or
        // saving fails.
        state.value = null
        try {
            val bitmap = withContext(Dispatchers.IO) {
                MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
            }
            val cache = coverCache
            val coverPath = withContext(Dispatchers.IO) {
                cache.saveCover(bookId, bitmap)
            }
            database.opdsDao().updateCover(coverPath, bookId)
            BitmapCache.evictByPrefix(coverPath)
            counter.value++
        } catch (e: Throwable) {
            ErrorLog.log("书架封面导入失败: ", e.message, "ShelfScreen")
        }
    }
}
