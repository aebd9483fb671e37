package unnamed

import android.content.Context
import androidx.room.util.performSuspending
import com.brabenia.reader.database.AppDatabase
import java.net.URI
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient.Builder as OkHttpBuilder

/*
 * The names under which the four merged versions of the OPDS sync in OpdsFeedLoader.kt call one
 * another, each handed on to the fullest version of that step, and the database and client
 * members they use.
 */

/** OpdsFeedLoader under the names its callers use. */
typealias OpdsSyncManager = OpdsFeedLoader
typealias OpdsSyncer = OpdsFeedLoader
typealias OpdsRepository = OpdsFeedLoader

/** The library row (`repos`) as the sync versions name it. */
typealias LibrarySource = RepoEntity
typealias OpdsCatalog = RepoEntity
val RepoEntity.url: String get() = uri
val RepoEntity.configJson: String? get() = config

/** The OPDS DAO (AppDatabase.historyDao()). */
typealias OpdsDao = HistoryDao

/** The OPDS form's server settings (parseServerConfig) as the sync versions name them. */
typealias NetworkRequest = ServerConfig
typealias OpdsServerConfig = ServerConfig
typealias OpdsEndpoint = ServerConfig
val ServerConfig.url: String get() = rootUrl
val ServerConfig.alternateUrl: String get() = publicRootUrl
val ServerConfig.authMethod: String get() = authScheme
val ServerConfig.trustSelfSigned: Boolean get() = trustAllCerts
val ServerConfig.enabled: Boolean get() = allowInsecureAuth
fun ServerConfig.copy(url: String): ServerConfig = copy(rootUrl = url)

/** The settings as the library row stores them (the JSON parseServerConfig reads). */
fun ServerConfig.config(): String = org.json.JSONObject()
    .put("rootUrl", rootUrl).put("username", username).put("authScheme", authScheme).put("headerName", headerName)
    .put("allowInsecureAuth", allowInsecureAuth).put("trustAllCerts", trustAllCerts).put("publicRootUrl", publicRootUrl)
    .toString()

/** The stored OPDS form settings of a library. */
object OpdsConfigParser {
    fun parse(json: String?): ServerConfig? = ServerConfigParsing.parseServerConfig(json)
}

/** The stored secret of a remote library (the "remote_credentials" preference), "" when none. */
object CredentialStore {
    fun keyFor(context: Context, libraryId: Long): String = archiveNamesLibraryName(context, libraryId).orEmpty()

    fun loadPassword(context: Context, libraryId: Long): String? = archiveNamesLibraryName(context, libraryId)
}

/** Cache keys of a catalogue: the first commit's key of its configured root URL ([opdsRootKey]). */
object CacheKeys {
    fun fromUrl(url: String): String = opdsRootKey(url)!!

    fun normalizeOpdsRoot(url: String): String = opdsRootKey(url)!!
}

/** [url] without surrounding blanks, fragment and trailing slashes. */
fun normalizeOpdsRoot(url: String): String = url.trim().substringBefore('#').trimEnd('/')

typealias OpdsEntryStatus = ChangeKind
typealias FormatKind = AcquisitionKind

// The crawl queues: the navigation/paging crawl is the fullest; the series crawl keeps links
// under a "series" path.
fun enqueueSync(feed: OpdsFeed, queue: ArrayDeque<String>, visited: Set<String>) = OpdsFeedLoader.enqueueCrawlLinks(feed, queue, visited)
fun enqueueTopLevelDiscovery(feed: OpdsFeed, queue: ArrayDeque<String>, visited: Set<String>) = OpdsFeedLoader.enqueueCrawlLinks(feed, queue, visited)
fun enqueueChildFeeds(feed: OpdsFeed, queue: ArrayDeque<String>, visited: Set<String>) = OpdsFeedLoader.enqueueLinksInSeriesPaths(feed, queue, visited)

fun String.isSeriesFeedUrl(): Boolean = OpdsFeedLoader.isSeriesUrl(this)

// The entry upsert.
// (The catalogue crawl passes the entry's base before the series title.)
suspend fun syncEntry(
    dao: HistoryDao, repo: RepoEntity, feed: OpdsFeed, pub: OpdsPublication, entryUrl: String?, seriesTitle: String,
    now: Long, pageLimit: Int?, currentCount: Int,
) = OpdsFeedLoader.upsertFeed(dao, repo, feed, pub, seriesTitle, entryUrl, now, pageLimit, currentCount)

suspend fun persistPublicationIfNeeded(
    dao: HistoryDao, repo: RepoEntity, feed: OpdsFeed, pub: OpdsPublication, seriesTitle: String, parseBase: String?,
    now: Long, pageLimit: Int?, currentCount: Int,
) = OpdsFeedLoader.upsertFeed(dao, repo, feed, pub, seriesTitle, parseBase, now, pageLimit, currentCount)

// The crawl's progress save.
suspend fun saveProgress(dao: HistoryDao, repoId: Long, startedAt: Long, queue: ArrayDeque<String>, visited: Collection<String>) =
    OpdsFeedLoader.saveSyncState(dao, repoId, startedAt, queue, visited)

suspend fun saveSyncProgress(dao: HistoryDao, repoId: Long, startedAt: Long, queue: ArrayDeque<String>, visited: Collection<String>) =
    OpdsFeedLoader.saveSyncState(dao, repoId, startedAt, queue, visited)

// Stale removal and series loading under the series crawl's names.
suspend fun removeUnseenBooks(database: AppDatabase, historyDao: HistoryDao, repo: RepoEntity, kept: Set<String>) =
    OpdsFeedLoader.removeStaleSeries(database, historyDao, repo, kept)

/**
 * The series row of [key] with its [books] (OpdsFeedLoader.loadSeries); the summary of the
 * series' navigation entry fills a blank description (its cover is left to CoverFetcher).
 */
suspend fun replaceSeriesMetadata(
    database: AppDatabase, repo: RepoEntity, key: String, title: String, books: List<OpdsPublicationEntity>,
    summary: String?, coverUrl: String?,
): Pair<Boolean, Boolean> {
    val result = OpdsFeedLoader.loadSeries(database, repo, key, title, books, null, null)
    val id = seriesKey(repo.id) + key
    val row = database.bookDao().findById(id)
    if (row != null && row.description.isBlank() && !summary.isNullOrBlank()) {
        database.bookDao().upsert(row.copy(description = summary))
    }
    return result
}

/** The book row of a publication (OpdsFeedLoader.openPublication). */
suspend fun storeBook(database: AppDatabase, repo: RepoEntity, publication: OpdsPublicationEntity) =
    OpdsFeedLoader.openPublication(database, repo, publication)

/** After a sync: covers of the library's books that have none (OpdsFeedLoader.syncMissingCovers). */
suspend fun afterSync(context: Context, database: AppDatabase, repo: RepoEntity, progress: ((String) -> Unit)?) =
    OpdsFeedLoader.syncMissingCovers(context, database, repo) { done -> progress?.invoke("${repo.name}: $done") }

suspend fun refreshRepoAfterSync(context: Context, database: AppDatabase, repo: RepoEntity, progress: ((String) -> Unit)?) =
    afterSync(context, database, repo, progress)

/** The catalogue sync of OpdsFeedLoader.loadLibrary: the generic crawl; gives the library's book count. */
suspend fun handleNewFeed(
    context: Context, database: AppDatabase, repo: RepoEntity, dao: HistoryDao, endpoint: ServerConfig, client: OpdsClient,
    feed: OpdsFeed, rootKey: String, limit: Int?, onProgress: (Int) -> Unit,
): Int {
    var steps = 0
    return OpdsFeedLoader.runSync(context, database, repo, dao, endpoint, client, feed, "", limit) { onProgress(++steps) }.count
}

/** The series sync of OpdsFeedLoader.loadLibrary (a Komga catalogue); gives the library's series count. */
suspend fun handleSeriesFeed(
    context: Context, database: AppDatabase, repo: RepoEntity, dao: HistoryDao, client: OpdsClient, feed: OpdsFeed,
    rootKey: String, limit: Int?, onProgress: (Int) -> Unit,
): Int {
    var steps = 0
    return OpdsFeedLoader.syncFeedTree(context, database, repo, dao, client, feed, rootKey, limit) { onProgress(++steps) }.count
}

// Book ids: one publication is "opds-<library>-<publication key>", a series "opds-<library>-series-<id>".
fun feedKey(libraryId: Long, publicationKey: String): String = "opds-$libraryId-$publicationKey"
fun seriesKey(libraryId: Long): String = "opds-$libraryId-series-"
fun OpdsSeriesLocalFolder(libraryId: Long): String = seriesKey(libraryId)

/** The key a publication is stored under, and whether it rests only on the entry's text (no id, no link). */
data class PublicationKey(val key: String, val unstable: Boolean)

/** The base an entry resolves against: its own "self" link, else the feed's (or group's) URL. */
fun resolveEntryUrl(publication: OpdsPublication, baseUrl: String?): String? =
    publication.links.firstOrNull { it.hasRel("self") }?.href ?: baseUrl

// The feed as the sync versions read it.
val OpdsFeed.url: String get() = sourceUrl
val OpdsFeed.baseUrl: String get() = sourceUrl
val OpdsFeed.seriesId: String? get() = seriesIdOf(sourceUrl)
val OpdsFeed.seriesTitle: String? get() = title

/** The path segment after "series" in [url] (e.g. "42" in .../series/42), if any. */
fun seriesIdOf(url: String): String? = runCatching {
    val segments = (URI(url).path ?: "").split('/').filter { it.isNotEmpty() }
    val at = segments.indexOfLast { it.equals("series", ignoreCase = true) }
    segments.getOrNull(at + 1)?.takeIf { at >= 0 }
}.getOrNull()

/** A series entry of a series listing: the series id from its link, its title, summary and cover. */
data class SeriesEntry(val key: String, val title: String, val summary: String?, val coverUrl: String?)

fun collectSeriesEntries(feed: OpdsFeed): List<SeriesEntry> = feed.navigation.mapNotNull { nav ->
    seriesIdOf(nav.href)?.let { SeriesEntry(it, nav.title, nav.description, null) }
}

// The parsers keep no group on a navigation link, so none is collected.
val OpdsNavigation.groupKey: String? get() = null
val OpdsNavigation.groupLabel: String? get() = null

// JSON arrays of the crawl state.
fun Collection<String>.asJsonArray(): String = OpdsFeedLoader.toJsonArray(this)
fun Collection<String>.toJsonArrayString(): String = OpdsFeedLoader.toJsonArray(this)
fun String.asJsonStringList(): List<String> = OpdsFeedLoader.parseJsonArray(this)
fun String.parseJsonStringList(): List<String> = OpdsFeedLoader.parseJsonArray(this)

// The client as the sync versions call it: a GET with the catalogue Accept list, then the parse.
fun OpdsClient.fetch(url: String): OpdsFetchResult = OpdsClient.fetch(this, url, null, 30)
fun OpdsFetchResult.parse(): OpdsFeed = fetch()
fun OpdsFetchResult.read(): OpdsFeed = fetch()
fun OpdsFetchResult.toFeed(): OpdsFeed = fetch()

/** Whether the catalogue's root answers. */
fun OpdsClient.isReachable(): Boolean = runCatching { OpdsClient.fetch(this, baseUrl, null, 30) }.isSuccess

// The HTTP client buildAuthClient makes.
fun OkHttpClient(builder: OkHttpBuilder): okhttp3.OkHttpClient = builder.build()
fun OkHttpBuilder.setSslSocketFactory(factory: SSLSocketFactory, trustManager: X509TrustManager) = sslSocketFactory(factory, trustManager)
fun OkHttpBuilder.setHostnameVerifier(verifier: HostnameVerifier) = hostnameVerifier(verifier)
fun TrustAllTrustManager(): TrustAllManager = TrustAllManager(0)
fun AllowAllHostnameVerifier(): AllowAllHostnameVerifier = AllowAllHostnameVerifier(0)

/**
 * Which of a library's two root URLs (the configured one and its alternate) to use: the first that
 * answers, the configured one first; a choice is kept for five minutes.
 */
object EndpointSelector {
    private val chosen = ConcurrentHashMap<Long, Pair<String, Long>>()

    fun select(libraryId: Long, primary: String, alternate: String, now: Long, reachable: (String) -> Boolean): String {
        chosen[libraryId]?.let { (url, at) -> if (now - at < 300_000L && (url == primary || url == alternate)) return url }
        val url = when {
            reachable(primary) -> primary
            reachable(alternate) -> alternate
            else -> return primary
        }
        chosen[libraryId] = url to now
        return url
    }
}

/** Media types of OPDS acquisitions as the library shows them. */
object OpdsMediaTypes {
    /** The format label of a media type ("application/pdf" gives "PDF"), null for one not known. */
    fun formatLabel(mediaType: String?): String? =
        ArchiveFormats.MIME_TO_EXTENSION[mediaType.orEmpty().substringBefore(';').trim().lowercase()]?.uppercase()

    /** A description that only tells the format and size (e.g. "CBZ - 12.5 MB"), not the content. */
    val ignoredDescriptionPattern = Regex("(?i)[a-z0-9]+\\s*-\\s*[0-9.,]+\\s*[kmgt]?i?b")
}

/**
 * Downloads the covers of a library's OPDS books that have none: each publication's cover link,
 * fetched with the library's credentials, saved under files/opds_covers and set as the book's cover.
 */
object CoverFetcher {
    suspend fun fillMissing(context: Context, bookIds: List<String>, onProgress: (Int) -> Unit, database: AppDatabase) {
        var done = 0
        val clients = HashMap<Long, OpdsClient?>()
        for (id in bookIds) {
            val book = database.bookDao().findById(id) ?: continue
            val key = book.id.removePrefix("opds-${book.repoId}-")
            val coverUrl = database.historyDao().findByKey(book.repoId, key)?.coverUrl
            if (book.coverPath.isBlank() && !coverUrl.isNullOrBlank()) {
                val client = clients.getOrPut(book.repoId) {
                    database.bookmarkDao().findById(book.repoId)?.config?.let { OpdsConfigParser.parse(it) }?.let { config ->
                        OpdsFeedLoader.buildAuthClient(config, CredentialStore.keyFor(context, book.repoId))
                    }
                } ?: continue
                val bytes = runCatching { OpdsClient.fetch(client, coverUrl, null, 30).body }.getOrNull()
                if (bytes != null) {
                    val file = java.io.File(java.io.File(context.filesDir, "opds_covers").apply { mkdirs() }, "$key.img")
                    file.writeBytes(bytes)
                    database.bookDao().upsert(book.copy(coverPath = file.absolutePath, coverSource = "OPDS"))
                }
            }
            onProgress(++done)
        }
    }
}

// The database members the sync versions call.
suspend fun BookDao.findByKey(id: String): BookEntity? = findById(id)
suspend fun BookDao.deleteById(id: String) = delete(id)

/** Ids of every book of library [repoId] (series' inner books included). */
suspend fun BookDao.getBookIdsByLibrary(repoId: Long): List<String> = performSuspending(database, true, false) { connection ->
    connection.prepare("SELECT id FROM books WHERE repoId = ?").use { s ->
        s.bindLong(1, repoId)
        buildList { while (s.step()) add(s.getText(0)) }
    }
}

/** The book ids of library [repoId] (the series crawl counts its series among them). */
suspend fun BookDao.getLocalFolders(repoId: Long): List<String> = getBookIdsByLibrary(repoId)

// The chapters DAO (AppDatabase.repoDao()) under the names of ChapterRow.
typealias ChapterRow = ChapterEntity
fun ChapterRow(bookKey: String, index: Int, title: String, uri: String, mediaType: String, durationMs: Int, position: Int, size: Long) =
    ChapterEntity(bookKey, index, title, uri, "", mediaType, durationMs, position, size)
val ChapterEntity.durationMs: Int get() = pageCount
val ChapterEntity.position: Int get() = currentPage
val ChapterEntity.size: Long get() = lastReadAt
suspend fun RepoDao.getChapters(bookId: String) = getByBook(bookId)
suspend fun RepoDao.deleteChapters(bookId: String) = deleteAllFor(bookId)
suspend fun RepoDao.insertChapters(chapters: List<ChapterEntity>) = insertAll(chapters)

/** The reading progress of a book is its chapter rows. */
fun AppDatabase.readingProgressDao(): RepoDao = repoDao()

/** Removes the bookmarks of [bookId]. */
suspend fun BookmarkDao.deleteByBookId(bookId: String) {
    performSuspending(database, false, true) { connection ->
        connection.prepare("DELETE FROM bookmarks WHERE bookId = ?").use { s ->
            s.bindText(1, bookId)
            s.step()
        }
    }
}

/** The library rows (AppDatabase.bookmarkDao()). */
fun AppDatabase.opdsCatalogDao(): BookmarkDao = bookmarkDao()

/** Records when library [repoId] was synced and how many books it holds. */
suspend fun BookmarkDao.updateSyncInfo(repoId: Long, syncedAt: Long, bookCount: Int) {
    performSuspending(database, false, true) { connection -> RepoStatsUpdate(syncedAt, bookCount, repoId).invoke(connection) }
}

suspend fun RepoDao.updateSyncResult(repoId: Long, syncedAt: Long, bookCount: Int) {
    performSuspending(database, false, true) { connection -> RepoStatsUpdate(syncedAt, bookCount, repoId).invoke(connection) }
}

/** A publication row under the names OpdsFeedLoader.upsertFeed gives its fields (in the row's order). */
fun newPublicationRecord(
    repositoryId: Long, cacheKey: String, opdsId: String?, feedUrl: String, title: String, seriesTitle: String, authors: String,
    description: String, tags: String, coverUrl: String, downloadUrl: String, mediaType: String, format: String, sizeBytes: Long,
    pseTemplate: String, pseCount: Int, updated: String, rawJson: String, lastSeenSync: Long, identityUnstable: Boolean,
) = OpdsPublicationEntity(
    repositoryId, cacheKey, opdsId, feedUrl, title, seriesTitle, authors, description, tags, coverUrl, downloadUrl, mediaType,
    format, sizeBytes, pseTemplate, pseCount, updated, rawJson, lastSeenSync, identityUnstable,
)

/** When the publication was last seen: the generation (start time) of that sync. */
val OpdsPublicationEntity.lastSeenSync: Long get() = generation

fun OpdsPublicationEntity.copy(lastSeenSync: Long) = OpdsPublicationEntity(
    repoId, publicationKey, sourceId, sourceFeedUrl, title, seriesTitle, author, description, tags, coverUrl, acquisitionUrl,
    mediaType, format, contentLength, pseTemplate, pseCount, updated, dataJson, lastSeenSync, unstableIdentity,
)

/** A catalogue page loaded for browsing: its title (the given fallback when the feed has none) and the feed. */
data class LoadedFeed(val title: String, val feed: OpdsFeed)

/** Fetches [url] with the form's settings, before any secret is stored. */
fun fetchFeedDocument(request: ServerConfig, url: String): OpdsFetchResult = OpdsFeedLoader.buildAuthClient(request, null).fetch(url)

fun buildLoadedFeed(request: ServerConfig, fallbackTitle: String, document: OpdsFetchResult): LoadedFeed {
    val feed = document.parse()
    return LoadedFeed(feed.title?.takeIf { it.isNotBlank() } ?: fallbackTitle, feed)
}

/** Whether [book] is an OPDS series row (loadSeries' uri opds://<library>/series/<id>). */
fun OpdsFeedLoader.isSeriesFeed(book: BookEntity): Boolean =
    book.uri.startsWith("opds://${book.repoId}/series/") && book.id.startsWith(seriesKey(book.repoId))

/** The endpoint of a library: its root URL or the alternate that answers (resolveEndpoint). */
suspend fun OpdsFeedLoader.resolveRedirect(libraryId: Long, config: ServerConfig, secret: String?): ServerConfig =
    resolveEndpoint(libraryId, config, secret.orEmpty())

/** A stored link moved onto the endpoint in use (remapToActiveHost). */
fun OpdsFeedLoader.rewriteEncodedUrl(link: String, config: ServerConfig, active: ServerConfig): String =
    remapToActiveHost(link, config, active)

/** Syncs one OPDS series book (runSeriesSync); true once its items are stored. */
suspend fun OpdsSeriesLoader(context: Context, database: AppDatabase, bookId: String, showError: Boolean): Boolean =
    kotlinx.coroutines.coroutineScope { runSeriesSync(context, database, bookId, showError) }
