/*
 * Bundles the key, paging, sort mode and timestamp into a DatabaseQueryBlock and returns what
 * ChapterStore.withTransaction produces from it on the database.
 */
package unnamed

import com.brabenia.reader.database.AppDatabase

suspend fun databaseQueryCoroutine2(
    database: AppDatabase,
    key: String,
    page: Int,
    pageSize: Int,
    sortMode: Int,
    timestamp: Long,
): Any? {
    val state = DatabaseQueryBlock(database, key, page, pageSize, sortMode, timestamp, null)
    return ChapterStore.withTransaction(database, state)
}
