/*
 * Syncs a series book by walking its OPDS feed page by page, upserting each publication and then
 * handing the collected items to loadSeries. The book id is held in activeSyncs for the whole run,
 * so a second call for the same book returns false while the first is still going. Missing data at
 * any step returns false; a full pass returns true.
 */
package unnamed

import android.content.Context
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import unnamed.statics.StringUtils
import unnamed.ServerConfigParsing.Companion.parseServerConfig
import unnamed.opds.bookDao
import unnamed.opds.bookmarkDao
import unnamed.opds.historyDao
import unnamed.opds.getBook
import unnamed.opds.updateBook
import unnamed.opds.getBookmark
import unnamed.opds.bookId
import unnamed.opds.feedUrl
import unnamed.opds.nextUrl
import unnamed.opds.seriesId
import unnamed.opds.seriesName
import unnamed.opds.isSyncEnabled
import unnamed.opds.copy

internal suspend fun CoroutineScope.runSeriesSync(
    context: Context, db: AppDatabase, bookId: String, showError: Boolean
): Boolean {
    // The add fails if a sync for this id is already running; returning before the try leaves that
    // other run's entry in place.
    if (!OpdsSyncManager.activeSyncs.add(bookId)) return false
    try {
        val series = db.bookDao.getBook(bookId) ?: return false
        if (!OpdsSyncManager.isSeriesFeed(series)) return false
        // When showError is false, books with sync turned off are skipped; with showError true
        // they sync anyway.
        if (!showError && !series.isSyncEnabled()) return false
        val bm = db.bookmarkDao.getBookmark(series.bookId) ?: return false
        val config = parseServerConfig(bm.config) ?: return false
        val password = CredentialStore.loadPassword(context, series.bookId)
        val resolvedConfig = OpdsSyncManager.resolveRedirect(series.bookId, config, password)
        val client = OpdsSyncManager.buildAuthClient(resolvedConfig, password)
        // The group key is what remains of feedUrl after the book-specific prefix; a blank key
        // ends the sync.
        val groupKey = StringUtils.removePrefix(series.feedUrl, "opds-${series.bookId}-series-")
        if (StringUtils.isBlank(groupKey)) return false
        // The stored next URL is rewritten from the original config to the resolved one; without a
        // stored URL nothing is fetched.
        val initialUrl = series.nextUrl?.let { OpdsSyncManager.rewriteEncodedUrl(it, config, resolvedConfig) } ?: return false
        val historyDao = db.historyDao
        val normalizedRootUrl = CacheKeys.normalizeOpdsRoot(config.rootUrl)
        val items = ArrayList<OpdsPublicationEntity>()
        var nextUrl: String? = initialUrl
        var pageCount = 0
        while (nextUrl != null) {
            // Checking before each page lets a cancelled scope stop between fetches.
            ensureActive()
            // The 801st page throws IllegalStateException, which stops a feed whose next links
            // never run out.
            if (++pageCount > 800) error("OPDS 系列 feed 超过 800 页安全上限")
            val feed = OpdsClient.fetch(client, nextUrl, null, 30).parse()
            // Publications at the top level and inside every group are handled together.
            val publications = feed.publications + feed.groups.flatMap { it.publications }
            for (publication in publications) {
                // Only upserts whose second result is non-null are collected for the series.
                OpdsSyncManager.upsertFeed(historyDao, bm, feed, publication, feed.title.orEmpty(), normalizedRootUrl, 0L, null, 0).second?.let { items.add(it) }
            }
            // The loop ends when a page has no link with the next rel.
            nextUrl = feed.links.firstOrNull { "next" in it.rels }?.href
        }
        OpdsSyncManager.loadSeries(db, bm, groupKey, series.seriesId, items, series.seriesName, series.nextUrl)
        // Re-read the stored book and write the series name back
        db.bookDao.getBook(bookId)?.let { db.bookDao.updateBook(it.copy(seriesName = series.seriesName)) }
        return true
    } finally {
        // Runs on success, early return and exceptions such as the page cap, so the id is always
        // freed for later syncs.
        OpdsSyncManager.activeSyncs.remove(bookId)
    }
}
