package unnamed

import android.content.Context
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

object OpdsFeedLoader {
    suspend fun runSync(
        context: Context,
        database: AppDatabase,
        catalog: OpdsCatalog,
        dao: OpdsDao,
        endpoint: OpdsEndpoint,
        opdsClient: OpdsClient,
        feed: OpdsFeed,
        label: String,
        order: Int?,
        progress: ((String) -> Unit)?
    ): ScanResult {
        // Only an unfinished run with a non-empty queue is resumed; otherwise the sync starts
        // fresh from the root URL.
        val persistedState = dao.loadSyncState(catalog.id)
            ?.takeIf { !it.completed && it.queueJson != "[]" }
        // A resumed run keeps its original start time, so stale-book removal compares against when
        // the whole traversal began.
        val startedAt = persistedState?.startedAt ?: System.currentTimeMillis()
        val queue = ArrayDeque(
            persistedState?.queueJson?.let { json ->
                json.parseJsonStringList().takeIf { it.isNotEmpty() }
            } ?: listOf(endpoint.url)
        )
        val visited = persistedState?.visitedJson?.parseJsonStringList()?.toMutableSet() ?: mutableSetOf()
        // The feed already fetched by the caller is used once, for the first visit of the root URL.
        var pendingRoot: OpdsFeed? = feed
        var bookCount = dao.loadBooks(catalog.id).size
        var added = 0
        var updated = 0
        var processed = 0
        var truncated = false
        var cursor = 0
        var currentUrl: String? = null
        try {
            while (queue.isNotEmpty()) {
                currentCoroutineContext().ensureActive()
                cursor++
                check(cursor <= 800) { "OPDS 目录超过 800 个 feed 安全上限" }
                val nextUrl = queue.removeFirst()
                if (nextUrl in visited) continue
                currentUrl = nextUrl
                // The root feed passed in is used at most once, even when resuming; any later
                // visit to the root URL fetches it again.
                val cachedRoot = if (nextUrl == endpoint.url) pendingRoot?.also { pendingRoot = null } else null
                val networkFeed = cachedRoot ?: opdsClient.fetch(nextUrl).read()
                val baseUrl = networkFeed.baseUrl
                // Child links are queued before the entries are processed, so a failure on this
                // page still persists them.
                enqueueSync(networkFeed, queue, visited)
                val entries = buildList {
                    for (publication in networkFeed.publications) {
                        add(publication to resolveEntryUrl(publication, baseUrl))
                    }
                    for (group in networkFeed.groups) {
                        for (publication in group.publications) {
                            // Group entries resolve against the group's href, falling back to the
                            // feed's base URL.
                            add(publication to resolveEntryUrl(publication, group.href ?: baseUrl))
                        }
                    }
                }
                for ((publication, entryUrl) in entries) {
                    currentCoroutineContext().ensureActive()
                    progress?.invoke("正在同步 ${catalog.name}：书目 ${processed + 1}")
                    val (status, book) = syncEntry(
                        dao, catalog, networkFeed, publication, entryUrl, label, startedAt, order, bookCount
                    )
                    if (status == OpdsEntryStatus.TRUNCATED) truncated = true
                    processed++
                    if (book != null) {
                        storeBook(database, catalog, book)
                        if (status == OpdsEntryStatus.ADDED) {
                            added++
                            bookCount++
                        }
                        if (status == OpdsEntryStatus.UPDATED) updated++
                    }
                }
                // The page is marked visited only after all its entries are stored, so a failure
                // partway through reprocesses the whole page.
                visited.add(nextUrl)
                saveProgress(dao, catalog.id, startedAt, queue, visited)
                currentUrl = null
            }
            // Stale books are removed only after the queue fully drains.
            val removed = removeStaleBooks(database, dao, catalog.id, startedAt)
            dao.saveSyncState(
                OpdsSyncState(
                    repoId = catalog.id,
                    startedAt = startedAt,
                    completed = true,
                    updatedAt = System.currentTimeMillis()
                )
            )
            val total = dao.loadBooks(catalog.id).size
            database.opdsCatalogDao().updateSyncInfo(catalog.id, System.currentTimeMillis(), total)
            afterSync(context, database, catalog, progress)
            return ScanResult(total, added, removed, truncated, updated, 0)
        } catch (exc: Throwable) {
            // Put the unfinished page back at the front so a later run retries it.
            val failedUrl = currentUrl
            if (failedUrl != null && failedUrl !in visited && failedUrl !in queue) {
                queue.addFirst(failedUrl)
            }
            dao.saveSyncState(
                OpdsSyncState(
                    catalog.id,
                    startedAt,
                    queue.toJsonArrayString(),
                    visited.toJsonArrayString(),
                    false,
                    (exc.message ?: "").take(500),
                    System.currentTimeMillis()
                )
            )
            throw exc
        }
    }
}
