package unnamed

import android.content.Context
import com.brabenia.reader.database.AppDatabase
import java.net.URI
import java.security.SecureRandom
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

// Gathers OPDS feed links into crawl queues, checks series addresses, builds the HTTP client
// and upserts publications.
object OpdsFeedLoader {
    val activeSyncs = Collections.newSetFromMap(ConcurrentHashMap<Any, Boolean>())

    fun syncTag(repositoryId: Long, suffix: String): String {
        return "opds-$repositoryId-$suffix"
    }

    // Queues navigation, group and "next" links whose path has a "series" segment.
    fun enqueueLinksInSeriesPaths(feed: OpdsFeed, queue: ArrayDeque<String>, visited: Set<String>) {
        val candidates = buildList {
            addAll(feed.navigation.map { it.href })
            addAll(feed.groups.flatMap { group -> group.navigation.map { it.href } })
            addAll(feed.links.filter { link -> link.rels.any { it == "next" } }.map { it.href })
        }
        val seriesLinks = candidates.filter { href ->
            runCatching {
                val path = URI(href).path ?: ""
                path.split('/').any { it.equals("series", ignoreCase = true) }
            }.getOrDefault(false)
        }
        for (href in seriesLinks) {
            if (href !in visited && href !in queue) {
                queue.addLast(href)
            }
        }
    }

    // Queues navigation, group and paging/crawlable links.
    fun enqueueCrawlLinks(feed: OpdsFeed, queue: ArrayDeque<String>, visited: Set<String>) {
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
        val seriesLinks = candidates.filter { isSeriesUrl(it) }
        for (href in seriesLinks) {
            if (href !in visited && href !in queue) {
                queue.addLast(href)
            }
        }
    }

    fun isSeriesSource(source: LibrarySource): Boolean {
        return source.type == "OPDS" && runCatching {
            val path = URI(source.url).path
            (path ?: "").split('/').any { it.equals("series", ignoreCase = true) }
        }.getOrDefault(false)
    }

    fun isSeriesUrl(url: String): Boolean {
        return runCatching {
            val path = URI(url).path
            val trimmed = (path ?: "").trimEnd('/')
            trimmed.substringAfterLast('/').equals("series", ignoreCase = true)
        }.getOrDefault(false)
    }

    // Prefers the thumbnail, then the full image, then any link.
    fun pickCoverUrl(links: ArrayList<OpdsLink>): String? {
        return links.firstOrNull { it.hasRel("http://opds-spec.org/image/thumbnail") }?.href
            ?: links.firstOrNull { it.hasRel("http://opds-spec.org/image") }?.href
            ?: links.firstOrNull()?.href
    }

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
        return "opds-$repositoryId-series-"
    }

    // Keeps only navigation links that carry a non-blank group key, group label and href.
    fun collectGroupRefs(feed: OpdsFeed): ArrayList<NavigationGroup> {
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
        return withContext(Dispatchers.IO) {
            block(repo, context, database, pagesPerTick)
        }
    }

    fun toJsonArray(values: Collection<*>): String {
        return JSONArray(values.toList()).toString()
    }

    fun parseJsonArray(json: String): List<String> {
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
        val detection = ArchiveFormats.detectFormats(pub)
        val preferred = detection.firstOrNull {
            it.kind != FormatKind.PSE && it.kind != FormatKind.UNSUPPORTED
        }
        val acquisition = preferred?.link

        val pseInfo = pub.pageStreaming?.takeIf { it.count > 0 }

        if (acquisition == null && pseInfo == null) {
            return Pair(ChangeKind.SKIPPED, null)
        }

        val mediaType = acquisition?.type
        val format = if (pseInfo != null && pseInfo.count > 0) {
            ""
        } else {
            preferred?.format?.uppercase().orEmpty()
        }

        val feedBase = parseBase
        val acquireUrl = acquisition?.href
        val pseUrl = pub.pageStreaming?.link?.href
        val sync = buildCacheKey(feedBase, pub.id, acquireUrl ?: pseUrl, pub.metadata.title, pub.metadata.authors, pub.metadata.language)

        val existingOpds = dao.findByKey(repo.id, sync.key)
        if (existingOpds == null && pageLimit != null && currentCount >= pageLimit) {
            return Pair(ChangeKind.TRUNCATED, null)
        }

        val candidate = OpdsPublicationEntity(
            repositoryId = repo.id,
            cacheKey = sync.key,
            opdsId = pub.id,
            feedUrl = feed.url,
            title = pub.metadata.title,
            seriesTitle = seriesTitle,
            authors = pub.metadata.authors.joinToString(""),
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

        dao.insertPublication(candidate)

        if (existingOpds == null) {
            return Pair(ChangeKind.ADDED, candidate)
        }

        val preserved = candidate.copy(lastSeenSync = existingOpds.lastSeenSync)
        val changed = existingOpds != preserved
        return Pair(if (changed) ChangeKind.UPDATED else ChangeKind.SKIPPED, candidate)
    }
}
