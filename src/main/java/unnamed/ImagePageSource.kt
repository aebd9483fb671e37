/*
 * Supplies an image book's pages from either a document-tree folder (kind 0) or a tar cache file
 * (kind 1), as chosen by the constructor. The loosely typed fields mean different things in each
 * mode. In folder mode, entries is the sorted URI list, resolver the ContentResolver, and pages a
 * concurrent map. In tar mode, entries is the CachedTarSource, resolver the prefix filter, and
 * pages the sorted TarEntry list. Every accessor branches on kind and casts to match, so the
 * fields and kind must change together.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.NaturalOrderComparator.INSTANCE as FileNameComparator
import unnamed.ReaderErrorCode.EntryLimitError as InvalidArchive
import unnamed.ReaderException as EntryLimitError

class ImagePageSource : PageSource {

    val sourceId: String
    @JvmField val entries: Any
    @JvmField val pages: Any
    val stagingDir: File
    @JvmField val resolver: Any
    val kind: Byte

    /**
     * 构造目录模式
     */
    constructor(context: Context, treeUri: Uri, id: String) {
        kind = 0
        sourceId = id
        resolver = context.contentResolver
        // Staged page files go in a "staged" directory under the app cache.
        stagingDir = File(context.cacheDir, "staged").also { it.mkdirs() }
        // 先直接查询子文档；查询失败或结果不可用时改用 DocumentFile 列举
        val children = runCatching {
            // A failure here, such as a tree URI the provider rejects, is caught by runCatching
            // and leads to the DocumentFile fallback.
            val childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(
                treeUri, DocumentsContract.getDocumentId(treeUri)
            )
            context.contentResolver.query(
                childrenUri, arrayOf("document_id", "_display_name", "mime_type"), null, null, null
            )?.use { cursor ->
                val idColumn = cursor.getColumnIndexOrThrow("document_id")
                val nameColumn = cursor.getColumnIndexOrThrow("_display_name")
                val mimeColumn = cursor.getColumnIndexOrThrow("mime_type")
                val list = ArrayList<Triple<String, Boolean, Uri>>(cursor.count)
                while (cursor.moveToNext()) {
                    // Rows without an id or a name are skipped.
                    val documentId = cursor.getString(idColumn) ?: continue
                    val name = cursor.getString(nameColumn) ?: continue
                    val mimeType = cursor.getString(mimeColumn)
                    // A null MIME type counts as not a file, as does the directory type.
                    val isFile = mimeType != null && mimeType != "vnd.android.document/directory"
                    list.add(Triple(name, isFile, DocumentsContract.buildDocumentUriUsingTree(treeUri, documentId)))
                }
                // 有行却一条都没读出来时视为不可用
                if (list.isEmpty() && cursor.count > 0) null else list
            }
        }.getOrNull()
        // children is null when the query threw, returned no cursor, or had rows but none usable.
        // A query with zero rows gives an empty list, which skips the fallback and fails the
        // require below.
        entries = if (children != null) {
            children.filter { it.second && ImageFileChecker.isImageFileName(it.first) }
                .sortedWith { x, y -> FileNameComparator.compare(x.first, y.first) }.map { e -> e.third }
        } else {
            // The non-null assertion throws when fromTreeUri returns null.
            DocumentFile.fromTreeUri(context, treeUri)!!.listFiles().mapNotNull { entry ->
                entry.name?.let { name ->
                    if (entry.isFile) Triple(name, true, entry.uri) else null
                }
            }.filter { ImageFileChecker.isImageFileName(it.first) }
                .sortedWith { x, y -> FileNameComparator.compare(x.first, y.first) }.map { e -> e.third }
        }
        // Both listing paths end here: a folder with no image files makes construction throw
        // IllegalArgumentException.
        require((entries as Collection<*>).isNotEmpty()) { "目录中没有图片" }
        pages = ConcurrentHashMap<Any, Any>()
    }

    /**
     * 构造归档模式（可按路径前缀过滤条目，空串表示不过滤）
     */
    @Throws(IOException::class, EntryLimitError::class)
    constructor(id: String, cacheFile: File, cachePath: File, filterRegex: String) {
        kind = 1
        sourceId = id
        stagingDir = File(cachePath, "staged").also { it.mkdirs() }
        // The file's input stream is closed once CachedTarSource is built; in this mode resolver
        // holds the prefix filter.
        entries = cacheFile.inputStream().use { s -> CachedTarSource(s, cacheFile.length()) }; resolver = filterRegex
        val tarSource = entries as CachedTarSource
        pages = try {
            // filterRegex is matched as a plain prefix: with "ch1/", "ch1/001.jpg" is kept and
            // "ch2/001.jpg" is dropped, and an empty filter keeps every image. Unlike folder mode,
            // an empty result is not rejected.
            tarSource.listEntries().filter { e -> ImageFileChecker.isImageFileName(e.name) }
                .filter { e -> filterRegex.isEmpty() || e.name.startsWith(filterRegex) }
                .sortedWith { x, y -> FileNameComparator.compare(x.name, y.name) }
        } catch (e: SecurityException) {
            // Both a SecurityException and any other failure become EntryLimitError with the
            // InvalidArchive code, differing only in the message.
            throw EntryLimitError(InvalidArchive, "tar 安全检查拒绝: ${e.message}")
        } catch (e: Exception) {
            throw EntryLimitError(InvalidArchive, "tar 索引失败: ${e.message}")
        }
    }


    private fun reset() {

    }

    override fun close() {
    }

    override val id: String get() = sourceId

    /** Pages on this device (a SAF folder or a tar file). */
    override val isRemoteBacked: Boolean get() = false

    /** The encoded bytes of page [index]: the folder's image document, or the tar entry. */
    @Suppress("UNCHECKED_CAST")
    private fun pageBytes(index: Int): ByteArray = if (kind == 0.toByte()) {
        // A folder page is read whole into memory. A provider that returns no stream gives an
        // IOException naming the URI, and an out-of-range index throws from the list lookup.
        val uri = (entries as List<Uri>)[index]
        (resolver as android.content.ContentResolver).openInputStream(uri)?.use { it.readBytes() }
            ?: throw IOException("无法打开: $uri")
    } else {
        (entries as CachedTarSource).readEntryData((pages as List<TarEntry>)[index])
    }

    override suspend fun pageAnimation(index: Int): FrameSource? {
        return withContext(Dispatchers.IO) {
            // The staged file name combines the hash of the source id with the page index, so
            // repeated calls for a page reuse one path.
            AnimatedFramePipeline.stage(File(stagingDir, "img_${sourceId.hashCode()}_$index")) { pageBytes(index).inputStream() }
        }
    }

    override suspend fun pageCount(): Int {
        // Folder mode counts document URIs; tar mode counts the filtered entries.
        return if (kind == 0.toByte()) (entries as ArrayList<*>).size else (pages as List<*>).size
    }

    override suspend fun pageInfo(index: Int): PageInfo? {
        return withContext(Dispatchers.IO) {
            PageBytes.info(index, pageBytes(index))
        }
    }

    override suspend fun renderPreview(index: Int, width: Int, height: Int): Bitmap? {
        // A folder's pages decode through the compiled preview (PreviewBitmapLoader2 kind 0: AVIF
        // fallback, measured sizes kept in pages).
        @Suppress("UNCHECKED_CAST")
        if (kind == 0.toByte()) return withContext(
            Dispatchers.IO,
            PreviewBitmapLoader2(this, index, width, height, null, 0) as suspend kotlinx.coroutines.CoroutineScope.() -> Bitmap,
        )
        // The tar mode's pages decode through PreviewBitmapLoader's last kind.
        return withContext(
            Dispatchers.IO,
            PreviewBitmapLoader(this, index, width, height, null, 3) as suspend kotlinx.coroutines.CoroutineScope.() -> Bitmap,
        )
    }

    override suspend fun renderTile(request: TileRequest): Bitmap? {
        // The region decode staged on disk: PageBitmapLoader3 kind 5 for a folder's documents,
        // kind 13 for a tar's entries.
        @Suppress("UNCHECKED_CAST")
        return withContext(
            Dispatchers.IO,
            PageBitmapLoader3(this, request, null, if (kind == 0.toByte()) 5 else 13) as suspend kotlinx.coroutines.CoroutineScope.() -> Bitmap?,
        )
    }

}
