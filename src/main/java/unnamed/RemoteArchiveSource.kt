/*
 * Opens a remote archive as a native handle at construction, keeps its image entries that match
 * the name prefix, and serves them as pages by extracting each into a staging file. renderPreview
 * extracts and then scales the file, or hands it to the native previewer; renderTile decodes the
 * staged file of a page and crops one tile from it. One mutex serializes extraction, tile decoding
 * and the deferred native close. Any construction failure calls onClose before throwing, and close
 * runs its teardown only once.
 */
package unnamed

import android.util.Log
import com.brabenia.reader.format.archive.ArchiveStreamBridge
import com.brabenia.reader.nativ.NativeReaderBridge.INSTANCE as NativeReaderBridge
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import unnamed.ImageScaler.INSTANCE as ImageScaler
import unnamed.NaturalOrderComparator.INSTANCE as EntryNameComparator

/**
 * 远程源的压缩包 PageSource：经 ArchiveStreamBridge 由 native 打开并建条目表，
 * 按需把图片条目提取到暂存目录。
 */
internal class RemoteArchiveSource(
    private val sourceId: String,
    source: CachedByteSource,
    size: Long,
    stagingRoot: File,
    private val nameFilter: String,
    private val onClose: () -> Unit,
) : PageSource {
    private val bridge = ArchiveStreamBridge(source)
    private val stagingDir = File(stagingRoot, "staged").apply { mkdirs() }
    private var nativeHandle: Long = 0
    /**
     * Sorted image entries; a page index is a position in this list, not in the archive's table.
     */
    internal val entries: List<RemoteEntry>
    internal val pageInfos = ConcurrentHashMap<Int, PageInfo?>()
    private var closed = false
    private val mutex = Mutex()

    init {
        nativeHandle = NativeReaderBridge.nativeOpenArchiveRemote(bridge, size)
        if (nativeHandle == 0L) {
            onClose()
            throw ReaderException(ReaderErrorCode.EntryLimitError, "无法打开远程压缩包: $sourceId")
        }
        var entryTable: Array<String>? = null
        try {
            entryTable = NativeReaderBridge.nativeEntryTableRemote(nativeHandle)
        } finally {
            // A null table, whether returned or caused by a thrown call, frees the handle here so
            // a failed constructor leaks nothing.
            if (entryTable == null) {
                try { NativeReaderBridge.nativeCloseArchiveRemote(nativeHandle) } catch (_: Throwable) { }
                nativeHandle = 0
                onClose()
            }
        }
        val tbl = entryTable ?: throw ReaderException(
            ReaderErrorCode.EntryLimitError, "远程条目表读取失败（非 rar/7z、加密头或损坏）: $sourceId",
        )
        entries = tbl
            .mapIndexedNotNull { i, line ->
                val e = ZipExtractor.parseEntry(line) ?: return@mapIndexedNotNull null
                if (e.isDirectory || !ImageScaler.isImageFileName(e.name)) return@mapIndexedNotNull null
                // An empty filter keeps every image entry.
                if (nameFilter.isEmpty() || e.name.startsWith(nameFilter)) RemoteEntry(e.name, i, e.size) else null
            }
            .sortedWith(compareBy(EntryNameComparator, RemoteEntry::name))
    }

    override val id: String = sourceId
    override val isRemoteBacked: Boolean = true

    override suspend fun pageCount(): Int = entries.size

    override suspend fun pageInfo(index: Int): PageInfo {
        // Returns a cached non-null entry, otherwise a placeholder with unknown dimensions.
        pageInfos[index]?.let { return it }
        return PageInfo(index = index, width = null, height = null, mimeType = null)
    }

    /**
     * 提取条目到暂存文件：大小相符则直接复用，否则先写 .tmp 再重命名。
     */
    internal suspend fun extractToFile(index: Int, entry: RemoteEntry): File {
        return mutex.withLock {
            // renderTile rebuilds this same path, so both must keep one naming scheme.
            val out = File(stagingDir, "${sourceId.hashCode()}_$index.img")
            val expected = entry.size
            // A staged file is reused only if its size matches; for example, expected 2048 and a
            // 2048-byte file returns at once.
            if (expected > 0 && out.exists() && out.length() == expected) return out
            // With unknown size (zero or less), any non-empty file counts as complete.
            if (expected <= 0 && out.exists() && out.length() > 0) return out
            // Writing to .tmp first means a cut-off extraction never leaves a partial file under
            // the final name that the checks above would reuse.
            val tmp = File(out.parentFile, out.name + ".tmp")
            val rc = NativeReaderBridge.nativeExtractEntryRemote(nativeHandle, entry.index, tmp.absolutePath, entry.size)
            if (rc == -4) throw ReaderException(ReaderErrorCode.HtmlResponseError, "加密 RAR/7z 暂不支持解密: ${entry.name}")
            if (rc != 0) throw ReaderException(ReaderErrorCode.EntryLimitError, "远程条目抽取失败(rc=$rc): ${entry.name}")
            if (expected > 0 && tmp.length() != expected) {
                tmp.delete()
                throw ReaderException(ReaderErrorCode.EntryLimitError, "远程条目大小不符: ${entry.name}")
            }
            // If the rename fails, the file is copied over the target and the temp file is
            // removed.
            if (!tmp.renameTo(out)) {
                tmp.copyTo(out, overwrite = true)
                tmp.delete()
            }
            out
        }
    }

    override suspend fun renderPreview(index: Int, reqWidth: Int, reqHeight: Int): android.graphics.Bitmap? {
        return withContext(Dispatchers.IO) {
            val entry = entries.getOrNull(index) ?: throw ReaderException(ReaderErrorCode.EntryLimitError, "remote page index out of range: $index")
            val file = extractToFile(index, entry)
            // Recognised image files are scaled here; anything else goes to the native previewer,
            // and a null result from it throws CorruptedFile.
            if (ImageScaler.isImageFile(file)) {
                ImageScaler.scaleToFit(file, reqWidth, reqHeight)
            } else {
                // 未知/损坏格式交 native 预览
                val buffer = NativeReaderBridge.nativePreviewPage(file.absolutePath, reqWidth, reqHeight)
                    ?: throw ReaderException(ReaderErrorCode.CorruptedFile, "远程图片预览返回空")
                buffer
            }
        }
    }

    override suspend fun renderTile(tile: TileRequest): android.graphics.Bitmap? = withContext(Dispatchers.IO) {
        mutex.withLock {
            // 从暂存文件解码整页后裁出请求的块
            val full = ZipExtractor.decodeFullBitmapIfSafe(File(stagingDir, "${sourceId.hashCode()}_${tile.pageIndex}.img"))
                ?: throw ReaderException(ReaderErrorCode.CorruptedFile, "远程分块源解码失败")
            var cropped: android.graphics.Bitmap? = null
            try {
                val w = full.width
                val h = full.height
                // Clamping keeps the crop inside the bitmap and at least 1×1; for a 100-wide page,
                // left -5 becomes 0 and right 150 becomes 100.
                val l = tile.left.coerceIn(0, w - 1)
                val t = tile.top.coerceIn(0, h - 1)
                val r = tile.right.coerceIn(l + 1, w)
                val b = tile.bottom.coerceIn(t + 1, h)
                cropped = android.graphics.Bitmap.createBitmap(full, l, t, r - l, b - t)
                cropped
            } finally {
                // The full page is released on every path, including a failed crop, unless the
                // crop returned the full page itself.
                if (cropped !== full) full.recycle()
            }
        }
    }

    override fun close() {
        val toFree: Long
        // The flag and the handle swap under this lock, so only the first caller frees the handle
        // and calls onClose.
        synchronized(this) {
            if (closed) return
            closed = true
            toFree = nativeHandle
            nativeHandle = 0
        }
        if (toFree != 0L) {
            // The handle is freed once an extraction holding the mutex is done, on an IO thread, as
            // close runs on the main thread when the reader leaves.
            CoroutineScope(Dispatchers.IO).launch {
                // A close failure is logged rather than thrown.
                val error = mutex.withLock { runCatching { NativeReaderBridge.nativeCloseArchiveRemote(toFree) }.exceptionOrNull() }
                if (error != null) Log.w("ReaderPerf", "archive(remote) close 失败（已尽力释放）: ${error.message}")
            }
        }
        onClose()
    }

    /**
     * A size of zero or less is handled as unknown by extractToFile.
     */
    internal class RemoteEntry(val name: String, val index: Int, val size: Long)
}
