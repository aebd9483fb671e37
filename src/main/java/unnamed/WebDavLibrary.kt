/*
 * Serves a WebDAV folder tree as a book source through one shared client. lookup lists a folder
 * and rebases its entries under the given path. store probes a file and wraps it for ranged reads.
 * Both run on the IO dispatcher.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import okhttp3.HttpUrl.Companion.toHttpUrl
import kotlinx.coroutines.withContext

/** A WebDAV library over one [WebDavClient]: folders by PROPFIND, files by Range reads. */
class WebDavLibrary(private val auth: BasicAuth, password: String?) : LibraryBookSource {
    private val client = WebDavClient(auth, password, null, null, null, 0x38)

    /** The URL of [path] under the library's root, each segment percent-encoded. */
    private fun urlOf(path: String, folder: Boolean): String {
        val root = auth.url.trimEnd('/')
        val segments = path.split('/').filter { it.isNotEmpty() }
        // Empty segments are dropped, so "/a//b/" and "a/b" give the same URL.
        val url = segments.fold("$root/".toHttpUrl().newBuilder()) { b, s -> b.addPathSegment(s) }.build().toString()
        // Folder URLs always end in a slash.
        return if (folder && !url.endsWith("/")) "$url/" else url
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun lookup(path: String): List<RemoteEntry> =
        withContext(Dispatchers.IO) { (client.listDirectory(urlOf(path, true)) as List<RemoteEntry>).map { it.under(path) } }

    override suspend fun store(path: String): ReadableResource = withContext(Dispatchers.IO) {
        val url = urlOf(path, false)
        val info = client.probe(url)
        // Reads go by byte ranges, so a server without Range support fails here, not on first
        // read.
        if (!info.acceptsRanges) throw ReaderException(IgnoredErrorKind, "服务器不支持 Range 读取: $url")
        WebDavFile(client, url, info.length)
    }

    override fun close() = client.close()

    /** One file of the library, read by Range requests. */
    private class WebDavFile(private val client: WebDavClient, private val url: String, private val size: Long) : ReadableResource {
        override fun getSize(): Long = size

        override fun openStream() = client.openStream(url)

        override fun readBytes(length: Int, offset: Long): ByteArray = client.readRange(url, length, offset)

        // Nothing to release: the library closes the shared client.
        override fun close() {}
    }
}
