package unnamed

import android.content.Context
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object OpdsFeedLoader {
    val activeSyncs = Collections.newSetFromMap<String>(ConcurrentHashMap())

    suspend fun syncFeedTree(
        context: Context,
        database: AppDatabase,
        repo: RepoEntity,
        historyDao: HistoryDao,
        client: OpdsClient,
        rootFeed: OpdsFeed,
        rootUrl: String,
        discoveryLimit: Int?,
        onProgress: ((String) -> Unit)?,
    ): ScanResult {
        // A saved state is resumed only when it is unfinished and still has queued feeds;
        // otherwise the scan starts fresh from the root feed.
        val existingState = historyDao.getSyncState(repo.id)?.takeIf { !it.completed && it.pending != "[]" }
        // A resumed run keeps the first run's start time, so every publication persisted across
        // resumes gets the same scanStartedAt.
        val scanStartedAt = existingState?.scanStartedAt ?: System.currentTimeMillis()
        val pending = ArrayDeque(existingState?.pending?.asJsonStringList() ?: emptyList())
        val visited = (existingState?.visited?.asJsonStringList() ?: emptyList()).toMutableSet()
        if (pending.isEmpty()) {
            enqueueChildFeeds(rootFeed, pending, visited)
            if (pending.isEmpty()) {
                enqueueTopLevelDiscovery(rootFeed, pending, visited)
            }
        }
        val seriesByKey = LinkedHashMap<String, SeriesInfo>()
        val booksBySeries = HashMap<String, MutableList<BookRecord>>()
        var createdSeries = 0
        var updatedSeries = 0
        val seriesLocalFolder = OpdsSeriesLocalFolder(repo.id)
        // The discovery limit counts series already stored locally, not just the ones found in
        // this run.
        var seriesCount = database.bookDao().getLocalFolders(repo.id).count { it.startsWith(seriesLocalFolder) }
        var loadedFeeds = 0
        var truncated = false
        var currentUrl: String? = null
        try {
            while (pending.isNotEmpty()) {
                currentCoroutineContext().ensureActive()
                // The counter rises before the visited check, so duplicate queue entries also
                // count toward the 800 cap. The throw lands in the catch below, which saves
                // progress.
                if (loadedFeeds >= 800) {
                    throw IllegalStateException("OPDS 目录超过 800 个 feed 安全上限")
                }
                loadedFeeds++
                val feedUrl = pending.removeFirst()
                // A URL can be queued more than once before it is visited, so duplicates are
                // dropped here.
                if (feedUrl in visited) {
                    continue
                }
                currentUrl = feedUrl
                val feed = client.fetch(feedUrl).parse()
                if (feedUrl.isSeriesFeedUrl()) {
                    enqueueChildFeeds(feed, pending, visited)
                    for (nav in collectSeriesEntries(feed)) {
                        currentCoroutineContext().ensureActive()
                        // The first navigation entry for a key wins; later ones never overwrite
                        // its title, summary or cover.
                        if (nav.key in seriesByKey) continue
                        if (discoveryLimit != null && seriesCount >= discoveryLimit) {
                            truncated = true
                            continue
                        }
                        seriesCount++
                        seriesByKey[nav.key] = SeriesInfo(nav.title, nav.summary, nav.coverUrl)
                        onProgress?.invoke("正在同步 ${repo.name}：系列 ${seriesByKey.size}")
                    }
                } else {
                    enqueueTopLevelDiscovery(feed, pending, visited)
                    val publications = feed.publications + feed.groups.flatMap { it.publications }
                    if (publications.isNotEmpty()) {
                        val key = feed.seriesId ?: normalizeOpdsRoot(feedUrl)
                        val title = feed.seriesTitle.orEmpty().ifBlank { "未命名系列" }
                        // The limit only blocks new series; a key already present still collects
                        // its books.
                        if (key !in seriesByKey && discoveryLimit != null && seriesCount >= discoveryLimit) {
                            truncated = true
                        } else {
                            if (key !in seriesByKey) seriesCount++
                            val existingSeries = seriesByKey[key]
                            // The title comes from this feed, while the summary and cover from an
                            // earlier navigation entry are kept.
                            seriesByKey[key] = SeriesInfo(title, existingSeries?.summary, existingSeries?.coverUrl)
                            val publicationBucket = booksBySeries.getOrPut(key) { ArrayList() }
                            for (publication in publications) {
                                currentCoroutineContext().ensureActive()
                                val result = persistPublicationIfNeeded(
                                    historyDao,
                                    repo,
                                    feed,
                                    publication,
                                    title,
                                    rootUrl,
                                    scanStartedAt,
                                    null,
                                    0,
                                )
                                result.second?.let { publicationBucket.add(it) }
                            }
                            onProgress?.invoke("正在同步 ${repo.name}：系列 ${seriesByKey.size}")
                        }
                    }
                }
                // A feed is marked visited and saved only after it is fully processed, so a
                // failure partway leaves it to be retried.
                visited += feedUrl
                saveSyncProgress(historyDao, repo.id, scanStartedAt, pending, visited)
                // Cleared so a failure after the loop does not requeue a feed that already
                // finished.
                currentUrl = null
            }
            for ((key, series) in seriesByKey) {
                val (created, updated) = replaceSeriesMetadata(
                    database,
                    repo,
                    key,
                    series.title,
                    booksBySeries[key] ?: emptyList(),
                    series.summary,
                    series.coverUrl,
                )
                if (created) {
                    createdSeries++
                } else if (updated) {
                    updatedSeries++
                }
            }
            val removedBooks = removeUnseenBooks(database, historyDao, repo, seriesByKey.keys)
            // Clearing and then saving an empty, completed state makes the next call start a fresh
            // scan.
            historyDao.clearSyncState(repo.id)
            historyDao.saveSyncState(
                OpdsSyncState(
                    repoId = repo.id,
                    scanStartedAt = scanStartedAt,
                    completed = true,
                    updatedAt = System.currentTimeMillis(),
                )
            )
            val finalSeriesCount = database.bookDao().getLocalFolders(repo.id).count { it.startsWith(seriesLocalFolder) }
            database.repoDao().updateSyncResult(repo.id, System.currentTimeMillis(), finalSeriesCount)
            refreshRepoAfterSync(context, database, repo, onProgress)
            return ScanResult(finalSeriesCount, createdSeries, removedBooks, truncated, updatedSeries, 0)
        } catch (t: Throwable) {
            // The feed that failed goes back to the front of the queue so the next run retries it.
            val failedUrl = currentUrl
            if (failedUrl != null && failedUrl !in visited && failedUrl !in pending) {
                pending.addFirst(failedUrl)
            }
            val errorState = OpdsSyncState(repo.id, scanStartedAt, pending.asJsonArray(), visited.asJsonArray(), false, t.message.orEmpty().take(500), System.currentTimeMillis())
            historyDao.saveSyncState(errorState)
            throw t
        }
    }
}
