package unnamed

import java.io.FilterInputStream
import java.io.InputStream

/** A stream of a remote file whose reads are counted in the file's [tracker] (LoggedDataSource.openStream). */
class TrackedInputStream(
    source: InputStream,
    private val name: String,
    private val path: String,
    private val tracker: RemoteTrafficMeter,
) : FilterInputStream(source) {
    override fun read(): Int = super.read().also { if (it >= 0) tracker.addTraffic(1, "stream") }

    override fun read(b: ByteArray, off: Int, len: Int): Int =
        super.read(b, off, len).also { if (it > 0) tracker.addTraffic(it.toLong(), "stream") }
}
