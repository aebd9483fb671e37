/*
 * Resolves a cover path for one book key by trying sources in turn: a cover file already on disk,
 * a Komga thumbnail, an OPDS series cover, and finally the general loader. Each source that yields
 * a bitmap saves it, records the path in the database, evicts cached bitmaps under that path and
 * returns early.
 */
package unnamed

import android.content.Context
import android.net.Uri
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import unnamed.statics.RegexUtils

/**
 * Acquires, checks and caches a cover for [key].
 * Returns the cached cover path if it already exists, or acquires and caches a new cover.
 * Returns null when the book is unknown or not remote.
 */
internal suspend fun CoverCacheLoader(key: String, database: AppDatabase, context: Context): String? {
    // Polls every 500 ms until the flag clears, so no cover work starts while it is set.
    while (ElapsedStateHolder.running) {
        delay(500)
    }
    // Calls for the same key share one mutex, so a cover is fetched at most once at a time per
    // key.
    val mutex = CoverLogger.coverJobs.getOrPut(key) { Mutex() }
    return mutex.withLock {
        // The permit is taken inside the key lock, capping concurrent loads across different keys.
        CoverLogger.renderPermits.withPermit {
            val book = database.bookDao().getBook(key)
            if (book == null || !ZipFileChecker.isRemoteUrl(book.url)) {
                return@withPermit null
            }
            val loc = FileLocator(context)
            loc.findCoverFile(book.id, book.coverTag)?.let { return@withPermit it.path }
            // A failed Komga fetch is logged and falls through to later sources, but a
            // cancellation is rethrown so that it is not swallowed.
            if (RegexUtils.equals(book.serverType, "KOMGA")) {
                runCatching { KomgaBookLoader.loadBookThumbnail(context, Uri.parse(book.url)) }
                    .onFailure { CoverLogger.rethrowIfCancelled(it); CoverLogger.logCoverFailure("komgaSeriesThumbnail", book.id, it) }
                    .getOrNull()?.let { bmp -> loc.saveCover(bmp, book.id).path.let { path -> database.bookDao().updateCover(book.id, path); BitmapCache.evictByPrefix(path); return@withPermit path } }
            }
            // The OPDS cover and the probe run only when the repository holds no entries for this
            // key.
            if (database.repoDao().getEntries(key).isEmpty()) {
                val opdsUrl = book.opdsUrl
                if (opdsUrl != null && OpdsSyncer.isSeriesFeed(book)) {
                    runCatching { withContext(Dispatchers.IO) { CoverLoader(context, book.serverId, opdsUrl) } }
                        .onFailure { CoverLogger.rethrowIfCancelled(it); CoverLogger.logCoverFailure("opdsSeriesCover", book.id, it) }
                        .getOrNull()?.let { bmp -> loc.saveCover(bmp, book.id).path.let { path -> database.bookDao().updateCover(book.id, path); BitmapCache.evictByPrefix(path); return@withPermit path } }
                }
                withContext(Dispatchers.IO) { ProbeFileTask(database, key, context) }
            }
            // Fallback whose result, which may be null, becomes the function's return value.
            withContext(Dispatchers.IO) { loadCoverForBook(context, database, key, false) }
        }
    }
}
