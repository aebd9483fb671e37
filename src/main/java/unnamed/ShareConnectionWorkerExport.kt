package unnamed

import android.content.Context
import android.net.Uri
import java.io.BufferedOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// ShareConnectionWorker's export of a book's cached super-resolution pages as a zip, moved
// unchanged out of ShareConnectionWorker.kt (the object otherwise holds the SMB connection
// test): it needs the cache names of the AI area (BookCacheManager, CacheStore's pageFile,
// readOfflineManifest, LocalLibraryScanner), so it stays out of the build until they are in.
// Its declaration line became an extension of the object; nothing calls it yet.

    /**
     * 把所选缓存页面打成 zip 写到书的产出目录，返回写入的总字节数；失败时返回 -1。
     */
    internal suspend fun ShareConnectionWorker.exportOversizeZip(
        context: Context,
        bookId: String,
        selectedPages: Set<String>,
        libraryRootUri: Uri,
        folderName: String,
    ): Long {
        // A missing manifest or no matching pages return -1 before any file is created.
        val manifest = readOfflineManifest(context, bookId) ?: return -1L
        val anchors = BookCacheManager.selectPages(manifest, selectedPages)
        if (anchors.isEmpty()) return -1L
        return try {
            val productionDir = withContext(Dispatchers.IO) {
                LocalLibraryScanner.getBookProductionDir(context, libraryRootUri, folderName, null)
            } ?: return -1L
            val exportName = BookCacheManager.sanitizeFileName(folderName) + ".超分.zip"
            val zipProduct = createFileReplacing(context, productionDir, exportName)
            var total = 0L
            context.contentResolver.openOutputStream(zipProduct.uri)?.use { raw ->
                ZipOutputStream(BufferedOutputStream(raw)).use { zout ->
                    for (anchor in anchors) {
                        // An empty anchor digest falls back to the manifest digest as the page
                        // directory.
                        val dir = anchor.digest.ifEmpty { manifest.digest }
                        for (page in 0 until anchor.pages) {
                            val pageFile = pageFile(context, bookId, manifest.paramKey, dir, anchor.index, page)
                            // Missing or zero-length pages are skipped, so the zip may hold fewer
                            // pages than selected.
                            if (!pageFile.isFile || pageFile.length() <= 0L) continue
                            // Entries use the bare file name. A repeated name throws ZipException,
                            // and the export then returns -1.
                            zout.putNextEntry(ZipEntry(pageFile.name))
                            pageFile.inputStream().use { it.copyTo(zout) }
                            zout.closeEntry()
                            // This counts uncompressed page bytes, not the zip size: pages of 100
                            // and 250 bytes give 350.
                            total += pageFile.length()
                        }
                    }
                }
            } ?: return -1L
            total
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            -1L
        }
    }
