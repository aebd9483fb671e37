/*
 * Builds one reading-history record from the session's card id and creation time, the entry's
 * cover and detail URLs, the title, source URL, chapter and page, stamped with the current time.
 * It then stores the record through the shelf DAO on that DAO's dispatcher. Any exception from any
 * of these steps is caught and dropped, so the caller carries on even when nothing was saved.
 */
package unnamed

import com.brabenia.reader.app.online.OnlineReadingStore
import com.brabenia.reader.database.AppDatabase

suspend fun OnlineBookSaver(
    database: AppDatabase,
    readingSession: OnlineRequest,
    bookTitle: String,
    entry: OnlineReadingStore.Entry,
    chapterIndex: Int,
    sourceUrl: String,
    pageIndex: Int
) {
    // Any failure while storing the history record is ignored.
    try {
        val shelfDao = database.shelfDao()
        val cardId = readingSession.cardId
        val createdAt = readingSession.createdAt
        val coverUrl = entry.getCoverUrl()
        val detailUrl = entry.getDetailUrl()
        val now = System.currentTimeMillis()
        val record = OnlineHistoryEntity(
            chapterIndex,
            pageIndex,
            createdAt,
            now,
            cardId,
            bookTitle,
            coverUrl,
            detailUrl,
            sourceUrl
        )
        DatabaseCalls.runSuspending(ActionFunction3(shelfDao, record, 25.toByte()), shelfDao.dispatcher, false, true)
    } catch (e: Throwable) {
    }
}
