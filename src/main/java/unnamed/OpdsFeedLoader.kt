/*
 * Crawls OPDS catalogs breadth-first and stores what they contain. Each sync loop takes URLs from
 * the front of an ArrayDeque, skips visited ones, fetches and parses the feed, and queues child
 * links through the enqueue helpers. It then handles the feed's entries, marks the URL visited and
 * saves the queue and visited set. On failure the in-flight URL goes back to the front and an
 * incomplete state is saved, so the next call resumes from it. Publication rows are merged into
 * book and chapter rows per publication or per series, rows not seen in the scan are pruned, and
 * endpoint helpers choose between primary and alternate hosts and rewrite links to the host in
 * use.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.brabenia.reader.database.AppDatabase
import java.net.URI
import java.security.SecureRandom
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.json.JSONArray
import org.json.JSONObject
import okhttp3.OkHttpClient.Builder as HttpClientBuilder
import unnamed.NoAuth as NoCredentials
import unnamed.OpdsPublicationEntity
import unnamed.opds.*
import unnamed.opds.BookEntity
import unnamed.OpdsPublicationEntity as BookRecord

// Gathers OPDS feed links into crawl queues, checks series addresses, builds the HTTP client
// and upserts publications.
object OpdsFeedLoader {
    /**
     * Set view over a ConcurrentHashMap, so coroutines on different threads can add and remove
     * entries without extra locking; its element type is Any.
     */
    val activeSyncs = Collections.newSetFromMap(ConcurrentHashMap<Any, Boolean>())
    /* Merge conflict: activeSyncs as OpdsFeedLoader.4.kt had it.
    val activeSyncs = Collections.newSetFromMap<String>(ConcurrentHashMap())
    */
    fun syncTag(repositoryId: Long, suffix: String): String {
        // Produces "opds-<id>-<suffix>": repository 7 with suffix "series-12" gives
        // "opds-7-series-12", which also starts with seriesTagPrefix(7).
        return "opds-$repositoryId-$suffix"
    }

    // Queues navigation, group and "next" links whose path has a "series" segment.
    fun enqueueLinksInSeriesPaths(feed: OpdsFeed, queue: ArrayDeque<String>, visited: Set<String>) {
        // Candidates come in a fixed order: top-level navigation, then each group's navigation,
        // then links carrying a "next" rel.
        val candidates = buildList {
            addAll(feed.navigation.map { it.href })
            addAll(feed.groups.flatMap { group -> group.navigation.map { it.href } })
            addAll(feed.links.filter { link -> link.rels.any { it == "next" } }.map { it.href })
        }
        val seriesLinks = candidates.filter { href ->
            runCatching {
                // A malformed href makes URI throw; runCatching turns that into false, so one bad
                // link is dropped instead of aborting the feed. "/books/series/3" matches because
                // one segment equals "series" ignoring case, while "/seriesX" does not.
                val path = URI(href).path ?: ""
                path.split('/').any { it.equals("series", ignoreCase = true) }
            }.getOrDefault(false)
        }
        for (href in seriesLinks) {
            // The queue is checked as it grows, so a link repeated within one feed is queued once
            // and a link already visited is never queued again.
            if (href !in visited && href !in queue) {
                queue.addLast(href)
            }
        }
    }

    // Queues navigation, group and paging/crawlable links.
    fun enqueueCrawlLinks(feed: OpdsFeed, queue: ArrayDeque<String>, visited: Set<String>) {
        // Applies no path filter, so every navigation link is queued, plus links whose rel is
        // next, start or subsection, or ends with "/crawlable".
        val candidates = buildList {
            addAll(feed.navigation.map { it.href })
            addAll(feed.groups.flatMap { group -> group.navigation.map { it.href } })
            addAll(feed.links.filter { link ->
                link.rels.any { rel ->
                    rel == "next" || rel == "start" || rel == "subsection" || rel.endsWith("/crawlable")
                }
            }.map { it.href })
        }
        for (href in candidates) {
            if (href !in visited && href !in queue) {
                queue.addLast(href)
            }
        }
    }

    // Queues navigation, group and "next" links whose last path segment is "series".
    fun enqueueSeriesLinks(feed: OpdsFeed, queue: ArrayDeque<String>, visited: Set<String>) {
        val candidates = buildList {
            addAll(feed.navigation.map { it.href })
            addAll(feed.groups.flatMap { group -> group.navigation.map { it.href } })
            addAll(feed.links.filter { link -> link.rels.any { it == "next" } }.map { it.href })
        }
        // Stricter than enqueueLinksInSeriesPaths: "/api/series" passes, while "/api/series/42" is
        // left out because its last segment is "42".
        val seriesLinks = candidates.filter { isSeriesUrl(it) }
        for (href in seriesLinks) {
            if (href !in visited && href !in queue) {
                queue.addLast(href)
            }
        }
    }

    /**
     * True only when the type is exactly "OPDS" (case-sensitive) and some path segment equals
     * "series"; a URI without a path counts as "" and gives false.
     */
    fun isSeriesSource(source: LibrarySource): Boolean {
        return source.type == "OPDS" && runCatching {
            val path = URI(source.url).path
            (path ?: "").split('/').any { it.equals("series", ignoreCase = true) }
        }.getOrDefault(false)
    }

    fun isSeriesUrl(url: String): Boolean {
        return runCatching {
            val path = URI(url).path
            // Trailing slashes are trimmed first, so "/api/series/" becomes "/api/series", its
            // last segment is "series", and the result is true.
            val trimmed = (path ?: "").trimEnd('/')
            trimmed.substringAfterLast('/').equals("series", ignoreCase = true)
        }.getOrDefault(false)
    }

    // Prefers the thumbnail, then the full image, then any link.
    fun pickCoverUrl(links: ArrayList<OpdsLink>): String? {
        // Matching goes through OpdsLink.hasRel. The last fallback takes the first link of any
        // rel, so a list with only an acquisition link returns that href; an empty list returns
        // null.
        return links.firstOrNull { it.hasRel("http://opds-spec.org/image/thumbnail") }?.href
            ?: links.firstOrNull { it.hasRel("http://opds-spec.org/image") }?.href
            ?: links.firstOrNull()?.href
    }

    /**
     * Saves a resumable checkpoint: queue and visited as JSON string arrays, completed=false and
     * the current time. The deque is written head first, so a resumed run pops in the same order.
     */
    suspend fun saveSyncState(
        dao: HistoryDao,
        repositoryId: Long,
        sessionId: Long,
        queue: ArrayDeque<String>,
        visited: Collection<String>
    ) {
        dao.upsertSyncState(
            OpdsSyncState(
                repositoryId,
                sessionId,
                toJsonArray(queue),
                toJsonArray(visited),
                false,
                System.currentTimeMillis()
            )
        )
    }

    fun seriesTagPrefix(repositoryId: Long): String {
        // Has the same shape as syncTag(repositoryId, "series-…"), so a startsWith check with this
        // prefix finds every series tag of one repository.
        return "opds-$repositoryId-series-"
    }

    // Keeps only navigation links that carry a non-blank group key, group label and href.
    fun collectGroupRefs(feed: OpdsFeed): ArrayList<NavigationGroup> {
        // An item missing any of the three values is skipped, not reported; the title is passed
        // through as given, even if blank.
        val result = ArrayList<NavigationGroup>()
        for (item in feed.navigation) {
            val groupKey = item.groupKey?.takeIf { !it.isBlank() } ?: continue
            val groupLabel = item.groupLabel?.takeIf { !it.isBlank() } ?: continue
            val href = item.href.takeIf { !it.isBlank() } ?: continue
            result.add(NavigationGroup(groupKey, item.title, groupLabel, href))
        }
        return result
    }

    fun resolveSeriesTitle(pub: OpdsPublication, fallback: String?): String {
        // A non-blank series name from the metadata wins, then a non-blank fallback; otherwise the
        // result is an empty string, never null.
        pub.metadata.series?.takeIf { !it.isBlank() }?.let { return it }
        return fallback?.takeIf { !it.isBlank() } ?: ""
    }

    // Runs the given sync step on the IO dispatcher.
    suspend fun <T> runInIoContext(
        context: Context,
        database: AppDatabase,
        repo: RepoEntity,
        pagesPerTick: Int?,
        block: suspend (repo: RepoEntity, context: Context, database: AppDatabase, pagesPerTick: Int?) -> T
    ): T {
        // Switches to Dispatchers.IO for the block and returns its result; exceptions, including
        // cancellation, reach the caller unchanged.
        return withContext(Dispatchers.IO) {
            block(repo, context, database, pagesPerTick)
        }
    }

    fun toJsonArray(values: Collection<*>): String {
        // Element order follows the collection's iteration order, which keeps a deque's head-first
        // order when saved.
        return JSONArray(values.toList()).toString()
    }

    fun parseJsonArray(json: String): List<String> {
        // Any parse failure yields an empty list, and blank entries are dropped: ["a", "", " ",
        // "b"] gives ["a", "b"].
        return runCatching {
            val array = JSONArray(json)
            val values = ArrayList<String>()
            for (index in 0 until array.length()) {
                val value = array.optString(index).takeIf { !it.isBlank() }
                if (value != null) {
                    values.add(value)
                }
            }
            values
        }.getOrDefault(emptyList())
    }

    /**
     * The auth method is matched case-sensitively, so "Basic" or an unknown value falls to no
     * credentials; every scheme gets the same secret, with null turned into "".
     */
    fun buildAuthClient(server: OpdsServerConfig, password: String?): OpdsClient {
        return OpdsClient(
            server.url,
            when (server.authMethod) {
                "bearer" -> BearerToken(password.orEmpty())
                "digest" -> DigestCredentials(server.username, password.orEmpty())
                "header" -> HeaderCredentials(server.headerName, password.orEmpty())
                "basic" -> BasicCredentials(server.username, password.orEmpty())
                else -> NoCredentials
            },
            OkHttpClient(HttpClientBuilder().apply {
                if (server.trustSelfSigned) {
                    val permissiveTm = TrustAllTrustManager()
                    val permissiveSc = SSLContext.getInstance("TLS").apply {
                        init(null, arrayOf<TrustManager>(permissiveTm), SecureRandom())
                    }
                    setSslSocketFactory(permissiveSc.socketFactory, permissiveTm)
                    setHostnameVerifier(AllowAllHostnameVerifier())
                }
            }),
            server.enabled
        )
    }

    /**
     * Builds a publication record from one OPDS entry, writes it and reports whether it was added,
     * updated, skipped or cut off by the page limit.
     */
    suspend fun upsertFeed(
        dao: HistoryDao,
        repo: RepoEntity,
        feed: OpdsFeed,
        pub: OpdsPublication,
        seriesTitle: String,
        parseBase: String?,
        now: Long,
        pageLimit: Int?,
        currentCount: Int
    ): Pair<ChangeKind, OpdsPublicationEntity?> {
        // Takes the first detected format that is neither page streaming nor unsupported; its link
        // becomes the download link.
        val detection = ArchiveFormats.detectFormats(pub)
        val preferred = detection.firstOrNull {
            it.kind != FormatKind.PSE && it.kind != FormatKind.UNSUPPORTED
        }
        val acquisition = preferred?.link

        // A page-streaming block counts only when its page count is above zero.
        val pseInfo = pub.pageStreaming?.takeIf { it.count > 0 }

        // An entry with neither a download link nor usable page streaming returns SKIPPED before
        // anything is written.
        if (acquisition == null && pseInfo == null) {
            return Pair(ChangeKind.SKIPPED, null)
        }

        val mediaType = acquisition?.type
        // When page streaming is present the format stays empty even if a download link exists as
        // well; otherwise it is the preferred format upper-cased, or "".
        val format = if (pseInfo != null && pseInfo.count > 0) {
            ""
        } else {
            preferred?.format?.uppercase().orEmpty()
        }

        val feedBase = parseBase
        val acquireUrl = acquisition?.href
        val pseUrl = pub.pageStreaming?.link?.href
        // The identity key combines feed base, entry id, the download URL or else the streaming
        // URL, title, authors and language; the result also carries an unstable flag, which is
        // stored on the record.
        val sync = buildCacheKey(feedBase.orEmpty(), pub.id, acquireUrl ?: pseUrl, pub.metadata.title, pub.metadata.authors, pub.metadata.language)

        val existingOpds = dao.findByKey(repo.id, sync.key)
        // The limit only blocks new entries. With pageLimit 50 and currentCount 50, an unknown key
        // returns TRUNCATED, while a known key is still refreshed.
        if (existingOpds == null && pageLimit != null && currentCount >= pageLimit) {
            return Pair(ChangeKind.TRUNCATED, null)
        }

        // Authors are joined with the ideographic comma and tags with a plain comma, the summary
        // is preferred to the description, the cover is the first image, and a missing length
        // becomes 0.
        val candidate = newPublicationRecord(
            repositoryId = repo.id,
            cacheKey = sync.key,
            opdsId = pub.id,
            feedUrl = feed.url,
            title = pub.metadata.title,
            seriesTitle = seriesTitle,
            authors = pub.metadata.authors.joinToString("、"),
            description = pub.metadata.summary ?: pub.metadata.description.orEmpty(),
            tags = pub.metadata.tags.joinToString(","),
            coverUrl = pub.images.firstOrNull()?.href.orEmpty(),
            downloadUrl = acquisition?.href.orEmpty(),
            mediaType = mediaType.orEmpty(),
            format = format,
            sizeBytes = acquisition?.length ?: 0L,
            pseTemplate = pseInfo?.link?.href.orEmpty(),
            pseCount = pseInfo?.count ?: 0,
            updated = pub.metadata.updated.orEmpty(),
            rawJson = JSONObject().apply {
                put("", pub.id)
                put("title", pub.metadata.title)
                // The raw JSON keeps only the id, the title and each link's href, rels, type and
                // length, not the rest of the metadata.
                put("links", JSONArray(pub.links.map { l ->
                    JSONObject().apply {
                        put("href", l.href)
                        put("rels", JSONArray(l.rels.toList()))
                        put("type", l.type)
                        put("length", l.length)
                    }
                }))
            }.toString(),
            lastSeenSync = now,
            identityUnstable = sync.unstable
        )

        // The write happens for every entry that passed the checks above, known or new, so
        // lastSeenSync is set to now in both cases.
        dao.insertPublication(candidate)

        if (existingOpds == null) {
            return Pair(ChangeKind.ADDED, candidate)
        }

        // Copying the stored lastSeenSync into the candidate takes that field out of the
        // comparison; any other field difference under data-class equality gives UPDATED,
        // otherwise SKIPPED.
        val preserved = candidate.copy(lastSeenSync = existingOpds.lastSeenSync)
        val changed = existingOpds != preserved
        return Pair(if (changed) ChangeKind.UPDATED else ChangeKind.SKIPPED, candidate)
    }

    /**
     * A second concurrent set, keyed by library id, with the same locking-free add and remove
     * behaviour as activeSyncs.
     */
    val activeLibraryIds: MutableSet<Long> = Collections.newSetFromMap(ConcurrentHashMap<Long, Boolean>())

    suspend fun syncMissingCovers(
        context: Context,
        database: AppDatabase,
        source: RepoEntity,
        onProgress: (Int) -> Unit
    ) {
        // Hands every book id of this library to CoverFetcher together with the progress callback.
        try {
            val bookIds = database.bookDao().getBookIdsByLibrary(source.id)
            CoverFetcher.fillMissing(context, bookIds, onProgress, database)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Log.w("OpdsRepository", "同步补封面中止: " + e.message)
        }
    }

    /**
     * Deletes every book whose history path was not seen at syncTime, together with its reading
     * progress and bookmarks.
     */
    suspend fun removeStaleBooks(
        database: AppDatabase,
        historyDao: HistoryDao,
        libraryId: Long,
        syncTime: Long
    ): Int {
        // For each stale path, the derived book key's progress, bookmarks and book row are
        // deleted; the history rows go afterwards in one call with the same libraryId and
        // syncTime. The return value is the number of paths found, not the number of rows deleted.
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

    /**
     * Deletes this repository's OPDS book rows that are not kept series, with their progress and
     * bookmarks, and returns how many were removed.
     */
    suspend fun removeStaleSeries(
        database: AppDatabase,
        historyDao: HistoryDao,
        source: RepoEntity,
        keptSeriesIds: Set<String>
    ): Int {
        // Ids are first limited to the "opds-<id>-" family. An id survives only if it has the
        // series prefix and its remainder is in keptSeriesIds. With remainder ids {"12"} kept,
        // series 12 stays, while series 13 and any non-series id of this repository are deleted.
        val seriesPrefix = seriesKey(source.id)
        var removed = 0
        for (bookId in database.bookDao().getBookIdsByLibrary(source.id)) {
            if (!bookId.startsWith("opds-" + source.id + "-")) continue
            val keep = bookId.startsWith(seriesPrefix) && keptSeriesIds.contains(bookId.removePrefix(seriesPrefix))
            if (!keep) {
                if (bookId.startsWith(seriesPrefix)) {
                    // Removes the series' history rows by a LIKE pattern of the form
                    // "%/series/<id>%", matched within this repository.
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
        // A blank or whitespace-only alternate returns the config as is, without any reachability
        // probe.
        val alternate = config.alternateUrl.trim()
        if (alternate.length == 0) {
            return config
        }
        // EndpointSelector chooses between primary and alternate for this library at the current
        // time. Each candidate is probed by building a client for that URL with the same
        // credentials and calling isReachable.
        val chosen = EndpointSelector.select(libraryId, config.url, alternate, System.currentTimeMillis()) { candidate ->
            buildAuthClient(config.copy(url = candidate), credentialKey).isReachable()
        }
        // Returns the original object when the primary wins; otherwise a copy with only url
        // changed, so alternateUrl and the credentials stay the same.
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
            // With no alternate, or with the primary in use, there is nothing to rewrite.
            if (alternate.isBlank() || active.url == primary) {
                return@runCatching link
            }
            // A link or config URL that HttpUrl cannot parse, such as a relative href, is returned
            // unchanged.
            val parse = { value: String -> value.toHttpUrlOrNull() }
            val linkUrl = parse(link) ?: return@runCatching link
            val activeUrl = parse(active.url) ?: return@runCatching link
            val primaryUrl = parse(primary) ?: return@runCatching link
            val alternateUrl = parse(config.alternateUrl) ?: return@runCatching link
            // Hosts compare case-insensitively and ports must match; the scheme is not compared.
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

    /**
     * Opens one library: it parses the config, picks the endpoint, fetches the root feed and hands
     * everything to one of two sync handlers.
     */
    suspend fun loadLibrary(
        context: Context,
        database: AppDatabase,
        source: RepoEntity,
        loadedFid: Int?,
        onProgress: (Int) -> Unit
    ): Int {
        // An unparseable config aborts with IllegalStateException through error().
        val config = OpdsConfigParser.parse(source.configJson) ?: error("OPDS 库配置损坏")
        val historyDao = database.historyDao()
        val credentialKey = CredentialStore.keyFor(context, source.id)
        // Derived from the configured URL, not the resolved one, so the key does not change when
        // the alternate host is chosen.
        val cacheKey = CacheKeys.fromUrl(config.url)
        val resolved = resolveEndpoint(source.id, config, credentialKey)
        val authClient = buildAuthClient(resolved, credentialKey)
        val feed = OpdsClient.fetch(authClient, resolved.url, null, 30).toFeed()
        val title = feed.title
        // A title containing the literal text in this test, ignoring case, goes to the
        // series-based handler; any other title, or none, goes to handleNewFeed.
        return if (title != null && title.contains("komga", ignoreCase = true)) {
            handleSeriesFeed(context, database, source, historyDao, authClient, feed, cacheKey, loadedFid, onProgress)
        } else {
            handleNewFeed(context, database, source, historyDao, resolved, authClient, feed, cacheKey, loadedFid, onProgress)
        }
    }

    /**
     * Resumable crawl of one catalog: it stores every reachable publication, then prunes books not
     * seen since startedAt and records the totals.
     */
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
        // A saved state is resumed only when it is incomplete and its queue text is not exactly
        // "[]"; otherwise the crawl starts fresh.
        val persistedState = dao.loadSyncState(catalog.id)
            ?.takeIf { !it.completed && it.queueJson != "[]" }
        // Resuming keeps the first attempt's start time, so the stale cutoff used after the loop
        // spans the whole resumed run.
        val startedAt = persistedState?.startedAt ?: System.currentTimeMillis()
        // An empty or unparseable saved queue falls back to the endpoint URL alone.
        val queue = ArrayDeque(
            persistedState?.queueJson?.let { json ->
                json.parseJsonStringList().takeIf { it.isNotEmpty() }
            } ?: listOf(endpoint.url)
        )
        val visited = persistedState?.visitedJson?.parseJsonStringList()?.toMutableSet() ?: mutableSetOf()
        // The feed already fetched by the caller is used once, for the first visit of the root URL.
        var pendingRoot: OpdsFeed? = feed
        // Starts from the stored book count and grows only on ADDED; it is the count syncEntry
        // sees for its page-limit check.
        var bookCount = dao.loadBooks(catalog.id).size
        var added = 0
        var updated = 0
        var processed = 0
        var truncated = false
        var cursor = 0
        var currentUrl: String? = null
        try {
            while (queue.isNotEmpty()) {
                // Checked before each feed, so cancellation stops between pages and the catch
                // saves the queue.
                currentCoroutineContext().ensureActive()
                // The counter rises on every pop, including visited skips, so the cap limits
                // dequeues rather than fetches; the 801st pop throws inside the try and is saved
                // and rethrown like any failure.
                cursor++
                check(cursor <= 800) { "OPDS 目录超过 800 个 feed 安全上限" }
                val nextUrl = queue.removeFirst()
                if (nextUrl in visited) continue
                currentUrl = nextUrl
                // The caller's feed stands in for the endpoint URL only once; any later pop of the
                // same URL is fetched.
                val cachedRoot = if (nextUrl == endpoint.url) pendingRoot?.also { pendingRoot = null } else null
                val networkFeed = cachedRoot ?: opdsClient.fetch(nextUrl).read()
                val baseUrl = networkFeed.baseUrl
                enqueueSync(networkFeed, queue, visited)
                val entries = buildList {
                    for (publication in networkFeed.publications) {
                        add(publication to resolveEntryUrl(publication, baseUrl))
                    }
                    for (group in networkFeed.groups) {
                        for (publication in group.publications) {
                            // Group entries resolve against the group's href when it has one, else
                            // against the page base.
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
                    // Truncated entries still count as processed; only entries that return a
                    // record are stored, and only ADDED raises bookCount.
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
                // The page is marked visited only after all its entries are handled, so an
                // interruption mid-page leaves it to be retried.
                visited.add(nextUrl)
                saveProgress(dao, catalog.id, startedAt, queue, visited)
                // Cleared so that a failure in the cleanup after the loop does not put a finished
                // page back in the queue.
                currentUrl = null
            }
            // Books last seen before startedAt were not met in this run and are deleted.
            val removed = removeStaleBooks(database, dao, catalog.id, startedAt)
            // The completed state carries no queue, so the next run takes the fresh-start branch.
            dao.saveSyncState(
                OpdsSyncState(
                    repoId = catalog.id,
                    startedAt = startedAt,
                    completed = true,
                    updatedAt = System.currentTimeMillis()
                )
            )
            // The total is recounted after removal, so it excludes the books just deleted.
            val total = dao.loadBooks(catalog.id).size
            database.opdsCatalogDao().updateSyncInfo(catalog.id, System.currentTimeMillis(), total)
            afterSync(context, database, catalog, progress)
            return ScanResult(total, added, removed, truncated, updated, 0)
        } catch (exc: Throwable) {
            // Put the unfinished page back at the front so a later run retries it.
            val failedUrl = currentUrl
            // Requeued only when not visited and not already queued, so the queue never holds it
            // twice.
            if (failedUrl != null && failedUrl !in visited && failedUrl !in queue) {
                queue.addFirst(failedUrl)
            }
            // The error message is cut to 500 characters; cancellation also lands here, so a
            // cancelled run still leaves a resumable state.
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

    /**
     * Series-oriented crawl: it groups publications by series key, writes series metadata after
     * the crawl and removes books of series no longer found.
     */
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
        // Same resume rule as runSync: only an incomplete state whose pending text is not "[]".
        val existingState = historyDao.getSyncState(repo.id)?.takeIf { !it.completed && it.pending != "[]" }
        val scanStartedAt = existingState?.scanStartedAt ?: System.currentTimeMillis()
        val pending = ArrayDeque(existingState?.pending?.asJsonStringList() ?: emptyList())
        val visited = (existingState?.visited?.asJsonStringList() ?: emptyList()).toMutableSet()
        // On a fresh start the root URL itself is not queued; the root feed only seeds child
        // feeds, or top-level discovery links when it has no children.
        if (pending.isEmpty()) {
            enqueueChildFeeds(rootFeed, pending, visited)
            if (pending.isEmpty()) {
                enqueueTopLevelDiscovery(rootFeed, pending, visited)
            }
        }
        // Insertion order is kept, so series metadata is written in discovery order.
        val seriesByKey = LinkedHashMap<String, SeriesInfo>()
        val booksBySeries = HashMap<String, MutableList<BookRecord>>()
        var createdSeries = 0
        var updatedSeries = 0
        val seriesLocalFolder = OpdsSeriesLocalFolder(repo.id)
        // Series already on disk count toward discoveryLimit: with 10 stored and a limit of 10, no
        // new series is accepted in this run.
        var seriesCount = database.bookDao().getLocalFolders(repo.id).count { it.startsWith(seriesLocalFolder) }
        var loadedFeeds = 0
        var truncated = false
        var currentUrl: String? = null
        try {
            while (pending.isNotEmpty()) {
                currentCoroutineContext().ensureActive()
                // The cap is checked before incrementing, so 800 pops are allowed and the next one
                // throws.
                if (loadedFeeds >= 800) {
                    throw IllegalStateException("OPDS 目录超过 800 个 feed 安全上限")
                }
                loadedFeeds++
                val feedUrl = pending.removeFirst()
                if (feedUrl in visited) {
                    continue
                }
                currentUrl = feedUrl
                val feed = client.fetch(feedUrl).parse()
                // A series listing queues its child feeds and registers each entry once by key; a
                // new key past the limit sets truncated and is skipped.
                if (feedUrl.isSeriesFeedUrl()) {
                    enqueueChildFeeds(feed, pending, visited)
                    for (nav in collectSeriesEntries(feed)) {
                        currentCoroutineContext().ensureActive()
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
                    // Any other feed turns its top-level and group publications into one series,
                    // keyed by the feed's series id or else by the normalized feed URL, with a
                    // placeholder title when blank.
                    enqueueTopLevelDiscovery(feed, pending, visited)
                    val publications = feed.publications + feed.groups.flatMap { it.publications }
                    if (publications.isNotEmpty()) {
                        val key = feed.seriesId ?: normalizeOpdsRoot(feedUrl)
                        val title = feed.seriesTitle.orEmpty().ifBlank { "未命名系列" }
                        // A new key past the limit is dropped with all its publications, but a key
                        // already known still takes more publications, for example a later page of
                        // the same series.
                        if (key !in seriesByKey && discoveryLimit != null && seriesCount >= discoveryLimit) {
                            truncated = true
                        } else {
                            if (key !in seriesByKey) seriesCount++
                            val existingSeries = seriesByKey[key]
                            // The title comes from the latest page, while summary and cover are
                            // kept from the listing entry, if one was seen.
                            seriesByKey[key] = SeriesInfo(title, existingSeries?.summary, existingSeries?.coverUrl)
                            val publicationBucket = booksBySeries.getOrPut(key) { ArrayList() }
                            for (publication in publications) {
                                currentCoroutineContext().ensureActive()
                                // Passes rootUrl as the parse base, the scan start time, no page
                                // limit and a count of 0, so the per-publication limit never
                                // applies on this path.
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
                                // Only publications that return a record are added to the series'
                                // list.
                                result.second?.let { publicationBucket.add(it) }
                            }
                            onProgress?.invoke("正在同步 ${repo.name}：系列 ${seriesByKey.size}")
                        }
                    }
                }
                visited += feedUrl
                saveSyncProgress(historyDao, repo.id, scanStartedAt, pending, visited)
                currentUrl = null
            }
            // Metadata is written after the whole crawl, so each series gets its full publication
            // list in one call; a series with none gets an empty list.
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
            // The keys found in this scan are the ones kept; every other series of the repository
            // is removed after the metadata step.
            val removedBooks = removeUnseenBooks(database, historyDao, repo, seriesByKey.keys)
            historyDao.clearSyncState(repo.id)
            historyDao.saveSyncState(
                OpdsSyncState(
                    repoId = repo.id,
                    scanStartedAt = scanStartedAt,
                    completed = true,
                    updatedAt = System.currentTimeMillis(),
                )
            )
            // Recounted after removal so the stored count matches the series folders that remain.
            val finalSeriesCount = database.bookDao().getLocalFolders(repo.id).count { it.startsWith(seriesLocalFolder) }
            database.repoDao().updateSyncResult(repo.id, System.currentTimeMillis(), finalSeriesCount)
            refreshRepoAfterSync(context, database, repo, onProgress)
            return ScanResult(finalSeriesCount, createdSeries, removedBooks, truncated, updatedSeries, 0)
        } catch (t: Throwable) {
            // The feed that failed goes back to the front of the queue so the next run retries it.
            val failedUrl = currentUrl
            // Same requeue rule as runSync: only if not visited and not already pending.
            if (failedUrl != null && failedUrl !in visited && failedUrl !in pending) {
                pending.addFirst(failedUrl)
            }
            val errorState = OpdsSyncState(repo.id, scanStartedAt, pending.asJsonArray(), visited.asJsonArray(), false, t.message.orEmpty().take(500), System.currentTimeMillis())
            historyDao.saveSyncState(errorState)
            throw t
        }
    }

    /**
     * Fetches request.url on Dispatchers.IO and builds a LoadedFeed from the document; any
     * exception is returned as a failed Result instead of being thrown.
     */
    @JvmName("loadFromNetwork")
    suspend fun loadFromNetwork(
        request: NetworkRequest,
        fallbackFeedTitle: String
    ): Result<LoadedFeed> = withContext(Dispatchers.IO) {
        runCatching {
            val rootDocument = fetchFeedDocument(request, request.url)
            buildLoadedFeed(request, fallbackFeedTitle, rootDocument)
        }
    }

    /**
     * Creates or refreshes the book row for one publication and replaces its single chapter row.
     */
    suspend fun openPublication(
        db: AppDatabase,
        repo: RepoEntity,
        publication: OpdsPublicationEntity
    ) {
        val bookKey = feedKey(repo.id, publication.publicationKey)
        val bookUri = "opds://${repo.id}/publication/${publication.publicationKey}"
        val dao = db.bookDao()
        val repoDao = db.repoDao()
        val existing = dao.findByKey(bookKey)
        val seriesTitle = publication.seriesTitle
        // "Saga" with "Vol 1" gives "Saga · Vol 1"; a title such as "Saga 1", which already
        // contains the series name, is kept as it is.
        val composedTitle = if (seriesTitle.isNotBlank() && !publication.title.contains(seriesTitle)) {
            "$seriesTitle \u00b7 ${publication.title}"
        } else {
            publication.title
        }
        val base = existing ?: BookEntity(
            key = bookKey,
            uri = bookUri,
            title = composedTitle,
            format = publication.format.ifBlank { "OPDS" },
            addedAt = System.currentTimeMillis(),
            isOpds = true,
            opdsRepoId = repo.id,
        )
        // Fields set by the user or taken earlier survive: a non-blank custom title wins, and
        // author, description and tags change only when blank. URI, format and duration are always
        // refreshed; total pages come from pseCount when positive, else the previous value, else
        // 0.
        val book = base.copy(
            uri = bookUri,
            title = existing?.customTitle?.ifBlank { composedTitle } ?: composedTitle,
            format = publication.format.ifBlank { "OPDS" },
            durationMs = publication.contentLength,
            totalPages = publication.pseCount.takeIf { it > 0 } ?: existing?.totalPages ?: 0,
            chapterCount = 1,
            opdsRepoId = repo.id,
            addedAt = existing?.addedAt?.takeIf { it > 0 } ?: System.currentTimeMillis(),
            author = existing?.author?.ifBlank { publication.author } ?: publication.author,
            description = existing?.description?.ifBlank { publication.description } ?: publication.description,
            tags = existing?.tags?.ifBlank { publication.tags } ?: publication.tags,
        )
        dao.upsert(book)

        // The old chapter is read before the delete, so its duration, position and size carry over
        // into the new row.
        val existingChapter = repoDao.getChapters(bookKey).firstOrNull()
        repoDao.deleteChapters(bookKey)
        repoDao.insertChapters(
            listOf(
                ChapterRow(
                    bookKey = bookKey,
                    index = 0,
                    title = publication.title,
                    uri = bookUri,
                    mediaType = publication.format.ifBlank { "OPDS" },
                    durationMs = publication.pseCount.takeIf { it > 0 } ?: existingChapter?.durationMs ?: 0,
                    position = existingChapter?.position ?: 0,
                    size = existingChapter?.size ?: 0L
                )
            )
        )
    }

    /**
     * Merges a series book row from its publications and rebuilds its chapter list. Returns
     * (created, publication list changed).
     */
    suspend fun loadSeries(
        db: AppDatabase,
        repo: RepoEntity,
        seriesId: String,
        seriesTitle: String,
        publications: List<OpdsPublicationEntity>,
        author: String?,
        tags: String?
    ): Pair<Boolean, Boolean> {
        val key = seriesKey(repo.id) + seriesId
        val uri = "opds://${repo.id}/series/$seriesId"
        val dao = db.bookDao()
        val repoDao = db.repoDao()
        val existing = dao.findByKey(key)
        val existingChapters = repoDao.getChapters(key)
        val now = System.currentTimeMillis()
        val firstPublication = publications.firstOrNull()
        val sortedPublications = MangaSorter.sortByMangaOrder(publications) { it.title }
        val publicationUris = sortedPublications.map { publication ->
            "opds://${repo.id}/publication/${publication.publicationKey}"
        }
        // The current chapter's URI is looked up in the new order, so reading follows the same
        // volume: index 2 pointing at X, with X now first, becomes index 0.
        val currentVolume = existing
            ?.let { existingChapters.getOrNull(it.currentIndex)?.uri }
            ?.let { currentUri ->
                publicationUris.indexOf(currentUri).takeIf { it >= 0 }
            }
        val base = existing ?: BookEntity(
            key = key,
            uri = uri,
            title = seriesTitle,
            format = "OPDS",
            addedAt = now,
            isOpds = true,
            opdsRepoId = repo.id,
        )
        // A non-blank custom title wins over the feed's series title.
        val progressTitle = existing?.customTitle?.takeIf { it.isNotBlank() } ?: seriesTitle
        // Distinct format labels of all publications, stored as {"format": "A/B"}.
        val mediaFormats = if (publications.isEmpty()) {
            existing?.mediaFormats
        } else {
            // A media-type label is used first, else the format with "OPDS_PSE" shown as "PSE".
            // With formats CBZ, OPDS_PSE and CBZ and no media-type labels, the result is
            // {"format":"CBZ/PSE"}.
            val formatLabels = publications.mapNotNull { publication ->
                OpdsMediaTypes.formatLabel(publication.mediaType)
                    ?: publication.format.takeUnless { it.isBlank() }
                        ?.let { if (it == "OPDS_PSE") "PSE" else it }
            }
            val joined = formatLabels.distinct().sorted().joinToString("/")
            if (joined.isBlank()) null else JSONObject().put("format", joined).toString()
        }
        val merged = base.copy(
            uri = uri,
            title = progressTitle,
            format = "OPDS",
            durationMs = if (publications.isEmpty()) {
                existing?.durationMs ?: 0L
            } else {
                sortedPublications.sumOf { it.contentLength }
            },
            currentIndex = when {
                publications.isEmpty() -> existing?.currentIndex ?: 0
                currentVolume != null -> currentVolume
                // With no matching volume, the old index is clamped into range: 5 with 3
                // publications becomes 2.
                existing != null -> existing.currentIndex.coerceIn(0, (publications.size - 1).coerceAtLeast(0))
                else -> 0
            },
            chapterCount = if (publications.isEmpty()) {
                existing?.chapterCount ?: 0
            } else {
                publications.size
            },
            opdsRepoId = repo.id,
            addedAt = existing?.addedAt?.takeIf { it > 0 } ?: now,
            author = existing?.author?.ifBlank { firstPublication?.author.orEmpty() } ?: firstPublication?.author.orEmpty(),
            description = existing?.description
                ?.takeUnless { it.isBlank() || OpdsMediaTypes.ignoredDescriptionPattern.matches(it.trim()) }
                ?: firstPublication?.description
                    ?.takeUnless { it.isNotBlank() && OpdsMediaTypes.ignoredDescriptionPattern.matches(it.trim()) }
                ?: "",
            tags = existing?.tags?.ifBlank { firstPublication?.tags.orEmpty() } ?: firstPublication?.tags.orEmpty(),
            mediaFormats = mediaFormats,
            seriesAuthor = author ?: existing?.seriesAuthor,
            seriesTags = tags ?: existing?.seriesTags,
        )
        dao.upsert(merged)

        // With no publications the book row is still upserted, but the chapters are left as they
        // were.
        if (publications.isEmpty()) {
            return Pair(existing == null, false)
        }

        // A change in order alone counts as changed, since the ordered URI lists are compared.
        val publicationListChanged = existing == null || existingChapters.map { it.uri } != publicationUris
        val existingChaptersByUri = existingChapters.associateBy { it.uri }
        repoDao.deleteChapters(key)

        // Rebuilds the rows in manga order, keeping page counts and positions of known publications.
        repoDao.insertChapters(
            sortedPublications.mapIndexed { index, publication ->
                val uri = "opds://${repo.id}/publication/${publication.publicationKey}"
                // Known publications keep their page count (when pseCount is 0), position and
                // size; new ones start at 0.
                val existingChapter = existingChaptersByUri[uri]
                ChapterRow(
                    bookKey = key,
                    index = index,
                    title = publication.title,
                    uri = uri,
                    mediaType = publication.format.ifBlank { "OPDS" },
                    durationMs = publication.pseCount.takeIf { it > 0 } ?: existingChapter?.durationMs ?: 0,
                    position = existingChapter?.position ?: 0,
                    size = existingChapter?.size ?: 0L
                )
            }
        )

        // The first flag is true only when no row existed before; the second is true for a new row
        // or a changed publication list.
        return Pair(existing == null, publicationListChanged)
    }

    /** removeStaleSeries under the name its continuation (DatabaseSyncContinuation) resumes. */
    suspend fun sync(database: AppDatabase, dao: HistoryDao, entity: RepoEntity, keys: Set<String>): Int =
        removeStaleSeries(database, dao, entity, keys)
}
