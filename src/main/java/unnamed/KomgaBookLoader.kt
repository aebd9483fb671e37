package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.brabenia.reader.app.online.OnlineDocument
import com.brabenia.reader.database.AppDatabase
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.io.File
import unnamed.ServerConfigParsing.Companion.parseServerConfig
import unnamed.komga.Alignment3
import unnamed.komga.KomgaWebDav as WebDavClient
import unnamed.komga.OnlineDocument
import unnamed.komga.createHttpClient
import unnamed.komga.downloadBookThumbnail
import unnamed.komga.downloadSeriesThumbnail
import unnamed.komga.fetchBytes
import unnamed.komga.getById
import unnamed.komga.loadApiSecret
import unnamed.komga.metadata

/**
 * `komga://{serverId}/book/{bookId}` 与 `komga://{serverId}/series/{seriesId}` 的解析、缩略图、
 * 在线文档构建与来源名解析。
 */
internal object KomgaBookLoader {

    /** 被跳过的服务器 id；命中时 [resolveSourceName] 直接返回 null。 */
    val skippedIds = java.util.concurrent.ConcurrentHashMap.newKeySet<Long>()

    /** 来源名缓存（key="serverId-bookId"）；空串表示该书没有可用的来源名。 */
    private val titleCache = java.util.concurrent.ConcurrentHashMap<String, String>()

    /** 可直接使用的页面格式；其余格式的页面在请求时附加 `?convert=jpeg`。 */
    private val SUPPORTED_COMPOSE_INPUT = setOf(
        "image/jpeg", "image/png", "image/gif", "image/webp",
    )

    /** `komga://{serverId}/book/{bookId}` → (serverId, bookId)；非 Komga URI 或段不全 → null。 */
    internal fun parseBookUri(uri: Uri): Pair<Long, String>? {
        if (!uri.scheme.equals("komga", ignoreCase = true)) return null
        val sid = uri.host?.toLongOrNull() ?: return null
        val segs = uri.pathSegments
        if (segs.size < 2 || segs[0] != "book") return null
        return sid to segs[1]
    }

    /** `komga://{serverId}/book/{bookId}` → 该书在服务器上的缩略图；解析失败或找不到服务器 → null。 */
    suspend fun loadBookThumbnail(context: Context, uri: Uri): Bitmap? {
        val (sid, bid) = parseBookUri(uri) ?: return null
        val (cfg, secret) = resolveBook(context, sid) ?: return null
        val bytes = ApiClient(cfg, secret).downloadBookThumbnail(bid)
        // BitmapFactory returns null for bytes it cannot decode, so an unreadable thumbnail also
        // ends as null.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    /** `komga://{serverId}/series/{seriesId}` → 该系列在服务器上的缩略图；解析失败或找不到服务器 → null。 */
    suspend fun loadSeriesThumbnail(context: Context, uri: Uri): Bitmap? {
        // The series path is parsed here rather than through [parseBookUri], because that function
        // accepts only a "book" first segment.
        if (!uri.scheme.equals("komga", ignoreCase = true)) return null
        val sid = uri.host?.toLongOrNull() ?: return null
        val segs = uri.pathSegments
        if (segs.size < 2 || segs[0] != "series") return null
        val sid2 = segs[1]
        val (cfg, secret) = resolveBook(context, sid) ?: return null
        val bytes = ApiClient(cfg, secret).downloadSeriesThumbnail(sid2)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    /** [serverId] → (服务器配置, 密钥)。服务器记录不存在或配置解析失败 → null。 */
    @JvmName("load")
    internal suspend fun resolveBook(context: Context, serverId: Long): Pair<ServerConfig, String?>? {
        val repo = AppDatabase.baseMigration.getInstance(context).bookmarkDao()
        val entity = repo.getById(serverId) ?: return null
        val config = parseServerConfig(entity.config) ?: return null
        // The secret is loaded separately from the parsed config. It is returned next to the
        // prepared config because callers use it directly for authentication.
        val secret = loadApiSecret(context, serverId)
        return KomgaScanner.prepareConfig(serverId, config, secret) to secret
    }

    internal suspend fun buildDocument(context: Context, uri: Uri): OnlineDocument? {
        val (serverId, bookId) = parseBookUri(uri) ?: return null
        val (config, secret) = resolveBook(context, serverId) ?: return null
        val client = ApiClient(config, secret)
        val pages = client.fetchPages(bookId)
        // A book with no pages yields no document, not an empty one.
        if (pages.isEmpty()) return null

        val pageUrls = pages.map { page ->
            val base = client.buildUrl("api/v1/books/$bookId/pages/${page.number}", Alignment3)
            // Example: a page with mediaType "image/avif" is requested as `<base>?convert=jpeg`,
            // while an "image/png" page keeps the plain URL.
            if (page.mediaType !in SUPPORTED_COMPOSE_INPUT) "$base?convert=jpeg" else base
        }
        val serverUrl = config.baseUrl().toHttpUrl()
        // With "api_key" auth, every request carries an X-API-Key header holding the secret, or an
        // empty value when the secret is null. With other auth types, no extra header is sent.
        val authHeader = if (config.authType == "api_key") {
            "X-API-Key" to secret.orEmpty()
        } else null
        val webDav = WebDavClient(
            serverUrl = serverUrl,
            auth = WebDavClient.credentials(
                origin = serverUrl.newBuilder().encodedPath("/").query(null).fragment(null).build()
                    .toString().trimEnd('/'),
                username = if (config.authType == "basic") config.username else "",
                schemeLabel = "BASIC",
                trustAllCerts = config.trustAllCerts,
            ),
            bearerToken = if (config.authType == "basic") secret else null,
            extraHeader = authHeader,
            httpClient = createHttpClient(config.baseUrl()),
        )
        return OnlineDocument(
            realPath = "komga-$serverId-$bookId",
            pageUrls = pageUrls,
            userAgent = "PageViewer/Komga",
            serverUrl = config.baseUrl(),
            cacheDir = File(context.cacheDir, "komga-$serverId"),
            pageFetcher = { url -> webDav.fetchBytes(url) },
            fileCloser = webDav::close,
            pageSizes = pages.map { it.width?.toInt()?.let { w ->
                it.height?.toInt()?.let { h -> w to h }
            } },
            pageMediaTypes = pages.map { it.mediaType },
            allowCaching = true,
            concurrency = 2,
        )
    }

    /**
     * 来源名：由书详情得出；占位名 "KOMGA" 视为没有来源名，按空串缓存并返回 null。
     * 服务器在 [skippedIds] 中时直接返回 null。
     */
    internal suspend fun resolveSourceName(context: Context, uri: Uri): String? {
        val (serverId, bookId) = parseBookUri(uri) ?: return null
        if (serverId in skippedIds) return null
        val key = "$serverId-$bookId"
        // A cached empty string means "known to have no name", so it returns null without a
        // network call.
        titleCache[key]?.let { return it.takeIf { s -> s.isNotEmpty() } }

        val (config, secret) = resolveBook(context, serverId) ?: return null
        // Any failure while fetching the book returns null without writing to the cache, so a
        // later call will try again.
        val book = runCatching { ApiClient(config, secret).fetchBook(bookId) }.getOrNull() ?: return null
        val title = KomgaScanner.sourceNameOf(book.metadata)
        val name = title.takeIf { it != "KOMGA" }
        // The placeholder "KOMGA" is stored as an empty string, which lets the cache check above
        // short-circuit it next time.
        titleCache[key] = name ?: ""
        return name
    }
}
