package unnamed

import java.io.File
import java.io.InputStream

/**
 * The animated pages of an archive: an entry that is a GIF is staged to a file once (later calls
 * read the file instead of the archive) and decoded by [GifLoader]; any other entry gives null
 * after its first bytes.
 */
object AnimatedFramePipeline {
    fun stage(file: File, openStream: () -> InputStream): FrameSource? {
        if (!file.isFile) {
            val bytes = openStream().use { input ->
                val head = ByteArray(6)
                var n = 0
                while (n < head.size) {
                    val r = input.read(head, n, head.size - n)
                    if (r < 0) break
                    n += r
                }
                if (!GifLoader.INSTANCE.isGifHeader(head.copyOf(n))) return null
                head + input.readBytes()
            }
            val tmp = File(file.parentFile, file.name + ".tmp")
            tmp.writeBytes(bytes)
            if (!tmp.renameTo(file)) tmp.delete()
            return FrameSource.fromBytes(bytes)
        }
        return FrameSource.fromBytes(file.readBytes())
    }
}
