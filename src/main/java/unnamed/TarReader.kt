package unnamed

import java.io.InputStream

/**
 * Lists a tar archive (ArchiveScanner): walks the 512-byte headers of the [length] bytes of
 * [input] and gives the path of each regular file. CachedTarSource.listEntries walks the same
 * headers for the reader.
 */
class TarReader(private val input: InputStream, private val length: Long) {
    class Entry(val name: String, val size: Long)

    fun readEntries(): List<Entry> {
        val entries = ArrayList<Entry>()
        val header = ByteArray(512)
        var position = 0L
        while (position + 512L <= length) {
            if (!readFully(header)) break
            position += 512L
            // Two zero blocks end the archive; one is enough to stop.
            if (header.all { it.toInt() == 0 }) break
            val name = String(header, 0, 100, Charsets.UTF_8).substringBefore('\u0000')
            val prefix = String(header, 345, 155, Charsets.UTF_8).substringBefore('\u0000')
            val size = String(header, 124, 12, Charsets.UTF_8).replace('\u0000', ' ').trim().toLongOrNull(8) ?: 0L
            val type = header[156].toInt()
            // Type '0' or NUL marks a regular file.
            if ((type == '0'.code || type == 0) && name.isNotEmpty()) {
                entries.add(Entry(if (prefix.isNotEmpty()) "$prefix/$name" else name, size))
            }
            val skip = (size + 511L) / 512L * 512L
            skipFully(skip)
            position += skip
        }
        return entries
    }

    private fun readFully(buffer: ByteArray): Boolean {
        var total = 0
        while (total < buffer.size) {
            val n = input.read(buffer, total, buffer.size - total)
            if (n < 0) return false
            total += n
        }
        return true
    }

    private fun skipFully(count: Long) {
        var left = count
        while (left > 0) {
            val n = input.skip(left)
            if (n <= 0) {
                if (input.read() < 0) return
                left--
            } else left -= n
        }
    }
}
