package unnamed.komga

import android.content.Context
import com.brabenia.reader.app.online.OnlineDocument
import java.io.File
import okhttp3.Dns
import okhttp3.HttpUrl
import unnamed.ApiClient
import unnamed.BasicAuth
import unnamed.ConfigUtils
import unnamed.KomgaBookFile
import unnamed.OpdsClient
import unnamed.RemoteErrorKind
import unnamed.WebDavClient
import unnamed.archiveNamesLibraryName

/*
 * The Komga file and page fetch (BookFetcher.kt, KomgaBookLoader.kt) under the names it calls:
 * the WebDAV client and its credentials built with named arguments, the error kinds, the stored
 * secret, the DNS guard of the server's host and the candidate download URLs of a book.
 */

/** The error kinds BookFetcher marks a failed file lookup with. */
object ErrorCode {
    @JvmField val RemoteFileMissing: RemoteErrorKind = unnamed.RemoteFileMissing.INSTANCE
    @JvmField val HtmlResponseError: RemoteErrorKind = unnamed.HtmlResponseError
}

/** The stored secret of a Komga library (BookFetcher's `bookResolver.resolveBookPath`). */
object KomgaSecretResolver {
    fun resolveBookPath(context: Context, libraryId: Long): String? = archiveNamesLibraryName(context, libraryId)
}

val bookResolver = KomgaSecretResolver

/** KomgaBookLoader's name for the stored secret. */
fun loadApiSecret(context: Context, libraryId: Long): String? = archiveNamesLibraryName(context, libraryId)

/** The server path of a book's file as Komga reports it (its `url`). */
val KomgaBookFile.filePath: String get() = url

/** Credentials of a WebDAV client that fetches from a Komga server: realm = the server root. */
fun BasicAuth(realm: String, username: String, scheme: String, trustSelfSigned: Boolean): BasicAuth =
    unnamed.BasicAuth(realm, username, scheme, trustSelfSigned)

/** BookFetcher's WebDAV client: the real constructor with no default dropped. */
fun WebDavClient(auth: BasicAuth, password: String?, header: Pair<String, String>?, baseHttpUrl: HttpUrl, probeClient: Dns): WebDavClient =
    WebDavClient(auth, password, header, baseHttpUrl, probeClient, 0)

/** The bytes at [url], read through the client's authenticated stream. */
fun WebDavClient.fetchBytes(url: String): ByteArray = openStream(url).use { it.readBytes() }

/** KomgaBookLoader's names for the WebDAV client and its credentials. */
object KomgaWebDav {
    operator fun invoke(serverUrl: HttpUrl, auth: BasicAuth, bearerToken: String?, extraHeader: Pair<String, String>?, httpClient: Dns): WebDavClient =
        WebDavClient(auth, bearerToken, extraHeader, serverUrl, httpClient, 0)

    fun credentials(origin: String, username: String, schemeLabel: String, trustAllCerts: Boolean): BasicAuth =
        BasicAuth(origin, username, schemeLabel, trustAllCerts)
}

/** KomgaBookLoader's name for the DNS guard of a server's host, the first commit's ConfigUtils.createApiClient. */
fun createHttpClient(rootAddress: String): Dns = ConfigUtils.createApiClient(rootAddress)

/** A book's download endpoint under the server root: api/v1/books/<id>/<kind>[/<file name>]. */
fun candidateUrl(base: HttpUrl, bookId: String, kind: String, fileName: String? = null): String =
    base.newBuilder().addPathSegments("api/v1/books").addPathSegment(bookId).addPathSegment(kind)
        .apply { if (fileName != null) addPathSegment(fileName) }.build().toString()

/** Whether [link], resolved against [base], stays on the same host and port. */
fun isSameServerLink(base: HttpUrl, link: String): Boolean {
    val resolved = base.resolve(link) ?: return false
    return resolved.host == base.host && resolved.port == base.port
}

/** The empty extra query of a page URL (KomgaBookLoader's `Alignment3`). */
val Alignment3: Map<String, String?> = emptyMap()

/** A Komga book or series thumbnail's bytes. */
fun ApiClient.downloadBookThumbnail(bookId: String): ByteArray = getBytes("api/v1/books/$bookId/thumbnail")

fun ApiClient.downloadSeriesThumbnail(seriesId: String): ByteArray = getBytes("api/v1/series/$seriesId/thumbnail")

private fun ApiClient.getBytes(path: String): ByteArray = OpdsClient.fetch(delegate as OpdsClient, buildUrl(path, mapOf()), null, 30).body

/** KomgaBookLoader's online document: pages fetched through [pageFetcher], closed by [fileCloser]. */
@Suppress("UNUSED_PARAMETER")
fun OnlineDocument(
    realPath: String, pageUrls: List<String>, userAgent: String, serverUrl: String, cacheDir: File,
    pageFetcher: (String) -> ByteArray, fileCloser: () -> Unit, pageSizes: List<Pair<Int, Int>?>,
    pageMediaTypes: List<String>, allowCaching: Boolean, concurrency: Int,
): OnlineDocument = OnlineDocument(
    realPath, pageUrls, userAgent, serverUrl, cacheDir,
    customDownload = { url, dst -> dst.writeBytes(pageFetcher(url)) }, closeAction = fileCloser,
    pageSizes = pageSizes, declaredMimeTypes = pageMediaTypes, webtoonDecodeCap = concurrency,
)

/** KomgaBookLoader's name for the library row lookup. */
suspend fun unnamed.BookmarkDao.getById(id: Long): unnamed.RepoEntity? = findById(id)

/** The details of a fetched book that name its source (KomgaScanner.sourceNameOf). */
val KomgaBookFile.metadata: KomgaBookFile get() = this
