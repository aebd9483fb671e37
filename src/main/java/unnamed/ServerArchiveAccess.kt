package unnamed

import android.content.Context
import com.brabenia.reader.database.AppDatabase
import java.io.Closeable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import unnamed.ServerConfigParsing.Companion.parseServerConfig

/*
 * What CoverLoader (the cover of an OPDS series) calls that has no file in the first commit: the
 * library rows under the name it uses, the feed read, the cover link of a publication, and the
 * download of a file from a library's server with its stored settings and secret.
 */

/** The library rows (AppDatabase.bookmarkDao()). */
fun AppDatabase.repositoryDao(): BookmarkDao = bookmarkDao()

fun OpdsFetchResult.readFeed(): OpdsFeed = fetch()

/** The cover link of a publication (pickCoverUrl). */
fun OpdsFeedLoader.findThumbnailUrl(links: List<OpdsLink>): String? = pickCoverUrl(ArrayList(links))

/** Downloads from a remote library's server: its catalogue client, on the endpoint in use. */
object ServerArchiveAccess {
    /** The client of library [libraryId] (its settings, secret and chosen endpoint), as the sync builds it. */
    suspend fun openHttpClient(context: Context, libraryId: Long): ServerHttp {
        val repo = AppDatabase.getInstance(context).bookmarkDao().findById(libraryId) ?: error("书库不存在")
        val config = parseServerConfig(repo.config) ?: error("OPDS 库配置损坏")
        val secret = CredentialStore.keyFor(context, libraryId)
        val active = OpdsFeedLoader.resolveEndpoint(libraryId, config, secret)
        return ServerHttp(OpdsFeedLoader.buildAuthClient(active, secret), config, active)
    }

    /**
     * GETs [url] moved onto the endpoint in use (a link stored under the other root URL), then
     * [fallbackUrl] as given when that fails; a failure of both gives a response that is no success.
     */
    fun mirrorAwareOpen(http: ServerHttp, url: String, fallbackUrl: String): ServerResponse {
        val first = OpdsFeedLoader.remapToActiveHost(url, http.config, http.active)
        val result = runCatching { OpdsClient.fetch(http.client, first, null, 0x10) }
            .recoverCatching { if (fallbackUrl != first) OpdsClient.fetch(http.client, fallbackUrl, null, 0x10) else throw it }
            .getOrNull()
        return ServerResponse(result != null, result?.body?.toResponseBody(result.contentType?.toMediaTypeOrNull()))
    }
}

/** A library's catalogue client with its configured and active endpoints; nothing to release. */
class ServerHttp(val client: OpdsClient, val config: ServerConfig, val active: ServerConfig) : Closeable {
    override fun close() = Unit
}

/** A download's outcome: whether it succeeded, and its body. */
class ServerResponse(val isSuccess: Boolean, val body: ResponseBody?) : Closeable {
    override fun close() { body?.close() }
}
