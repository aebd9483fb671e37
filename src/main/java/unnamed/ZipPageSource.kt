/*
 * Serves the pages of a ZIP/CBZ archive. At construction it parses the central directory once
 * through the DataSource reader. It then picks the image entries under the displayName prefix,
 * naturally sorted, into zipEntries, which every page call indexes. Entry bytes come either from
 * java.util.zip, for an unencrypted archive with a file, or from ZipFiles raw reads that decrypt
 * and inflate; openEntryInputStream chooses between them on each call. When remoteHandle is set,
 * whole-entry reads are kept in a small access-ordered cache guarded by lock, with per-name locks
 * so concurrent loads of one entry read it once. close releases the ZipFile, buffer pool, reader,
 * cache, fd and remote handle.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import android.os.ParcelFileDescriptor
import android.util.Size
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.CRC32
import java.util.zip.Inflater
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ReaderException
import unnamed.FrameSource as AnimatedFrames
import unnamed.ZipFiles.open as openZipFile

/**
 * ZIP/CBZ PageSource 实现（文件 + fd 双模）。
 *
 * 读均经 [DataSource] 门面：未注入时文件模式造 [PreadFileSource]。
 * 中央目录经 raw 读解析（[ZipFiles.readZipCentralDirectory]）；加密包不建 ZipFile，解密/解压全走 raw 读。
 *
 * fd 直开模式下另持原始 [ParcelFileDescriptor]，close 时关闭。
 * [remoteHandle] 非空 ⇒ 远端来源，条目字节经内存缓存复用。
 */
class ZipPageSource(
    private val sourceId: String,
    internal val file: File?,
    internal val fileSize: Long,
    internal val cacheDir: File,
    private val displayName: String,
    private val password: String?,
    reader: DataSource? = null,
    private val parcelFd: ParcelFileDescriptor? = null,
    internal val remoteHandle: ReadableResource? = null
) : PageSource, ArchiveDocument {

    override val id: String get() = sourceId

    /** remoteHandle 非空 ⇒ 本源为远端来源 */
    override val isRemoteBacked: Boolean get() = remoteHandle != null

    /** 委托注入；无注入时文件模式造 [PreadFileSource]，两者皆无则报错 */
    private val reader: DataSource = reader
        ?: file?.let { PreadFileSource(it) }
        ?: error("需要 file 或 randomOverride")

    /** 中央目录条目（raw 读；解析失败时为空） */
    private val entryInfos: List<ArchiveEntry> =
        runCatching { ZipFiles.readZipCentralDirectory(this.reader, fileSize) }.getOrDefault(emptyList())

    /** 是否加密（任一条目加密即整包按加密处理；中央目录级判定，无需建 ZipFile） */
    private val encrypted: Boolean = entryInfos.any { it.isEncrypted }

    /** 条目名→条目（raw 读取与解压的查找） */
    internal val entryMap: HashMap<String, ArchiveEntry> =
        HashMap<String, ArchiveEntry>(entryInfos.size).apply {
            // Duplicate names in the central directory collapse here: a later entry replaces an
            // earlier one, so name lookups see only the last.
            for (info in entryInfos) put(info.name, info)
        }

    /**
     * 非加密且有文件时持 java.util.zip 句柄；
     * 加密包或无文件时为 null——解密/解压全走 raw 读（[ZipFiles.openEntryStream]）。
     */
    internal val zipFile: ZipFile? = if (!encrypted && file != null) openZipFile(file) else null

    /**
     * Runs after reader, entryInfos, encrypted, entryMap and zipFile exist, because Kotlin runs
     * initialisers and init blocks in declaration order. keyCache, bufferPool and the caches below
     * are not built yet, so the failure path closes only resources passed in or created above.
     */
    init {
        if (encrypted) {
            // Any throwable closes the reader, fd and remote handle before being rethrown, because
            // a throwing constructor leaves no object on which close could be called.
            try {
                // 加密包须持密码，且密码须能解密
                if (password == null) throw ReaderException(NoPasswordError, "加密压缩包需要密码")
                // The password is checked once here, so a wrong password fails when the archive is
                // opened rather than on the first page read.
                if (!ZipFiles.canDecryptWithPassword(this.reader, entryInfos, password)) {
                    throw ReaderException(WrongPasswordError, "密码错误")
                }
            } catch (t: Throwable) {
                // Each close has its own try, so a failure closing one resource neither skips the
                // others nor replaces the original throwable t.
                try { (this.reader as? Closeable)?.close() } catch (_: Throwable) {}
                try { parcelFd?.close() } catch (_: Throwable) {}
                try { remoteHandle?.close() } catch (_: Throwable) {}
                throw t
            }
        }
    }

    /** 加密条目的密钥缓存（交 [ZipFiles.openEntryStream] 按需取用） */
    private val keyCache = HashMap<String, ByteArray>()

    /** [readRawEntry] 复用的读缓冲池 */
    private val bufferPool: PreadFileSource = PreadFileSource()

    private val stagingLocks = ConcurrentHashMap<String, Any>()

    /** [byteCache] 与 [totalCachedBytes] 的守护锁 */
    private val lock: Any = Any()

    /**
     * 条目字节缓存（条目名 → 字节，按访问序）。仅 remoteHandle 模式使用；
     * 超 [BYTE_CACHE_MAX] 条或总量超 [BYTE_CACHE_BUDGET_BYTES] 时由 [cacheBytes] 逐出最旧条目。
     */
    private val byteCache = LinkedHashMap<String, ByteArray>(4, 0.75f, true)
    /**
     * Sum of the sizes of the arrays in byteCache. cacheBytes keeps it in step on insert, replace
     * and eviction, and close resets it to 0 while clearing the map.
     */
    private var totalCachedBytes: Long = 0

    /** 按条目名的读取锁（同名条目串行读取，读完即移除） */
    @JvmField val loadingMap = ConcurrentHashMap<String, Any>()

    /** 页条目列表（跳过目录，按名自然序排序） */
    @JvmField val zipEntries: List<ZipEntry> = if (zipFile == null) {
        // Without a ZipFile the list comes from the raw central directory, where a trailing slash
        // marks a directory. Each page becomes a bare ZipEntry holding only its name, so its size
        // and compressedSize are -1 and real metadata must be looked up in entryMap.
        entryInfos.asSequence()
            .filter { !it.name.endsWith("/") }
            .filter { isPageEntry(it.name) }
            .sortedWith(compareBy(NaturalOrderComparator.INSTANCE) { it.name })
            .map { ZipEntry(it.name) }
            .toList()
    } else {
        // With a ZipFile the entries come from java.util.zip and carry real sizes; both branches
        // apply the same page filter and name sort.
        zipFile.entries().asSequence()
            .filter { !it.isDirectory }
            .filter { isPageEntry(it.name) }
            .sortedWith(compareBy(NaturalOrderComparator.INSTANCE) { it.name })
            .toList()
    }

    /** ZIP 内动图暂存目录（构造时建好） */
    private val stagedDir: File = File(cacheDir, "staged").apply { mkdirs() }

    /** 诊断读头的字节数（64 KiB） */
    private val bufferSize: Int = 64 * 1024

    /**
     * Fixed at construction; later changes to the archive are not seen.
     */
    override suspend fun pageCount(): Int = zipEntries.size

    /**
     * Runs on Dispatchers.IO. The entry is staged to a file named "a" plus the index (page 3 → a3)
     * under stagedDir. A stream factory is passed instead of an open stream, so
     * AnimatedFramePipeline.stage does the opening and closing.
     */
    override suspend fun pageAnimation(pageIndex: Int): AnimatedFrames? = withContext(Dispatchers.IO) {
        // An out-of-range index returns null rather than throwing.
        val entry = zipEntries.getOrNull(pageIndex) ?: return@withContext null
        // 条目先落暂存文件再交动图管线
        AnimatedFramePipeline.stage(
            File(stagedDir, "a$pageIndex"),
            openStream = { openEntryInputStream(entry) },
        )
    }

    override suspend fun pageInfo(index: Int): PageInfo? = withContext(Dispatchers.IO) {
        val entry = zipEntries.getOrNull(index) ?: return@withContext null
        // inJustDecodeBounds makes BitmapFactory parse only the header and fill outWidth,
        // outHeight and outMimeType without allocating pixels, so the null return below is
        // expected and ignored.
        val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        try {
            openEntryInputStream(entry).use { BitmapFactory.decodeStream(it, null, opts) }
            PageInfo(index, opts.outWidth, opts.outHeight, opts.outMimeType)
        } catch (_: Exception) {
            // Exceptions become width and height -1 with no MIME type. An unparseable header also
            // leaves -1 in outWidth and outHeight, so both cases look the same to callers.
            PageInfo(index, -1, -1, null)
        }
    }

    override suspend fun renderPreview(pageIndex: Int, targetW: Int, targetH: Int): Bitmap =
        withContext(Dispatchers.IO) {
            // Direct indexing, so a bad pageIndex throws IndexOutOfBoundsException instead of
            // returning null as pageInfo does.
            val entry = zipEntries[pageIndex]
            // readRawEntryCached returns null when it cannot serve the entry: debug flag off,
            // encrypted, another method, too large, or a failed read. The stream path then reads
            // the whole entry, because both decodes below need the full bytes.
            val bytes = readRawEntryCached(entry) ?: openEntryInputStream(entry).use { it.readBytes() }
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
            val opts = BitmapFactory.Options().apply {
                // A sample size is computed only from a positive bounds result; otherwise 1
                // decodes at full resolution.
                inSampleSize = if (bounds.outWidth > 0 && bounds.outHeight > 0) {
                    ImageScaler.INSTANCE.previewSample(bounds.outWidth, bounds.outHeight, targetW, targetH)
                } else 1
                inPreferredConfig = Bitmap.Config.ARGB_8888
            }
            // A null bitmap becomes an IllegalStateException. Its message joins a description of
            // the first 64 KiB with the CRC check, which adds a line only on a size or CRC
            // mismatch.
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size, opts)
                ?: error(describeBytes(entry, bytes, bounds) + verifyCrc(entry, bytes))
        }

    override suspend fun renderTile(request: TileRequest): Bitmap? =
        withContext(Dispatchers.IO) {
            // Unlike renderPreview, a bad page index returns null here.
            val entry = zipEntries.getOrNull(request.page) ?: return@withContext null
            val bytes = readRawEntryCached(entry) ?: openEntryInputStream(entry).use { it.readBytes() }
            // Rect takes left, top, right, bottom, so width and height are added to the origin:
            // sourceX 100 with sourceWidth 256 gives left 100, right 356.
            val region = Rect(request.sourceX, request.sourceY, request.sourceX + request.sourceWidth, request.sourceY + request.sourceHeight)
            // The decoder is built over the whole entry for each tile. Nothing is shared between
            // tiles, so each call reads the entry again unless byteCache already holds it.
            val decoder = BitmapRegionDecoder.newInstance(bytes, 0, bytes.size, false)
            try {
                val opts = BitmapFactory.Options().apply { inPreferredConfig = Bitmap.Config.ARGB_8888 }
                decoder.decodeRegion(region, opts)
            } finally {
                // recycle in finally frees the native decoder even when decodeRegion throws; the
                // returned Bitmap does not depend on it.
                decoder.recycle()
            }
        }

    /**
     * Releases the java.util.zip handle, then the buffer pool, then the reader if it is Closeable;
     * only the fd and remote-handle closes swallow failures.
     */
    override fun close() {
        zipFile?.close()
        bufferPool.close()
        // 关闭数据源门面（若可关闭）
        (reader as? Closeable)?.close()
        // Clearing under lock keeps byteCache and totalCachedBytes consistent for any thread still
        // in readRawEntryCached.
        synchronized(lock) { byteCache.clear(); totalCachedBytes = 0 }
        try { parcelFd?.close() } catch (_: Throwable) {}
        try { remoteHandle?.close() } catch (_: Throwable) {}
    }

    /** 页条目判定：跳过 __MACOSX 元数据 */
    /** The pages are the images under the path prefix [displayName] (an archive's chapter folder; "" is the whole archive). */
    private fun isPageEntry(name: String): Boolean =
        !name.startsWith("__MACOSX/") && name.startsWith(displayName) && ImageFileChecker.isImageFileName(name)

    /**
     * 单页诊断快照：分段计时读取、解压、解码与预览渲染。
     * [measureSampleDecodes] 为真时另测 inSampleSize 4/8 的解码耗时。出错时返回带错误信息的快照。
     */
    suspend fun loadPreview(pageIndex: Int, targetW: Int, targetH: Int, measureSampleDecodes: Boolean): EntrySample {
        // Indexing happens before the try, so a bad index throws; only later failures become an
        // error snapshot.
        val zipEntry = zipEntries[pageIndex]
        // Null when the name is missing from entryMap; the read, inflate and raw-read timings are
        // then skipped and stay null.
        val archiveEntry = entryMap[zipEntry.name]
        var sampleSize = 1
        // Each timing stays null when its step is skipped or fails, and the catch block reports
        // whatever was measured before a failure.
        var readMs: Long? = null
        var inflateMs: Long? = null
        var decodeMs: Long? = null
        var rawReadMs: Long? = null
        var ss4DecodeMs: Long? = null
        var ss8DecodeMs: Long? = null
        var outputWidth = 0
        var outputHeight = 0

        try {
            var bytes: ByteArray? = null
            if (archiveEntry != null) {
                val t = System.nanoTime()
                // Returns the stored, still compressed bytes (or ciphertext) from the local data
                // offset. It returns null when the compressed size exceeds 256 MiB or the local
                // header cannot be read.
                bytes = readEntryData(archiveEntry)
                readMs = (System.nanoTime() - t) / 1_000_000
                // 加密条目读出为密文不可解码 ⇒ 置空；未知压缩方式同样置空
                if (bytes != null && !archiveEntry.isEncrypted) {
                    when (archiveEntry.method) {
                        ZIP_METHOD_DEFLATED -> {
                            val t2 = System.nanoTime()
                            // The central-directory size is only a capacity hint. A corrupt stream
                            // returns null, which leaves data null and skips the decode steps.
                            bytes = inflate(bytes, archiveEntry.size)
                            inflateMs = (System.nanoTime() - t2) / 1_000_000
                        }
                        ZIP_METHOD_STORED -> {}
                        else -> bytes = null
                    }
                } else {
                    // Encrypted entries end here with no data. Only the renderPreview call below,
                    // which decrypts through openEntryInputStream, is timed for them.
                    bytes = null
                }
            }
            val data = bytes

            if (data != null) {
                val t = System.nanoTime()
                val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeByteArray(data, 0, data.size, opts)
                outputWidth = opts.outWidth
                outputHeight = opts.outHeight
                // previewSample picks the inSampleSize for the target box; unreadable bounds fall
                // back to 1.
                sampleSize = if (outputWidth > 0 && outputHeight > 0) {
                    ImageScaler.INSTANCE.previewSample(outputWidth, outputHeight, targetW, targetH)
                } else 1
                val sizeOpts = BitmapFactory.Options().apply {
                    inSampleSize = sampleSize
                    inPreferredConfig = Bitmap.Config.ARGB_8888
                }
                BitmapFactory.decodeByteArray(data, 0, data.size, sizeOpts)?.recycle()
                // decodeMs spans both the bounds pass and the sampled decode. The bitmap is
                // recycled at once because only the timing is wanted.
                decodeMs = (System.nanoTime() - t) / 1_000_000
            }

            if (measureSampleDecodes && data != null && outputWidth > 0 && outputHeight > 0) {
                // Extra decodes at 1/4 and 1/8 scale. A timing is kept only when a bitmap came
                // back, and it includes the recycle.
                for (ss in intArrayOf(4, 8)) {
                    val t = System.nanoTime()
                    val so = BitmapFactory.Options().apply {
                        inSampleSize = ss
                        inPreferredConfig = Bitmap.Config.ARGB_8888
                    }
                    val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size, so)
                    bitmap?.recycle()
                    if (bitmap != null) {
                        val ms = (System.nanoTime() - t) / 1_000_000
                        if (ss == 4) ss4DecodeMs = ms else ss8DecodeMs = ms
                    }
                }
            }

            // Only unencrypted STORED or DEFLATED entries are tried. In remote mode an entry read
            // earlier is served from byteCache, so rawReadMs may time a cache hit.
            if (archiveEntry != null && !archiveEntry.isEncrypted &&
                (archiveEntry.method == ZIP_METHOD_STORED || archiveEntry.method == ZIP_METHOD_DEFLATED)
            ) {
                val t = System.nanoTime()
                if (readRawEntryCached(zipEntry) != null) rawReadMs = (System.nanoTime() - t) / 1_000_000
            }

            val renderStart = System.nanoTime()
            // Repeats the whole read and decode through the normal path; totalMs covers only this
            // call.
            renderPreview(pageIndex, targetW, targetH).recycle()
            val totalMs = (System.nanoTime() - renderStart) / 1_000_000

            // Method 99 is checked before the encrypted flag, so an AES entry is labelled AES, and
            // any other encrypted entry ZipCrypto.
            val method = archiveEntry?.method ?: -1
            val methodLabel =
                if (method == ZIP_METHOD_AES_ENCRYPTED) "AES"
                else if (archiveEntry?.isEncrypted == true) "ZipCrypto"
                else if (method == ZIP_METHOD_DEFLATED) "DEFLATED"
                else if (method == ZIP_METHOD_STORED) "STORED"
                else "method=$method"

            // headerMs carries decodeMs; bFactoryScaledMs and bFactoryFullMs carry the sample-size
            // 4 and 8 timings. Sizes fall back to the bare ZipEntry's when entryMap has no entry.
            return EntrySample(
                pageIndex = pageIndex,
                entryName = zipEntry.name,
                rawMethod = method,
                methodLabel = methodLabel,
                uncompressedSize = archiveEntry?.size ?: zipEntry.size,
                compressedSize = archiveEntry?.compressedSize ?: zipEntry.compressedSize,
                readMs = readMs,
                inflateMs = inflateMs,
                headerMs = decodeMs,
                rawReadMs = rawReadMs,
                bFactoryScaledMs = ss4DecodeMs,
                bFactoryFullMs = ss8DecodeMs,
                outputW = outputWidth,
                outputH = outputHeight,
                sampleSize = sampleSize,
                totalMs = totalMs,
                error = null
            )
        } catch (t: Throwable) {
            // Builds the label with the same precedence as the success path and sets totalMs to 0.
            // error is the message or, when that is null, the class's simple name.
            val rawMethodForError = archiveEntry?.method ?: -1
            val isEncryptedForError = archiveEntry?.isEncrypted == true
            return EntrySample(
                pageIndex = pageIndex,
                entryName = zipEntry.name,
                rawMethod = rawMethodForError,
                methodLabel = when {
                    rawMethodForError == ZIP_METHOD_AES_ENCRYPTED -> "AES"
                    isEncryptedForError -> "ZipCrypto"
                    rawMethodForError == ZIP_METHOD_DEFLATED -> "DEFLATED"
                    rawMethodForError == ZIP_METHOD_STORED -> "STORED"
                    else -> "method=$rawMethodForError"
                },
                uncompressedSize = archiveEntry?.size ?: zipEntry.size,
                compressedSize = archiveEntry?.compressedSize ?: zipEntry.compressedSize,
                readMs = readMs,
                inflateMs = inflateMs,
                headerMs = decodeMs,
                rawReadMs = rawReadMs,
                bFactoryScaledMs = ss4DecodeMs,
                bFactoryFullMs = ss8DecodeMs,
                outputW = outputWidth,
                outputH = outputHeight,
                sampleSize = sampleSize,
                totalMs = 0,
                error = t.message ?: t.javaClass.simpleName
            )
        }
    }

    /**
     * 条目数据输入流：加密条目或无 ZipFile 句柄时走 raw 读（解密/解压），否则走 java.util.zip。
     *
     * 调用方需 close（use{}）
     */
    @Throws(IOException::class)
    private fun openEntryInputStream(entry: ZipEntry): InputStream {
        // The raw path serves an entry that is encrypted or has no ZipFile. zipFile is null
        // whenever any entry is encrypted, so every entry of an encrypted archive goes raw.
        val ae = entryMap[entry.name]
        val zf = zipFile
        if (ae != null && (ae.isEncrypted || zf == null)) {
            // keyCache is shared by every call on this source.
            return ZipFiles.openEntryStream(reader, ae, password, keyCache)
        }
        // Serves unencrypted entries, and also names absent from entryMap, whenever a ZipFile
        // exists.
        if (zf != null) {
            return zf.getInputStream(entry)
        }
        // Reached only when the name is not in entryMap and there is no ZipFile.
        error("fd 直开/加密 zip 无 java.util.zip 句柄")
    }

    /**
     * 条目全量字节（带缓存）：remoteHandle 模式下先查 [byteCache]，未命中时按条目名串行读取并入缓存；
     * 其余模式直接 [readRawEntry]。
     */
    private fun readRawEntryCached(entry: ZipEntry): ByteArray? {
        // Caching applies only to remote sources; file and fd sources read straight through on
        // every call.
        if (remoteHandle != null) {
            // Fast path: a hit is returned without the per-entry lock. byteCache is
            // access-ordered, so this get also marks the entry most recent.
            val cached = synchronized(lock) { byteCache[entry.name] }
            if (cached != null) return cached
            // Threads asking for the same name share one lock object, so the first reads while the
            // others wait.
            val entryLock = loadingMap.computeIfAbsent(entry.name) { Any() }
            try {
                synchronized(entryLock) {
                    // Check again under the entry lock, since another thread may have cached the
                    // bytes while this one waited.
                    var bytes = synchronized(lock) { byteCache[entry.name] }
                    if (bytes == null) {
                        bytes = readRawEntry(entry)
                        if (bytes != null) {
                            // Bytes over 64 MiB are returned but not cached, because cacheBytes
                            // skips them.
                            synchronized(lock) { cacheBytes(entry.name, bytes) }
                        }
                    }
                    return bytes
                }
            } finally {
                // remove(key, value) drops the mapping only while it still holds this lock object.
                // A later caller then creates a fresh lock and reads again if the entry was
                // evicted meanwhile.
                loadingMap.remove(entry.name, entryLock)
            }
        }
        return readRawEntry(entry)
    }

    /**
     * 条目全量字节（非加密 STORED/DEFLATED，解压后 ≤ [MAX_ENTRY_READ_BYTES]）；读失败返回 null
     */
    private fun readRawEntry(entry: ZipEntry): ByteArray? {
        // Returns null unless the ZIP_SAMPLE debug flag is on; renderPreview and renderTile then
        // fall back to the stream.
        if (!Config.DebugFlags.ZIP_SAMPLE) return null
        val ae = entryMap[entry.name]
        if (ae == null || ae.isEncrypted) return null
        val m = ae.method
        if (m != ZIP_METHOD_STORED && m != ZIP_METHOD_DEFLATED) return null
        val sz = ae.size
        // A 300 MiB entry, for example, is refused here and must be streamed instead.
        if (sz > MAX_ENTRY_READ_BYTES || sz > Int.MAX_VALUE) return null
        // A pooled InflaterContext is borrowed, or a new one is made, and finally hands it back to
        // the pool on success or failure.
        val cont = bufferPool.take() ?: InflaterContext()
        try {
            return ZipFiles.readZipEntry(reader, ae, fileSize, cont)
        } catch (_: Exception) {
            return null
        } finally {
            bufferPool.recycle(cont)
        }
    }

    /** 入缓存并按条数/总量逐出最旧条目（调用方持 [lock]） */
    private fun cacheBytes(name: String, bytes: ByteArray) {
        // Entries over 64 MiB are ignored entirely, so a single array never exceeds the budget on
        // its own.
        if (bytes.size <= MAX_ENTRY_CACHE_BYTES) {
            // Replacing an existing name subtracts the old array's size first, so each name is
            // counted once.
            val previous = byteCache.put(name, bytes)
            if (previous != null) {
                totalCachedBytes -= previous.size.toLong()
            }
            totalCachedBytes += bytes.size.toLong()
            // Iterates from least to most recently accessed and stops once both limits hold. With
            // three cached 30 MiB entries, adding 10 MiB gives 100 MiB; one eviction leaves 70 MiB
            // in three entries, a second leaves 40 MiB in two. The new entry is at most 64 MiB, so
            // it is never evicted.
            val iterator = byteCache.entries.iterator()
            while (iterator.hasNext() && (byteCache.size > BYTE_CACHE_MAX || totalCachedBytes > BYTE_CACHE_BUDGET_BYTES)) {
                val eldest = iterator.next()
                totalCachedBytes -= eldest.value.size.toLong()
                iterator.remove()
            }
        }
    }

    /** 条目原始（未解压）字节：有文件与 ZipFile 时用 RandomAccessFile 读，否则经 [reader] 分块读 */
    internal fun readEntryData(entry: ArchiveEntry): ByteArray? {
        // Entries over 256 MiB compressed return null before any I/O.
        if (entry.compressedSize > MAX_ENTRY_COMPRESSED_BYTES) return null
        val offset = try {
            // localDataOffset finds the first byte after the local header; a failed header read
            // returns null.
            ZipFiles.localDataOffset(reader, entry)
        } catch (_: Exception) {
            return null
        }

        // A fresh RandomAccessFile is opened per call, only for unencrypted file-backed archives;
        // every other case reads through reader.
        val raf = if (file != null && zipFile != null) RandomAccessFile(file, "r") else null
        return if (raf != null) {
            try {
                raf.seek(offset)
                // The toInt here is bounded by the 256 MiB check above.
                val buf = ByteArray(entry.compressedSize.toInt())
                var pos = 0
                while (pos < buf.size) {
                    val n = raf.read(buf, pos, buf.size - pos)
                    // A short file ends the loop early and the array is trimmed to the bytes read,
                    // so callers get fewer bytes instead of an error.
                    if (n < 0) break
                    pos += n
                }
                if (pos != buf.size) buf.copyOf(pos) else buf
            } finally {
                raf.close()
            }
        } else {
            val total = entry.compressedSize
            // Initial capacity is at least 256 bytes, otherwise the compressed size.
            val bout = ByteArrayOutputStream(if (total < 256) 256 else total.toInt())
            var offs = 0L
            while (offs < total) {
                // Reads chunks of at most 64 KiB at absolute offsets; an empty chunk counts as end
                // of data and returns what was gathered.
                val n = reader.readBytes(minOf((total - offs).toInt(), 65536), offset + offs)
                if (n.isEmpty()) break
                bout.write(n, 0, n.size)
                offs += n.size
            }
            bout.toByteArray()
        }
    }

    /**
     * 字节与中央目录的大小/CRC 核对；不符时返回失败说明，相符或无条目时返回空串
     */
    private fun verifyCrc(entry: ZipEntry, bytes: ByteArray): String {
        // Empty for an unknown name, so neither describeFileHeader nor renderPreview's error adds
        // anything then.
        val ae = entryMap[entry.name] ?: return ""
        // A size mismatch skips the CRC. CRC32.value is the unsigned 32-bit checksum held in a
        // Long and compared with the directory crc.
        if (bytes.size.toLong() == ae.size) {
            val crc = CRC32()
            crc.update(bytes)
            if (crc.value == ae.crc) return ""
        }
        return "\nCRC 校验失败——entry 数据与中央目录不符（zip 损坏）"
    }

    /** 字节级图像诊断：重开条目流读头 [bufferSize] 字节 */
    private fun describeHeader(entry: ZipEntry, opts: BitmapFactory.Options): String = try {
        // Opens a new stream and reads up to 64 KiB, looping because one read may return fewer
        // bytes; a shorter entry yields a trimmed array.
        val head = ByteArray(bufferSize)
        var n = 0
        openEntryInputStream(entry).use { stream ->
            while (n < head.size) {
                val r = stream.read(head, n, head.size - n)
                if (r < 0) break
                n += r
            }
        }
        ImageFileChecker.describe(
            entryName = entry.name, fileSize = entry.size, outWidth = opts.outWidth, outHeight = opts.outHeight,
            outMimeType = opts.outMimeType, bytes = if (n != head.size) head.copyOf(n) else head
        )
    } catch (_: Exception) {
        "条目: ${entry.name}（${entry.size} B）\n（读头取证失败）"
    }

    /** 字节级图像诊断：用已读字节的前 [bufferSize] 字节 */
    private fun describeBytes(entry: ZipEntry, bytes: ByteArray, opts: BitmapFactory.Options): String = try {
        // Takes at most the first 64 KiB of bytes already in memory, so the entry is not read
        // again.
        val head = if (bytes.size > bufferSize) bytes.copyOf(bufferSize) else bytes
        ImageFileChecker.describe(
            entryName = entry.name, fileSize = entry.size, outWidth = opts.outWidth, outHeight = opts.outHeight,
            outMimeType = opts.outMimeType, bytes = head
        )
    } catch (_: Exception) {
        "条目: ${entry.name}（${entry.size} B）\n（字节级诊断失败）"
    }

    /**
     * AVIF 兜底解码：一次收齐条目字节交 [ImageScaler.avifFallbackDecode]；读失败时返回空结果
     */
    fun decodeAvif(entry: ZipEntry, targetW: Int, targetH: Int): DecodeResult {
        // Any failure opening or reading the entry, Errors included, returns DecodeResult(null,
        // false) without calling the AVIF decoder.
        val bytes = try {
            openEntryInputStream(entry).use { it.readBytes() }
        } catch (_: Throwable) { null } ?: return DecodeResult(null, false)

        return ImageScaler.INSTANCE.avifFallbackDecode(bytes, targetW, targetH)
    }

    /**
     * File-backed constructor: the length is read once as fileSize, and reader, fd and remote
     * handle take defaults, so reads use a new PreadFileSource.
     */
    constructor(file: File, cacheDir: File, sourceId: String, displayName: String, password: String?) :
        this(sourceId, file, file.length(), cacheDir, displayName, password)


    // PreviewBitmapLoader2's names (the compiled preview of another version of this class) for the members above.
    fun readCachedBytes(entry: ZipEntry): ByteArray? = readRawEntryCached(entry)
    fun openRawStream(entry: ZipEntry): InputStream = openEntryInputStream(entry)

    /** The pages' central-directory entries, in page order (ArchiveDocument). */
    override val pages: List<ArchiveEntry> get() = zipEntries.map { entryMap.getValue(it.name) }

    /**
     * Throws IndexOutOfBoundsException for a bad index; the caller must close the stream.
     */
    override fun openPage(index: Int): InputStream = openEntryInputStream(zipEntries[index])
    fun describeDecodeFailure(entry: ZipEntry, bytes: ByteArray, opts: BitmapFactory.Options): String = describeBytes(entry, bytes, opts)
    /**
     * Delegates to verifyCrc, so it returns the size/CRC mismatch text or an empty string.
     */
    fun describeFileHeader(entry: ZipEntry, bytes: ByteArray): String = verifyCrc(entry, bytes)
    fun describeStreamFailure(entry: ZipEntry, opts: BitmapFactory.Options): String = describeHeader(entry, opts)
    companion object {

        // ZIP compression-method codes: 0 stored, 8 deflate, 99 AES.
        private const val ZIP_METHOD_STORED = 0
        private const val ZIP_METHOD_DEFLATED = 8
        private const val ZIP_METHOD_AES_ENCRYPTED = 99

        /** 解压输出缓冲的初始容量上限（64 MiB） */
        private const val MAX_INFLATE_INITIAL_CAPACITY = 64 * 1024 * 1024

        /** 整条目读取的解压后大小上限（256 MiB） */
        private const val MAX_ENTRY_READ_BYTES = 256L * 1024 * 1024

        /** 压缩条目字节上限（256 MiB） */
        private const val MAX_ENTRY_COMPRESSED_BYTES = 256L * 1024 * 1024

        /** 单条目入缓存上限（64 MiB） */
        private const val MAX_ENTRY_CACHE_BYTES = 64L * 1024 * 1024

        /** 缓存总量预算（64 MiB） */
        private const val BYTE_CACHE_BUDGET_BYTES = 64L * 1024 * 1024

        /** 缓存最多条目数 */
        private const val BYTE_CACHE_MAX = 3

        /**
         * ZIP DEFLATE 解压（raw inflate）；失败返回 null
         */
        internal fun inflate(compressed: ByteArray, uncompressedSize: Long): ByteArray? {
            // Inflater(true) expects raw DEFLATE data without a zlib header, which is how ZIP
            // stores entries.
            val d = Inflater(true)
            return try {
                d.setInput(compressed)
                // Capacity hint: 500 gives 1024, 10 MiB stays 10 MiB, and 100 MiB is capped at 64
                // MiB; the buffer still grows past the hint.
                val out = ByteArrayOutputStream(uncompressedSize.toInt().coerceIn(1024, MAX_INFLATE_INITIAL_CAPACITY))
                val buf = ByteArray(65536)
                while (!d.finished()) {
                    val n = d.inflate(buf)
                    // A zero-byte step before finishing means the input ran out or needs a
                    // dictionary. The loop stops and returns the partial output instead of
                    // failing.
                    if (n == 0) break
                    out.write(buf, 0, n)
                }
                out.toByteArray()
            } catch (_: Exception) {
                null
            } finally {
                // end frees the native zlib memory on every path.
                d.end()
            }
        }

        /**
         * AVIF 尺寸探测：仅 AVIF 字节且有探测器时调用，失败返回 null
         */
        private fun probeAvifSize(bytes: ByteArray): Size? {
            if (!ImageFileChecker.isAvif(bytes)) return null
            val probe = MediaFormatSniffer.avifSizeProbe ?: return null
            return try { probe(bytes) } catch (_: Throwable) { null }
        }
    }
}
