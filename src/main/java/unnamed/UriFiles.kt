package unnamed

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileNotFoundException

/** Local copies of a book's file, for readers that need a whole file on disk (tar, native archives). */
object UriFiles {
    /**
     * [uri] itself when it is a file: URI; otherwise its bytes copied once into the cache folder
     * ("scan-cache/<hash>-<name>"), under the name's extension so the readers still see the type.
     */
    fun copyToCacheFile(context: Context, uri: Uri): File {
        if (uri.scheme == "file") return File(requireNotNull(uri.path) { "无效的 file Uri" })
        val name = uri.lastPathSegment?.substringAfterLast('/') ?: "archive"
        val target = File(File(context.cacheDir, "scan-cache").apply { mkdirs() }, "${uri.toString().hashCode()}-$name")
        val input = context.contentResolver.openInputStream(uri) ?: throw FileNotFoundException("无法打开: $uri")
        val temp = File(target.parentFile, target.name + ".tmp")
        input.use { source -> temp.outputStream().use { source.copyTo(it) } }
        if (!temp.renameTo(target)) {
            temp.copyTo(target, overwrite = true)
            temp.delete()
        }
        return target
    }
}
