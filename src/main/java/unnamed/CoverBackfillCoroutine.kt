/*
 * Backfills book covers. Records are loaded in batches of 500 ids, and each is first passed to
 * migrateCover with its cover URL, a blank URL counting as null. Only books where that yields null
 * are queued for fetchCover on the IO dispatcher, with per-book progress, cancellation checks and
 * failures that are logged without stopping the loop.
 */
package unnamed

import android.content.Context
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

private suspend fun CoverBackfillManager.coverBackfillCoroutine(
    context: Context,
    bookIds: Collection<String>,
    onProgress: ((String) -> Unit)?,
    database: AppDatabase
) {
    val coverRepository = FileLocator(context)
    val imageLoadRequests = ArrayList<String>(bookIds.size)

    // For example, 1,200 ids run as queries of 500, 500 and 200.
    bookIds.chunked(500).forEach { bookIdChunk ->
        coroutineContext.ensureActive()
        database.bookDao().findByIds(bookIdChunk).forEach { parentTaskPriority ->
            if (coverRepository.migrateCover(
                    parentTaskPriority.id,
                    parentTaskPriority.coverUrl.takeUnless(String::isBlank)
                ) == null
            ) imageLoadRequests.add(parentTaskPriority.id)
        }
    }

    if (imageLoadRequests.isEmpty()) return

    var index = 0
    for (imageLoadRequest in imageLoadRequests) {
        coroutineContext.ensureActive()
        // When ElapsedStateHolder.counter is true the loop stops, leaving the remaining queued
        // books unfetched.
        if (ElapsedStateHolder.counter) break

        onProgress?.invoke("${"正在补封面"} ${index + 1}/${imageLoadRequests.size}")
        try {
            withContext(Dispatchers.IO) {
                fetchCover(context, database, imageLoadRequest)
            }
        } catch (exception: Throwable) {
            exception.rethrowIfCancelled()
            exception.logCoverFailure("backfillCover", imageLoadRequest)
        }

        ++index
    }
}
