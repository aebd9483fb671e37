package unnamed

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

/**
 * Downloads one chapter of a remote book into the offline chapter cache (ChapterDownloadManager):
 * the file at [fetch]'s url, read through RemoteLibraries.openFile (the library the url belongs
 * to, any protocol), lands in files/cached_chapters under its own file name, where the reader
 * (DocumentOpenLambda) and ChapterDownloadManager.findCachedFile look for it. It is written to a
 * `.part` file first, so a failed or cancelled download leaves no chapter that looks complete.
 */
object ChapterFetcher {
    const val PART_SUFFIX = ".part"

    suspend fun fetch(context: Context, url: String, onProgress: (Long, Long) -> Unit): File {
        val dir = File(context.filesDir, "cached_chapters")
        val target = File(dir, CacheNames.encodeKey(64, url.substringAfterLast('/', url)))
        val source = RemoteLibraries.openFile(url) ?: throw IOException("cannot open $url")
        withContext(Dispatchers.IO) {
            dir.mkdirs()
            val part = File(dir, target.name + PART_SUFFIX)
            try {
                source.use {
                    val total = source.size
                    var done = 0L
                    source.openStream().use { input ->
                        FileOutputStream(part).use { output ->
                            val buffer = ByteArray(64 * 1024)
                            while (true) {
                                coroutineContext.ensureActive()
                                val n = input.read(buffer)
                                if (n < 0) break
                                output.write(buffer, 0, n)
                                done += n
                                onProgress(done, total)
                            }
                        }
                    }
                }
                if (!part.renameTo(target)) {
                    part.copyTo(target, overwrite = true)
                    part.delete()
                }
            } finally {
                part.delete()
            }
        }
        return target
    }
}
