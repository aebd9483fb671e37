package unnamed

/**
 * Adapter: ArchiveScanner's `ArchiveReader.readZipCentralDirectory(readAt, size)` -> the app's zip
 * reader [ZipFiles.readZipCentralDirectory] over a [DataSource] whose reads go to [readAt].
 */
object ArchiveReader {
    fun readZipCentralDirectory(readAt: (Long, ByteArray, Int, Int) -> Int, size: Long): List<ArchiveEntry> =
        ZipFiles.readZipCentralDirectory(object : DataSource {
            override fun readBytes(length: Int, position: Long): ByteArray {
                val buffer = ByteArray(length)
                var total = 0
                while (total < length) {
                    val n = readAt(position + total, buffer, total, length - total)
                    if (n <= 0) break
                    total += n
                }
                return if (total == length) buffer else buffer.copyOf(total)
            }
        }, size)
}

/** ArchiveScanner's name for [UriZipReader.isAnimated]: whether any entry of the zip is encrypted. */
fun UriZipReader.isBanner(): Boolean = isAnimated()
