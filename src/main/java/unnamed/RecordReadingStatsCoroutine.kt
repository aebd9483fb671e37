/*
 * Replaces the stored chapter rows of one book with a new list. Case 0 also records the new
 * chapter count and the current time on the book through a Room transaction. Every other caseIndex
 * only swaps the rows.
 */
package unnamed

import com.brabenia.reader.database.AppDatabase

class RecordReadingStatsCoroutine(
    val database: AppDatabase,
    val request: BookEntity,
    val items: List<ChapterEntity>,
    val caseIndex: Byte,
) : suspend () -> Unit {
    /** Case 0: the chapters BookAnalyzerTask found for [request], stored with their count and time. */
    constructor(database: AppDatabase, request: BookEntity, items: List<ChapterEntity>) : this(database, request, items, 0)

    override suspend fun invoke() {
        when (caseIndex) {
            0.toByte() -> {
                val entryDao = database.repoDao()
                // Old rows are deleted before the insert, so earlier rows for this book do not
                // remain beside the new ones.
                entryDao.deleteByBookId(request.id)
                val replaceDao = database.repoDao()
                replaceDao.insertAll(items)
                val bookDao = database.bookDao()
                val currentTimeMillis = System.currentTimeMillis()
                val size = items.size
                // The count is taken from items, so an empty list stores a count of zero.
                RoomTransactions.perform(BookAnalysisUpdate(request.id, size, currentTimeMillis), bookDao.db, false, true)
            }
            else -> {
                val entryDao = database.repoDao()
                entryDao.deleteByBookId(request.id)
                val replaceDao = database.repoDao()
                replaceDao.insertAll(items)
            }
        }
    }
}
