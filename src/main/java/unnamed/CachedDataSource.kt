package unnamed

import java.io.InputStream
import java.util.concurrent.Semaphore

/**
 * A remote file read by at most [maxConcurrent] range reads at a time; the last block read is
 * kept, so small reads inside it (an archive's headers) cost no request.
 */
class CachedDataSource(private val source: ReadableResource, maxConcurrent: Int) : ReadableResource {
    private val permits = Semaphore(maxConcurrent)
    private val length by lazy { source.getSize() }
    private var cachedOffset = -1L
    private var cached: ByteArray? = null

    override fun getSize(): Long = length

    override fun openStream(): InputStream = source.openStream()

    override fun readBytes(length: Int, offset: Long): ByteArray {
        synchronized(this) {
            val block = cached
            if (block != null && offset >= cachedOffset && offset + length <= cachedOffset + block.size) {
                val from = (offset - cachedOffset).toInt()
                return block.copyOfRange(from, from + length)
            }
        }
        permits.acquire()
        val bytes = try {
            source.readBytes(length, offset)
        } finally {
            permits.release()
        }
        synchronized(this) {
            cachedOffset = offset
            cached = bytes
        }
        return bytes
    }

    override fun close() = source.close()
}
