package unnamed

import java.io.InputStream
import java.io.StringReader
import java.net.URI
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Locale
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Element
import org.xml.sax.InputSource

/** The WebDAV wire format that WebDavClient reads and writes. */
object WebDavSource {
    private const val DAV = "DAV:"

    /** The Digest nonce count as lowercase hex (the caller pads it to 8 digits). */
    @JvmStatic
    fun encodeCount(count: Int): String = Integer.toHexString(count)

    /**
     * The children in a PROPFIND (Depth 1) multistatus reply to [requestUrl]; the entry for the
     * folder itself is left out. A name is the last segment of the entry's href, decoded. External
     * entities and DTDs the reply names are read as empty.
     */
    @JvmStatic
    fun parseListing(stream: InputStream, requestUrl: String): ArrayList<RemoteEntry> {
        val factory = DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }
        val document = factory.newDocumentBuilder().apply { setEntityResolver { _, _ -> InputSource(StringReader("")) } }.parse(stream)
        val folderPath = pathOf(requestUrl).trimEnd('/')
        val responses = document.getElementsByTagNameNS(DAV, "response")
        val entries = ArrayList<RemoteEntry>()
        for (i in 0 until responses.length) {
            val response = responses.item(i) as Element
            val href = text(response, "href") ?: continue
            val path = pathOf(href).trimEnd('/')
            if (path == folderPath) continue
            val name = path.substringAfterLast('/')
            if (name.isEmpty()) continue
            val isDirectory = response.getElementsByTagNameNS(DAV, "collection").length > 0
            val size = text(response, "getcontentlength")?.trim()?.toLongOrNull() ?: -1L
            val modified = text(response, "getlastmodified")?.let { parseDate(it.trim()) } ?: 0L
            entries += RemoteEntry(name, isDirectory, if (isDirectory) -1L else size, modified)
        }
        return entries
    }

    private fun text(parent: Element, tag: String): String? =
        parent.getElementsByTagNameNS(DAV, tag).item(0)?.textContent

    /** The decoded path of an absolute URL or of a bare path. */
    private fun pathOf(href: String): String {
        val raw = runCatching { URI(href.trim()).rawPath }.getOrNull() ?: href.trim().substringBefore('?')
        return URLDecoder.decode(raw.replace("+", "%2B"), "UTF-8")
    }

    private fun parseDate(text: String): Long? = runCatching {
        SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US).parse(text)?.time
    }.getOrNull()
}
