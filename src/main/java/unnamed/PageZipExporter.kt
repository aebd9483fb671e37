/*
 * Exports selected chapters of a cached book into a folder chosen through a tree URI, writing one
 * zip per chapter with that chapter's cached page images. The manifest is read, narrowed to the
 * selected pages, and the output folder is resolved on the IO dispatcher. Each picked chapter then
 * gets a new file, replacing any existing one, and its page files are streamed into it.
 * Cancellation is rethrown, and any other failure collapses to -1.
 */
package unnamed

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.BufferedOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import unnamed.ExportFolders as DocumentFileWrapper

class PageZipExporter(
    private val context: Context,
    private val bookKey: String,
    private val selectedPages: Set<Int>,
    private val outputUri: Uri,
    private val outputName: String,
) {
    // Returns the number of chapters handled, or -1 when there is nothing to export or anything fails.
    suspend fun export(): Int = runCatching {
        val manifest = CacheStore.readManifest(context, bookKey) ?: return@runCatching -1
        val picked = BookCacheManager.selectPages(manifest, selectedPages)
        if (picked.isEmpty()) return@runCatching -1
        val out = withContext(Dispatchers.IO) { DocumentFileWrapper.fromTreeUri(context, outputUri, outputName) }
            ?: return@runCatching -1
        var count = 0
        picked.forEach { ch ->
            val chapterName = ch.digest.ifEmpty { manifest.digest }
            // The index is zero-based, so a chapter with index 4 becomes "第005章", padded to three
            // digits.
            val label = String.format("第%03d章", ch.index + 1)
            val title = ch.title.takeIf { !it.isBlank() }
            val zip = context.createFileReplacing(out, label + (title?.let { "_" + BookCacheManager.sanitizeFileName(it) } ?: "") + ".zip")
            val stream = context.contentResolver.openOutputStream(zip.uri)
            stream?.use { s ->
                ZipOutputStream(BufferedOutputStream(s)).use { z ->
                    repeat(ch.pages) { i ->
                        val f = CacheStore.pageFile(context, bookKey, manifest.fingerprint, chapterName, ch.index, i)
                        // Missing or zero-length page files are skipped, but entry names still use
                        // i, so a skipped page leaves a gap such as 0002 then 0004.
                        if (!f.isFile || f.length() <= 0L) return@repeat
                        z.putNextEntry(ZipEntry(String.format("%04d.webp", i)))
                        f.inputStream().use { it.copyTo(z) }
                        z.closeEntry()
                    }
                }
            }
            count++
        }
        count
    }.getOrElse { if (it is CancellationException) throw it else -1 }
}
