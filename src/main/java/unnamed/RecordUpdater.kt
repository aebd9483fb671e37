/*
 * Writes one share request through opdsDao().requestShare, passing the book id and key as given,
 * the folder path when info exists, and a shared flag that is true only when info exists, is
 * shared and flag is set.
 */
package unnamed

import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope

class RecordUpdater(
    private val database: AppDatabase,
    private val bookId: Long,
    private val key: String,
    private val info: BookDetails?,
    private val flag: Boolean
) : suspend (CoroutineScope) -> Unit {


    override suspend fun invoke(scope: CoroutineScope) {
        database.opdsDao().requestShare(
            bookId,
            key,
            info?.folderPath ?: "",
            info != null && info.isShared && flag
        )
    }
}
