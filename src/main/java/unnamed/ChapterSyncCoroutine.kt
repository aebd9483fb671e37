/*
 * Loads a book by key, shows its stored metadata and saved chapter groups in Compose state, then
 * picks at most one sync route from the book's type, path, size and remote status. Each route sets
 * scanningLive around its scanner call and ends with loadBookPages. Scanner failures are caught,
 * so the pages still reload. refreshDetail and refreshDetailQuiet wrap checkBookAvailability with
 * the syncing flag in the same way, and only refreshDetail records failures.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 阅读器内同步当前书籍的章节列表。
 *
 * 根据原书类型选择最合适的同步路径：
 *  - 远程 FOLDER：调用 [BookCacheRefresher]
 *  - size==0 且非 SINGLE/KOMGA/OPDS：调用 [ArchiveScanner]
 *  - 远程 KOMGA：调用 [KomgaScanner]
 *  - 远程 OPDS：调用 [OpdsSeriesLoader]
 *  - 其他：不做处理
 */
internal suspend fun chapterSync(
    database: AppDatabase,
    bookKey: String,
    metadataLive: MutableState<Book?>,
    chaptersGroupedLive: MutableState<Map<String, List<Chapter>>?>,
    scanningLive: MutableState<Boolean>,
    syncHelpLive: MutableState<Boolean>,
    alertLive: MutableState<Alert?>,
    context: Context,
) {
    // An unknown key returns before any state changes, so all live values keep their previous
    // contents.
    val book = database.bookDao().findByKey(bookKey) ?: return
    val type = book.type
    metadataLive.value = toBookInfo(book)

    // 先展示设置中已保存的章节分组
    val parsed = ReaderSettingsParser.parse(book.settings)
    // When parsing yields null, the shown groups are cleared until loadBookPages fills them again.
    chaptersGroupedLive.value = parsed?.chaptersGrouped

    // A local FOLDER skips this branch and can still reach the size-zero archive scan below.
    if (type == "FOLDER") {
        if (RemoteLibraries.isRemoteUrl(book.path)) {
            setBooleanState(scanningLive, true)
            val status = runCatching {
                withContext(Dispatchers.IO) { BookCacheRefresher(context, database, bookKey, false) }
            }
            // The help hint appears only when the refresh reports MISSING, and any exception hides
            // it.
            status.onSuccess { syncHelpLive.value = it == LoadStatus.MISSING }
            if (status.exceptionOrNull() != null) syncHelpLive.value = false
            // runCatching absorbs the failure, so this reset still runs when the refresh throws.
            setBooleanState(scanningLive, false)
            loadBookPages(database, bookKey, metadataLive, alertLive, chaptersGroupedLive)
            return
        }
    }
    // For example, size 0 with a local "FOLDER" type is scanned here, while size 0 with "KOMGA"
    // moves on to the Komga check.
    if (book.size == 0L && type != "SINGLE" && type != "KOMGA" && type != "OPDS") {
        setBooleanState(scanningLive, true)
        // Scan errors are recorded but not rethrown; pages are still reloaded.
        runCatching {
            // Unlike the other scanner calls, this one runs on the caller's dispatcher rather than
            // inside Dispatchers.IO.
            ArchiveScanner.prepareScan(context, database, bookKey)
        }.onFailure { recordException("归档章节同步", it) }
        setBooleanState(scanningLive, false)
        loadBookPages(database, bookKey, metadataLive, alertLive, chaptersGroupedLive)
        return
    }
    // A KOMGA book that is not a remote comic falls through to the OPDS check and may get no sync.
    if (type == "KOMGA" && book.isRemoteComic()) {
        setBooleanState(scanningLive, true)
        runCatching {
            withContext(Dispatchers.IO) { KomgaScanner(context, database, bookKey, false) }
        }.onFailure { recordException("Komga 章节同步", it) }
        setBooleanState(scanningLive, false)
        loadBookPages(database, bookKey, metadataLive, alertLive, chaptersGroupedLive)
        return
    }
    // No return is needed because this is the last route. Books that match no route keep only
    // their metadata and saved groups.
    if (OpdsSyncer.isSeriesFeed(book) && book.isRemoteComic()) {
        setBooleanState(scanningLive, true)
        runCatching {
            withContext(Dispatchers.IO) { OpdsSeriesLoader(context, database, bookKey, false) }
        }.onFailure { recordException("OPDS 章节同步", it) }
        setBooleanState(scanningLive, false)
        loadBookPages(database, bookKey, metadataLive, alertLive, chaptersGroupedLive)
    }
}

/**
 * 详情页刷新单本书的章节目录，捕获并记录过程中的异常。
 */
internal suspend fun refreshDetail(
    database: AppDatabase,
    bookKey: String,
    syncing: MutableState<Boolean>,
    bookMissingLive: MutableState<Boolean>,
    metadataLive: MutableState<Book?>,
    chaptersGroupedLive: MutableState<Map<String, List<Chapter>>?>,
    alertLive: MutableState<Alert?>,
    context: Context,
) {
    syncing.value = true
    // A failure is recorded, but syncing is still cleared and the pages are reloaded.
    runCatching { checkBookAvailability(database, bookKey, context, bookMissingLive) }
        .onFailure { recordException("详情页目录刷新", it) }
    syncing.value = false
    loadBookPages(database, bookKey, metadataLive, alertLive, chaptersGroupedLive)
}

/**
 * 与 [refreshDetail] 相同，但不记录异常。
 */
internal suspend fun refreshDetailQuiet(
    database: AppDatabase,
    bookKey: String,
    syncing: MutableState<Boolean>,
    bookMissingLive: MutableState<Boolean>,
    metadataLive: MutableState<Book?>,
    chaptersGroupedLive: MutableState<Map<String, List<Chapter>>?>,
    alertLive: MutableState<Alert?>,
    context: Context,
) {
    syncing.value = true
    // Any failure is dropped without being recorded.
    runCatching { checkBookAvailability(database, bookKey, context, bookMissingLive) }
    syncing.value = false
    loadBookPages(database, bookKey, metadataLive, alertLive, chaptersGroupedLive)
}
