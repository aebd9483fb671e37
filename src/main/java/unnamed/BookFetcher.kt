/*
 * Resolves one library book entry to a download URL whose response is a file rather than a web
 * page, and returns that URL bound to the HTTP client that will read it. `store` runs the whole
 * path: it rejects bad paths and books already in `KomgaBookLoader.skippedIds`, fetches the book
 * info, builds a `WebDavClient` from the server config, assembles candidate URLs and probes them
 * in order. A success is written to the shared `pathCache`, so later calls for the same entry try
 * that URL first. A failure drops the cache entry and may add the book to `skippedIds`, so later
 * calls fail before any network work. Every client created is kept until `close` releases them
 * together.
 */
package unnamed

import android.content.Context
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import okhttp3.HttpUrl.Companion.toHttpUrl
import unnamed.komga.BasicAuth
import unnamed.komga.ErrorCode
import unnamed.komga.WebDavClient
import unnamed.komga.bookResolver
import unnamed.komga.candidateUrl
import unnamed.komga.filePath
import unnamed.komga.isSameServerLink

class BookFetcher(
    private val bookId: Long,
    private val context: Context,
    private val config: ServerConfig,
) : LibraryBookSource {

    /**
     * Holds every client created by `store`, which may run several times per instance, so `close`
     * can release all of them.
     */
    private val clients = ArrayList<WebDavClient>()

    companion object {
        // "bookId:entryPath" -> download URL that last answered with a file
        @JvmField
        val pathCache = ConcurrentHashMap<String, String>()
    }

    override suspend fun store(path: String): ResolvedUrl {
        // For example, "book/12/abc" becomes "12/abc" and then "abc".
        val entryPath = path.substringAfter("book/").substringAfter('/')
        if (entryPath.isBlank()) {
            throw ReaderException(
                ErrorCode.RemoteFileMissing,
                "Komga 路径非法: $path",
            )
        }
        // A book recorded here after an earlier complete failure is rejected before any request is
        // made.
        if (bookId in KomgaBookLoader.skippedIds) {
            throw ReaderException(
                ErrorCode.HtmlResponseError,
                "Komga 原文件端点不可用（本库已记忆，直接逐页 API）",
            )
        }
        val base = bookResolver.resolveBookPath(context, bookId)
        val bookInfo = try {
            ApiClient(config, base).fetchBook(entryPath)
        } catch (e: Throwable) {
            // Cancellation is rethrown unchanged so coroutine cancellation is not turned into a
            // missing-file error.
            if (e is CancellationException) throw e
            throw ReaderException(ErrorCode.RemoteFileMissing, "Komga 书信息获取失败: ${e.message}")
        }
        val baseUrl = config.baseUrl().toHttpUrl()
        val headers = if (config.authType == "api_key") {
            mapOf("X-API-Key" to (base ?: ""))
        } else {
            emptyMap()
        }
        val rootRealm = baseUrl.newBuilder()
            .encodedPath("/")
            .query(null)
            .fragment(null)
            .build()
            .toString()
            .trimEnd('/')
        val auth = BasicAuth(
            realm = rootRealm,
            username = if (config.authType == "basic") config.username else "",
            scheme = "BASIC",
            trustSelfSigned = config.trustSelfSigned,
        )
        val password = if (config.authType == "basic") base else null
        val client = WebDavClient(
            auth = auth,
            password = password,
            header = if (headers.isNotEmpty()) Pair("X-API-Key", headers.values.first()) else null,
            baseHttpUrl = baseUrl,
            probeClient = ConfigUtils.createApiClient(config.baseUrl()),
        )
        clients += client

        // Scoped by both book id and entry path, so the same entry path in different books does
        // not share a URL.
        val cacheKey = "$bookId:$entryPath"
        val cached = pathCache[cacheKey]
        // download URLs to try, in order
        val candidates = run {
            val filename = bookInfo.fileName
            val filepath = bookInfo.filePath
            // A failing OPDS lookup only removes that one candidate and does not stop the probing.
            var linkHref: String? = try {
                subtreeAcquisitionLink(client, entryPath)
            } catch (t: Throwable) {
                null
            }
            val out = ArrayList<String>()
            // Candidate order is the server file path, then the file-name endpoint, the OPDS
            // acquisition link, and the plain "file" and "download" endpoints. Links are used only
            // if they stay on the configured server.
            if (filepath.isNotBlank() && isSameServerLink(baseUrl, filepath)) {
                val filepathHref = baseUrl.resolve(filepath)!!.toString()
                out += filepathHref
            }
            if (filename.isNotBlank()) {
                out += candidateUrl(baseUrl, entryPath, "file", filename)
            }
            if (linkHref?.isNotBlank() == true && isSameServerLink(baseUrl, linkHref)) {
                out += baseUrl.resolve(linkHref)!!.toString()
            }
            out += candidateUrl(baseUrl, entryPath, "file")
            out += candidateUrl(baseUrl, entryPath, "download")
            // A cached URL is tried first, then the remaining endpoints.
            if (cached != null) (listOf(cached) + out).distinct() else out
        }

        var lastError: Throwable? = null
        for (candidate in candidates) {
            try {
                val probe = client.probe(candidate)
                val contentType = probe.contentType.trim().lowercase()
                // Content types are compared after trimming and lowercasing, so "Text/HTML;
                // charset=utf-8" also counts as a web page and moves on to the next candidate.
                if (contentType.startsWith("text/html")) {
                    lastError = ReaderException(
                        ErrorCode.HtmlResponseError,
                        "端点返回网页而非文件（Content-Type=${probe.contentType}）: $candidate",
                    )
                    continue
                }
                pathCache[cacheKey] = candidate
                return ResolvedUrl(
                    store = client,
                    rk = candidate,
                    length = probe.length,
                    acceptsRanges = probe.acceptsRanges,
                )
            } catch (e: Throwable) {
                lastError = e
                // Any other error is kept as `lastError`, and the loop goes on to the next
                // candidate.
                if (e is CancellationException) {
                    throw e
                }
            }
        }

        // The list always holds at least the two generic endpoints, so reaching this point means
        // every probe failed and `lastError` is set.
        pathCache.remove(cacheKey)
        // The book is marked skipped only for a missing-file or HTML-response error. Other errors,
        // such as I/O failures, leave it eligible for a retry.
        if (lastError is ReaderException &&
            (lastError.error == ErrorCode.RemoteFileMissing
                || lastError.error == ErrorCode.HtmlResponseError)
        ) {
            KomgaBookLoader.skippedIds.add(bookId)
        }
        val msgParts =
            "Komga 原文件端点不可用（${candidates.joinToString("、")}）：${lastError?.message}"
        throw ReaderException(
            ErrorCode.HtmlResponseError,
            msgParts,
        )
    }

    override suspend fun lookup(path: String): List<RemoteEntry> = emptyList()

    /**
     * Errors from one client are swallowed so the remaining clients are still closed.
     */
    override fun close() {
        for (client in clients) {
            try {
                client.close()
            } catch (_: Throwable) {
            }
        }
        clients.clear()
    }

    /**
     * Reads the OPDS book entry at `opds/v1.2/books/<entryPath>` and scans its `<link>` tags with
     * regexes. Only the first acquisition link that is not an image is examined. If it resolves to
     * another host or port, the loop breaks and null is returned.
     */
    @Throws(IOException::class)
    fun subtreeAcquisitionLink(client: WebDavClient, entryPath: String): String? {
        val base = config.baseUrl().toHttpUrl()
        val book = base.newBuilder()
            .addPathSegments("opds/v1.2/books")
            .addPathSegment(entryPath)
            .build()
            .toString()
        val html = client.openStream(book).use { String(it.readBytes(), Charsets.UTF_8) }
        val linkRegex = Regex("""<link\b[^>]*>""", RegexOption.IGNORE_CASE)
        val relRegex = Regex("""rel\s*=\s*"([^"]+)"""", RegexOption.IGNORE_CASE)
        val typeRegex = Regex("""type\s*=\s*"([^"]+)"""", RegexOption.IGNORE_CASE)
        val hrefRegex = Regex("""href\s*=\s*"([^"]+)"""", RegexOption.IGNORE_CASE)
        for (node in linkRegex.findAll(html)) {
            val tag = node.value
            val rel = relRegex.find(tag)?.groupValues?.get(1).orEmpty()
            if (!rel.contains("acquisition", ignoreCase = true)) continue
            if (rel.contains("image", ignoreCase = true)) continue
            val ct = typeRegex.find(tag)?.groupValues?.get(1).orEmpty()
            if (ct.startsWith("image/", ignoreCase = true)) continue
            val href = hrefRegex.find(tag)?.groupValues?.get(1) ?: continue
            // XML entities in the attribute value are decoded before the link is resolved against
            // the server base URL.
            val resolved = base.resolve(
                href
                    .replace("&amp;", "&")
                    .replace("&lt;", "<")
                    .replace("&gt;", ">")
                    .replace("&quot;", "\"")
                    .replace("&apos;", "'"),
            )
            if (resolved != null && resolved.host == base.host &&
                resolved.port == base.port
            ) {
                return resolved.toString()
            }
            break
        }
        return null
    }
}
