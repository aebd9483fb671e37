package unnamed

import android.content.Context
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * An OPDS library opened for reading (RemoteLibraries.openLibrary, with the endpoint that
 * OpdsFeedLoader.resolveRedirect chose): the file of a synced publication, path
 * "publication/<key>" as OpdsFeedLoader.openPublication writes the book's uri, fetched from the
 * publication's acquisition link with the library's credentials (sent to the catalogue's own
 * origin only, as WebDavClient does), by Range requests where the server takes them.
 */
class OpdsSourceFactory(
    private val libraryId: Long,
    private val context: Context,
    private val config: ServerConfig,
) : LibraryBookSource {
    private val clients = ArrayList<WebDavClient>()

    /** A catalogue has no folders to list here: its books come from the sync. */
    override suspend fun lookup(path: String): List<RemoteEntry> = emptyList()

    override suspend fun store(path: String): ReadableResource {
        val key = path.trim('/').substringAfter("publication/", "")
        val publication = key.takeIf { it.isNotBlank() }?.let {
            AppDatabase.baseMigration.getInstance(context).historyDao().findByKey(libraryId, it)
        }
        val url = publication?.acquisitionUrl?.takeIf { it.isNotBlank() }
            ?: throw ReaderException(RemoteFileMissing.INSTANCE, "OPDS 书目没有可下载的文件: $path")
        val secret = CredentialStore.keyFor(context, libraryId)
        // A file on another origin (a CDN) is fetched without the library's credentials.
        val root = config.rootUrl.toHttpUrlOrNull()
        val sameOrigin = url.toHttpUrlOrNull()?.let { it.scheme == root?.scheme && it.host == root.host && it.port == root.port } == true
        val client = when (if (sameOrigin) config.authScheme else "anonymous") {
            "basic", "digest" -> WebDavClient(
                BasicAuth(config.rootUrl, config.username, config.authScheme.uppercase(), config.trustAllCerts),
                secret, null, null, null, 0x38,
            )
            "bearer" -> headerClient("Authorization" to "Bearer $secret")
            "header", "api_key" -> headerClient(config.headerName to secret)
            else -> headerClient(null)
        }
        synchronized(clients) { clients += client }
        return withContext(Dispatchers.IO) {
            val probe = client.probe(url)
            ResolvedUrl(client, url, probe.length, probe.acceptsRanges)
        }
    }

    private fun headerClient(header: Pair<String, String>?) = WebDavClient(
        BasicAuth(config.rootUrl, "", "BASIC", config.trustAllCerts), null, header, null, null,
        if (header == null) 0x38 else 0x30,
    )

    override fun close() {
        synchronized(clients) {
            for (client in clients) runCatching { client.close() }
            clients.clear()
        }
    }
}
