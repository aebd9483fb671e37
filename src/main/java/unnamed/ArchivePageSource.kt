/*
 * Opens an archive through the native bridge, by descriptor when fd is non-negative and otherwise
 * by file path, and reads its entry table once during construction. It keeps only accepted image
 * entries as pages, sorted by name, and each page keeps its rawIndex (its row position in the
 * native table) for later native calls. Page sizes come from decoding only the header that a peek
 * copies into one shared direct buffer, and they are cached per page index when the decode
 * succeeds. Page bytes are extracted to a file under the staging directory and reused when
 * present. Every peek and extract holds mutex because they share the native handle and the peek
 * buffer, and close frees the handle only after waiting for that lock.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.brabenia.reader.nativ.NativeReaderBridge.INSTANCE as NativeReaderBridge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.File
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import unnamed.ArchiveIo.parseEntry as parseEntryRow
import unnamed.NaturalOrderComparator.INSTANCE as NaturalOrderComparator
import unnamed.ReaderErrorCode as DecodeErrorKind
import unnamed.ReaderException

/**
 * 压缩包页面源。native 句柄上的条目抽取与头部 peek 经 [mutex] 串行；
 * 图片字节抽取到磁盘暂存目录后交调用方读取。
 */
internal class ArchivePageSource @Throws(ReaderException::class) constructor(
    private val archiveId: String,
    file: File?,
    cacheRoot: File,
    /** 条目名前缀过滤；空串=不过滤。 */
    private val pathPrefix: String = "",
    // fd>=0 时用 nativeOpenArchiveFd 打开；否则按 [file] 路径 nativeOpenArchive。
    fd: Int = -1,
    // 是否 peek 条目头部取真实宽/高/MIME
    private val probeDimensions: Boolean = true,
) : PageSource {

    /**
     * Zero means no open archive: the constructor zeroes it before throwing, and close zeroes it
     * after taking a copy.
     */
    private var nativeHandle: Long
    /**
     * A position in this list is the page index used by pageInfo, extractToCache and renderTile.
     */
    internal val entries: List<Page>

    /** [cacheRoot] 下的 staged 暂存目录。 */
    private val stagingDir: File = File(cacheRoot, "staged").apply { mkdirs() }

    // PageInfo 尺寸缓存：缓存 peek 头部得到的真实宽/高/MIME，避免每次 pageInfo 重复读取。
    internal val infoCache = ConcurrentHashMap<Int, PageInfo>()

    // 复用的 peek DirectByteBuffer：所有页共用一块，仅读图片头，固定 64KB，避免每次分配。
    private val peekBuffer = ByteBuffer.allocateDirect(PEEK_BYTE_BUFFER_SIZE)

    // native 句柄互斥：抽取与 peek 串行化。
    private val mutex = Mutex()

    override val id: String get() = archiveId

    /** A local archive (remote ones are RemoteArchiveSource). */
    override val isRemoteBacked: Boolean get() = false

    init {
        // Used only in error messages; when fd is negative, file must be non-null or the path
        // branch below throws.
        val name = file?.name ?: "fd:$fd"
        nativeHandle = if (fd >= 0) {
            NativeReaderBridge.nativeOpenArchiveFd(fd)
        } else {
            NativeReaderBridge.nativeOpenArchive(file!!.absolutePath)
        }
        // A zero handle means the open failed, so there is nothing to close before throwing.
        if (nativeHandle == 0L) {
            throw ReaderException(DecodeErrorKind.EntryLimitError, "无法打开压缩包: $name")
        }
        val rows = try {
            NativeReaderBridge.nativeEntryTable(nativeHandle)
        } catch (t: Throwable) {
            runCatching { NativeReaderBridge.nativeCloseArchive(nativeHandle) }
            nativeHandle = 0L
            throw t
        }
        if (rows == null) {
            // 条目表读不到（可能已加密或损坏）：关闭句柄后报错
            runCatching { NativeReaderBridge.nativeCloseArchive(nativeHandle) }
            nativeHandle = 0L
            throw ReaderException(DecodeErrorKind.EntryLimitError, "条目表读取失败（可能已加密或损坏）: $name")
        }
        // 建条目：过滤目录、非图片及前缀不符的条目，按名称自然序排序
        val entries = rows.mapIndexedNotNull { rawIndex, row ->
            val parsed = parseEntryRow(row) ?: return@mapIndexedNotNull null
            // rawIndex counts every row, including rows rejected by parseEntryRow or filtered out,
            // so it stays a valid native index; for example, a directory at row 0 and an accepted
            // image at row 1 give one page with rawIndex 1.
            val entryName = parsed.name
            when {
                parsed.isDirectory -> null
                !ImageFileChecker.isImageFileName(entryName) -> null
                // The match is a plain startsWith on the full entry name, so an empty prefix keeps
                // every image entry.
                pathPrefix.isNotEmpty() && !entryName.startsWith(pathPrefix) -> null
                else -> Page(entryName, rawIndex, parsed.size)
            }
        }.sortedWith(Comparator { a, b ->
            NaturalOrderComparator.compare(
                a.name,
                b.name,
            )
        })
        this.entries = entries
    }

    override suspend fun pageCount(): Int = entries.size

    override suspend fun pageInfo(index: Int): PageInfo {
        val cached = infoCache[index]
        if (cached != null) {
            return cached
        }
        // An index outside entries throws here; a cached result is returned before the list is
        // touched.
        val entry = entries[index]
        // 只读头取实尺寸/MIME；取不到时回退空尺寸，且不缓存
        val info = peekImageSize(entry)?.let { PageInfo(index, it.first, it.second, it.third) }
        if (info != null) {
            infoCache[index] = info
        }
        // Failed peeks are not cached, so each later call peeks again.
        return info ?: PageInfo(index, null, null, null)
    }

    /**
     * 抽取条目到暂存目录并返回文件。已有大小相符（大小未知时为非空）的暂存文件直接复用；
     * 否则先写 .tmp，校验大小后改名为正式文件。
     */
    suspend fun extractToCache(index: Int, entry: Page): File {
        mutex.withLock {
            // The same archiveId and index always map to the same file name, for example hash
            // 12345 and index 3 give 12345_3.img, so a staged file can be reused across calls.
            val slotName = "${archiveId.hashCode()}_$index.img"
            val slot = File(stagingDir, slotName)
            // Reuse rule: a positive size needs an exact length match, and a size of zero or less
            // accepts any non-empty file.
            if (entry.size > 0) {
                if (slot.exists() && slot.length() == entry.size) return slot
            } else if (slot.exists() && slot.length() > 0) {
                return slot
            }
            // Writing to .tmp first keeps a partial extract from ever having the slot name, so the
            // reuse check cannot pick up truncated output.
            val tmp = File(slot.parentFile, slot.name + ".tmp")
            val rc = NativeReaderBridge.nativeExtractEntry(
                nativeHandle,
                entry.rawIndex,
                tmp.absolutePath,
                entry.size,
            )
            if (rc == -4) {
                throw ReaderException(DecodeErrorKind.HtmlResponseError, "加密 RAR/7z 暂不支持解密: ${entry.name}")
            }
            if (rc != 0) {
                throw ReaderException(
                    DecodeErrorKind.EntryLimitError,
                    "条目抽取失败(rc=$rc): ${entry.name}",
                )
            }
            // The length is checked only when the size is known; on a mismatch the temp file is
            // deleted so the next call extracts again.
            if (entry.size > 0 && tmp.length() != entry.size) {
                tmp.delete()
                throw ReaderException(DecodeErrorKind.EntryLimitError, "条目大小不符: ${entry.name}")
            }
            // When renameTo returns false, the checked temp file is copied over the slot and then
            // removed.
            if (!tmp.renameTo(slot)) {
                // renameTo 失败时退化为复制
                tmp.copyTo(slot, overwrite = true)
                tmp.delete()
            }
            return slot
        }
    }

    // renderPreview hands on to PreviewLoader (variant 0); pageAnimation is PageRenderJob2's
    // loadArchiveGif; renderTile decodes the entry staged by extractToCache (CoroutineTask, which
    // the first commit hands on to, is out of the build).
    override suspend fun pageAnimation(index: Int): FrameSource? =
        withContext(Dispatchers.IO) { loadArchiveGif(this@ArchivePageSource, index) }

    override suspend fun renderPreview(
        index: Int,
        reqWidth: Int,
        reqHeight: Int,
    ): Bitmap? =
        withContext(Dispatchers.IO) { PreviewLoader(this@ArchivePageSource, index, reqWidth, reqHeight, 0)(this) }

    /**
     * The whole staged file is read into memory, and a request.page outside entries throws before
     * any extraction.
     */
    override suspend fun renderTile(request: TileRequest): Bitmap? =
        withContext(Dispatchers.IO) { PageBytes.tile(extractToCache(request.page, entries[request.page]).readBytes(), request) }

    /**
     * 用 [peekBuffer] 只读条目头部，`inJustDecodeBounds` 解出原始宽/高/MIME。
     * 未开启探测或解不出有效尺寸时返回 null。
     */
    suspend fun peekImageSize(entry: Page): Triple<Int, Int, String?>? {
        // Returning here skips the native call entirely, so pageInfo reports empty sizes and
        // caches nothing.
        if (!probeDimensions) {
            return null
        }
        mutex.withLock {
            // The native side fills the shared buffer and returns the byte count. Position is
            // reset before the copy below, because get advances it.
            val peeked = NativeReaderBridge.nativePeekEntry(nativeHandle, entry.rawIndex, peekBuffer)
            if (peeked > 0) {
                (peekBuffer as Buffer).position(0)
                val bytes = ByteArray(peeked)
                peekBuffer.get(bytes, 0, peeked)
                val options = BitmapFactory.Options()
                // Bounds-only decoding allocates no bitmap and only fills outWidth, outHeight and
                // outMimeType. A truncated or unknown header leaves the sizes non-positive, so
                // null is returned.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeByteArray(bytes, 0, peeked, options)
                if (options.outWidth > 0 && options.outHeight > 0) {
                    return Triple(options.outWidth, options.outHeight, options.outMimeType)
                }
            }
            return null
        }
    }

    /**
     * 关闭 native 句柄。同步块内由 [closed] 守卫防重复关闭；
     * native 异常被吞掉并记警告。
     */
    private var closed = false

    override fun close() {
        val handle: Long
        // Only the flag and handle swap are locked, and later calls return at once.
        synchronized(this) {
            if (closed) return
            closed = true
            // The job below works on this local copy because the field is already zero.
            handle = nativeHandle
            nativeHandle = 0L
        }
        // Skipping the launch when the handle is zero avoids a native close on a handle that was
        // never opened.
        if (handle != 0L) {
            // The handle is freed once an extract or peek holding [mutex] is done, on an IO thread,
            // as close runs on the main thread when the reader leaves.
            CoroutineScope(Dispatchers.IO).launch {
                // Taking mutex makes the close wait for any peek or extract in progress; a
                // throwable from the native close is caught and only logged.
                mutex.withLock { runCatching { NativeReaderBridge.nativeCloseArchive(handle) } }
                    .onFailure { e ->
                        android.util.Log.w(
                            "ReaderPerf",
                            "archive close 失败（已尽力释放）: ${e.message}"
                        )
                    }
            }
        }
    }

    companion object {
        /**
         * This is the capacity of the peek buffer, so at most 64 KB of each header is decoded.
         */
        private const val PEEK_BYTE_BUFFER_SIZE = 65536
    }
}
