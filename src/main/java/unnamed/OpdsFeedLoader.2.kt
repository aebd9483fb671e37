package unnamed

import android.content.Context
import android.util.Log
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CancellationException
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object OpdsFeedLoader {
    val activeLibraryIds: MutableSet<Long> = Collections.newSetFromMap(ConcurrentHashMap<Long, Boolean>())

    suspend fun syncMissingCovers(
        context: Context,
        database: AppDatabase,
        source: RepoEntity,
        onProgress: (Int) -> Unit
    ) {
        try {
            val bookIds = database.bookDao().getBookIdsByLibrary(source.id)
            CoverFetcher.fillMissing(context, bookIds, onProgress, database)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Log.w("OpdsRepository", "同步补封面中止: " + e.message)
        }
    }

    suspend fun removeStaleBooks(
        database: AppDatabase,
        historyDao: HistoryDao,
        libraryId: Long,
        syncTime: Long
    ): Int {
        // Paths are read before deleteStale runs, because the stale history rows are what locate
        // the books to remove.
        val stalePaths = historyDao.getStalePaths(libraryId, syncTime)
        for (path in stalePaths) {
            val key = feedKey(libraryId, path)
            database.readingProgressDao().deleteByBookId(key)
            database.bookmarkDao().deleteByBookId(key)
            database.bookDao().deleteById(key)
        }
        historyDao.deleteStale(libraryId, syncTime)
        return stalePaths.size
    }

    suspend fun removeStaleSeries(
        database: AppDatabase,
        historyDao: HistoryDao,
        source: RepoEntity,
        keptSeriesIds: Set<String>
    ): Int {
        val seriesPrefix = seriesKey(source.id)
        var removed = 0
        for (bookId in database.bookDao().getBookIdsByLibrary(source.id)) {
            // Only ids under this library's "opds-<id>-" prefix are touched.
            if (!bookId.startsWith("opds-" + source.id + "-")) continue
            // A book survives only if it is a series entry whose id is still in keptSeriesIds. Any
            // other OPDS book in this library is removed.
            val keep = bookId.startsWith(seriesPrefix) && keptSeriesIds.contains(bookId.removePrefix(seriesPrefix))
            if (!keep) {
                if (bookId.startsWith(seriesPrefix)) {
                    // History rows for a dropped series are matched by path with LIKE, e.g.
                    // "%/series/42%".
                    historyDao.deleteByPathLike(source.id, "%/series/" + bookId.removePrefix(seriesPrefix) + "%")
                }
                database.readingProgressDao().deleteByBookId(bookId)
                database.bookmarkDao().deleteByBookId(bookId)
                database.bookDao().deleteById(bookId)
                removed++
            }
        }
        return removed
    }

    suspend fun resolveEndpoint(libraryId: Long, config: NetworkRequest, credentialKey: String): NetworkRequest {
        val alternate = config.alternateUrl.trim()
        // With a blank alternate there is nothing to choose between, so no reachability probe is
        // made.
        if (alternate.length == 0) {
            return config
        }
        val chosen = EndpointSelector.select(libraryId, config.url, alternate, System.currentTimeMillis()) { candidate ->
            buildAuthClient(config.copy(url = candidate), credentialKey).isReachable()
        }
        if (chosen == config.url) {
            return config
        }
        return config.copy(url = chosen)
    }

    // Moves a link that points at the configured primary or alternate host onto the host currently in use.
    fun remapToActiveHost(link: String, config: NetworkRequest, active: NetworkRequest): String {
        return runCatching {
            val alternate = config.alternateUrl
            val primary = config.url
            if (alternate.isBlank() || active.url == primary) {
                return@runCatching link
            }
            val parse = { value: String -> value.toHttpUrlOrNull() }
            val linkUrl = parse(link) ?: return@runCatching link
            val activeUrl = parse(active.url) ?: return@runCatching link
            val primaryUrl = parse(primary) ?: return@runCatching link
            val alternateUrl = parse(config.alternateUrl) ?: return@runCatching link
            val sameHost = { first: HttpUrl, second: HttpUrl ->
                first.host.equals(second.host, ignoreCase = true) && first.port == second.port
            }
            val onActive = sameHost(linkUrl, activeUrl)
            val onKnownHost = sameHost(linkUrl, primaryUrl) || sameHost(linkUrl, alternateUrl)
            if (!onActive && onKnownHost) {
                activeUrl.newBuilder()
                    .encodedPath(linkUrl.encodedPath)
                    .encodedQuery(linkUrl.encodedQuery)
                    .build()
                    .toString()
            } else {
                link
            }
        }.getOrDefault(link)
    }

    suspend fun loadLibrary(
        context: Context,
        database: AppDatabase,
        source: RepoEntity,
        loadedFid: Int?,
        onProgress: (Int) -> Unit
    ): Int {
        val config = OpdsConfigParser.parse(source.configJson) ?: error("OPDS 库配置损坏")
        val historyDao = database.historyDao()
        val credentialKey = CredentialStore.keyFor(context, source.id)
        // The cache key comes from the configured URL, so it does not change with the endpoint
        // chosen.
        val cacheKey = CacheKeys.fromUrl(config.url)
        val resolved = resolveEndpoint(source.id, config, credentialKey)
        val authClient = buildAuthClient(resolved, credentialKey)
        val feed = OpdsClient.fetch(authClient, resolved.url, null, 30).toFeed()
        val title = feed.title
        // A null title, or one without "komga" (in any case), takes the generic feed path.
        return if (title != null && title.contains("komga", ignoreCase = true)) {
            handleSeriesFeed(context, database, source, historyDao, authClient, feed, cacheKey, loadedFid, onProgress)
        } else {
            handleNewFeed(context, database, source, historyDao, resolved, authClient, feed, cacheKey, loadedFid, onProgress)
        }
    }
}
