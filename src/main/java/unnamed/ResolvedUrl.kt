package unnamed

import java.io.InputStream

/**
 * The file BookFetcher.store found for a Komga book: the download URL [rk] that answered with a
 * file, read through the WebDAV client [store] ([length] bytes; by Range requests when the server
 * [acceptsRanges], else by skipping through the stream). BookFetcher.close closes the client.
 */
class ResolvedUrl(
    @JvmField val store: WebDavClient,
    @JvmField val rk: String,
    @JvmField val length: Long,
    @JvmField val acceptsRanges: Boolean,
) : ReadableResource {
    override fun getSize(): Long = length

    override fun readBytes(count: Int, offset: Long): ByteArray {
        if (acceptsRanges) return store.readRange(rk, count, offset)
        return store.openStream(rk).use { stream ->
            var skipped = 0L
            while (skipped < offset) {
                val n = stream.skip(offset - skipped)
                if (n <= 0) break
                skipped += n
            }
            stream.readNBytes(count)
        }
    }

    override fun openStream(): InputStream = store.openStream(rk)

    override fun close() {}
}
