/*
 * Opens an EPUB archive from a local file or a supplied data source and serves its image pages as
 * a PageSource. Construction runs in declaration order: it reads the central directory and checks
 * the password if any entry is encrypted. It then builds a capped name-to-ZipEntry map and derives
 * the page list from container.xml, the OPF and its spine, falling back to image names in natural
 * order. Entry bytes come from java.util.zip when an unencrypted file is at hand, otherwise from
 * openEntryStream over the data source. Read failures and skipped spine documents feed a
 * diagnostics snapshot taken at the end of construction.
 */
package unnamed

import android.graphics.Bitmap
import android.os.Build
import android.os.ParcelFileDescriptor
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.Closeable
import java.io.File
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import unnamed.ZipFiles.canDecryptWithPassword
import unnamed.ZipFiles.open as openZipFile
import unnamed.ZipFiles.openEntryStream
import unnamed.ZipFiles.readZipCentralDirectory as readCentralDirectory
import unnamed.DataSource as EpubDataSource
import unnamed.PreadFileSource as FileDataSource
import unnamed.ArchiveEntry as EpubEntry
import unnamed.EpubParseReport as EpubDiagnostics
import unnamed.ImageFileChecker as ImageFileNames

internal class EpubDocument(
    override val id: String,
    private val file: File?,
    baseDir: File,
    private val password: String?,
    inputLength: Long = 0L,
    randomOverride: EpubDataSource? = null,
    private val descriptor: ParcelFileDescriptor? = null,
    remoteSource: ReadableResource? = null,
) : PageSource {
    /** 远端资源;非空时文档为远端背书,关闭文档时一并关闭。 */
    private val remoteSource: Closeable? = remoteSource

    override val isRemoteBacked: Boolean get() = remoteSource != null

    /**
     * Without a file, inputLength is the only length handed to the central directory reader, so it
     * must match the data source.
     */
    private val length: Long = file?.length() ?: inputLength
    /**
     * randomOverride wins over the file; with neither, error throws IllegalStateException.
     */
    private val source: EpubDataSource = randomOverride
        ?: file?.let { FileDataSource(it) }
        ?: error("需要 file 或 randomOverride")

    /**
     * A central directory that fails to parse becomes an empty list rather than an exception,
     * which leaves no entries and so no pages.
     */
    private val entries: List<EpubEntry> = runCatching {
        readCentralDirectory(source, length)
    }.getOrDefault(emptyList())

    /**
     * A single encrypted entry marks the whole archive encrypted, which also stops zipFile from
     * being opened.
     */
    private val isEncrypted = entries.any { it.isEncrypted }

    private val entriesByName: Map<String, EpubEntry> =
        entries.associateBy { it.name }

    private val zipFile: ZipFile? =
        if (!isEncrypted && file != null) openZipFile(file) else null

    init {
        // The constructor never returns on these paths, so close runs first to release the file,
        // descriptor and remote source. A null password gives NoPasswordError, and one the archive
        // rejects gives WrongPasswordError.
        if (isEncrypted) {
            val pwd = password ?: run {
                close()
                throw ReaderException(ReaderErrorCode.NoPasswordError, "加密 EPUB 需要密码")
            }
            if (!canDecryptWithPassword(source, entries, pwd)) {
                close()
                throw ReaderException(ReaderErrorCode.WrongPasswordError, "密码错误")
            }
        }
    }

    /**
     * Passed to every openEntryStream call and kept for the document's lifetime.
     */
    private val decryptCache = HashMap<String, ByteArray>()

    /**
     * With zipFile, the map uses java.util.zip's own entries filtered by safe name. Otherwise
     * entries are synthesized from the central directory, dropping unsupported methods, and both
     * sizes are copied so the 8 MiB text limit and EntrySizeLimits.checkEntry see real values.
     */
    private val zipEntriesByName: Map<String, ZipEntry> = if (zipFile != null) {
        zipFile.entries().asSequence()
            .filter { EntrySizeLimits.isSafeEntryName(it.name) }
            .associateBy { it.name }
    } else {
        entries.asSequence()
            .filter { it.isSupportedMethod && EntrySizeLimits.isSafeEntryName(it.name) }
            .associate { entry ->
                entry.name to ZipEntry(entry.name).apply {
                    size = entry.uncompressedSize
                    compressedSize = entry.compressedSize
                }
            }
    }

    init {
        // The cap applies after filtering, so 20,001 usable entries are rejected while unsafe
        // names do not count.
        if (zipEntriesByName.size > 20_000) {
            close()
            throw ReaderException(ReaderErrorCode.EntryLimitError, "EPUB entry 数超限: ${zipEntriesByName.size}")
        }
    }

    private val skippedSpineEntries = mutableListOf<SkippedSpineEntry>()

    /** 记录被跳过的 spine 文档(仅 DOC 类)用于诊断。 */
    private fun recordSpineSkip(docName: String, kind: EntryKind, errType: String?, msg: String?) {
        // Only DOC-kind skips are stored; META failures are only logged in readTextEntry, and
        // IMAGE calls return here without effect.
        if (kind != EntryKind.DOC) return
        skippedSpineEntries.add(SkippedSpineEntry(docName, errType, msg))
        Log.w(TAG, "spine doc skipped $docName: $errType ${msg ?: ""}")
    }

    /**
     * Property initializers run in textual order, so these must stay above pageEntries: if they
     * were declared below it, their defaults would overwrite what the page scan assigns.
     */
    private var pageOrder: PageOrder = PageOrder.FALLBACK_NATURAL
    private var manifestItems: List<EpubManifestItem> = emptyList()
    private var orderBySpine: List<String> = emptyList()
    private var errorMessage: String? = null
    private var manifestCount: Int? = null
    private var opfPath: String? = null
    private var lastReadError: String? = null

    @JvmField val pageEntries: List<ZipEntry> = run {
        val spineNames: List<String>? = try {
            // The labeled run lets each failing step set errorMessage and yield null, which sends
            // control to the fallback.
            run spine@{
                val containerXml = readTextEntry("META-INF/container.xml", EntryKind.META)
                if (containerXml == null) {
                    errorMessage = "container.xml: ${lastReadError ?: "unreadable"}"
                    return@spine null
                }
                val opf = EpubImageExtractor.findRootfilePath(containerXml)
                if (opf == null) {
                    errorMessage = "container.xml: no OPF path"
                    return@spine null
                }
                val opfXml = readTextEntry(opf, EntryKind.META)
                if (opfXml == null) {
                    errorMessage = "opf $opf: ${lastReadError ?: "unreadable"}"
                    return@spine null
                }
                val pkg = EpubImageExtractor.parseEpubPackage(opfXml)
                if (pkg == null) {
                    errorMessage = "opf parse failed"
                    return@spine null
                }
                manifestCount = pkg.items.size
                manifestItems = pkg.items
                opfPath = opf
                val orderedSpine = mutableListOf<String>()
                // The OPF's directory comes from substringBeforeLast('/'): "OEBPS/content.opf"
                // gives "OEBPS", and a root-level "content.opf" gives "".
                val spineFirst = EpubImageExtractor.collectReferencedImages(
                    pkg.items, opfPath.orEmpty().substringBeforeLast('/', ""), zipEntriesByName.keys,
                    { _, pathIndex -> orderedSpine.add(pkg.items[pathIndex]) },
                    ActionDispatcher(this@EpubDocument, 5) as (String) -> String,
                )
                // A null result means the spine yielded no image pages, so pageOrder stays
                // FALLBACK_NATURAL.
                if (spineFirst != null) {
                    pageOrder = PageOrder.SPINE
                    orderBySpine = orderedSpine
                } else {
                    errorMessage = "spine produced 0 image pages (skipped=${skippedSpineEntries.size})"
                }
                spineFirst
            }
        } catch (e: Exception) {
            // Any exception on the spine path is recorded and logged rather than thrown, so a
            // malformed OPF still falls back to natural order.
            errorMessage = "exception ${e::class.java.name}: ${e.message}"
            Log.w(TAG, "spinePageNames failed: $errorMessage")
            null
        }

        val names = spineNames ?: fallbackPageNames().also {
            Log.w(TAG, "EPUB fallback natural sort: $errorMessage")
        }

        // Every page is checked against EntrySizeLimits, and the first rejected one closes the
        // document and throws, so a single oversized image fails the whole open.
        names.map { name ->
            val zipEntry = zipEntriesByName.getValue(name)
            EntrySizeLimits.checkEntry(zipEntry.compressedSize, zipEntry.size)?.let { msg ->
                close()
                throw ReaderException(ReaderErrorCode.EntryLimitError, "EPUB entry 拒绝: $name ($msg)")
            }
            zipEntry
        }
    }

    /**
     * toList copies the skip list, so skips recorded after construction do not appear here. The
     * image count covers every mapped entry with an image name, whatever its compression method.
     */
    var diagnostics: EpubDiagnostics = EpubDiagnostics(
        pageOrder,
        pageEntries.size,
        manifestCount,
        zipEntriesByName.values.count { ImageFileNames.isImageFileName(it.name) },
        skippedSpineEntries.toList(),
        errorMessage,
        file?.absolutePath ?: "(fd-direct)",
        length,
        zipEntriesByName.size,
        Build.VERSION.SDK_INT,
        "${Build.MANUFACTURER} ${Build.MODEL} Android ${Build.VERSION.RELEASE}",
        null,
        null,
        null,
        null,
    )

    val pageIndex = EpubPageIndex(pageEntries.map { it.name }, orderBySpine, manifestItems, opfPath)

    /**
     * mkdirs' result is ignored, so the directory is not guaranteed to exist afterward.
     */
    internal val stagingDir: File = File(baseDir, "staged").apply { mkdirs() }

    /** fallback:文件名自然序。 */
    private fun fallbackPageNames(): List<String> =
        zipEntriesByName.values.asSequence()
            .filter { it.isSupportedMethod && ImageFileNames.isImageFileName(it.name) }
            .sortedWith(Comparator { a, b -> NaturalOrderComparator.INSTANCE.compare(a.name, b.name) })
            .map { it.name }
            .toList()

    /**
     * Fixed at construction; the page list never changes afterward.
     */
    override suspend fun pageCount(): Int = pageEntries.size

    override suspend fun pageAnimation(index: Int): FrameSource? = withContext(Dispatchers.IO) {
        PageRender.animationBitmap(index, pageCount()) { lastReadError }
    }

    override suspend fun pageInfo(index: Int): PageInfo? = withContext(Dispatchers.IO) {
        // pageEntries[index] is evaluated before PageRender runs, so an out-of-range index throws
        // IndexOutOfBoundsException here.
        PageRender.pageInfo(index, pageCount(), openStream(pageEntries[index]))
    }

    override suspend fun renderPreview(
        index: Int,
        targetWidth: Int,
        targetHeight: Int,
    ): Bitmap? = withContext(
        Dispatchers.IO,
        @Suppress("UNCHECKED_CAST")
        (PreviewBitmapLoader(this, index, targetWidth, targetHeight, null, 0) as suspend kotlinx.coroutines.CoroutineScope.() -> Bitmap?),
    ) ?: null.also { recordSpineSkip(pageEntries[index].name, EntryKind.IMAGE, "render_fail", "preview decode returned null") }

    override suspend fun renderTile(tile: TileRequest): Bitmap? = withContext(
        Dispatchers.IO,
        @Suppress("UNCHECKED_CAST")
        (PageBitmapLoader3(this, tile, null, 3) as suspend kotlinx.coroutines.CoroutineScope.() -> Bitmap?),
    ) ?: null.also { recordSpineSkip(pageEntries[tile.page].name, EntryKind.IMAGE, "render_fail", "无法创建区域解码器") }

    /**
     * An entry is read through openEntryStream whenever it is encrypted or there is no zipFile. A
     * name absent from the central directory with no zipFile throws IllegalStateException.
     */
    fun openStream(entry: ZipEntry): InputStream {
        val eEntry = entriesByName[entry.name]
        val zipFile = zipFile
        return when {
            eEntry != null && (eEntry.isEncrypted || zipFile == null) -> openEntryStream(source, eEntry, password, decryptCache)
            zipFile != null -> zipFile.getInputStream(entry)
            else -> error("fd 直开/加密 EPUB 无 java.util.zip 句柄")
        }
    }

    /**
     * Returns null with lastReadError set to "missing", "too_large ...", or the exception class
     * and message. Callers such as the container.xml step read lastReadError right after a null to
     * build errorMessage.
     */
    fun readTextEntry(name: String, kind: EntryKind): String? {
        lastReadError = null
        val entry = zipEntriesByName[name]
        if (entry == null) {
            lastReadError = "missing"
            recordSpineSkip(name, kind, "missing", "entry not in zip")
            return null
        }
        // The limit is the declared uncompressed size, 8 * 1024 * 1024 = 8,388,608 bytes; an entry
        // of 8,388,609 is refused without opening it.
        if (entry.size > 8 * 1024 * 1024) {
            lastReadError = "too_large size=${entry.size}"
            recordSpineSkip(name, kind, "too_large", "size=${entry.size}")
            return null
        }
        return try {
            openStream(entry).use { it.readBytes().toString(Charsets.UTF_8) }
        } catch (e: Exception) {
            lastReadError = "${e::class.java.name}: ${e.message}"
            recordSpineSkip(name, kind, e::class.java.name, e.message)
            if (kind == EntryKind.META) Log.w(TAG, "readTextEntry failed $name: $lastReadError")
            null
        }
    }

    /**
     * Also called from the init blocks before later fields exist, so it touches only fields
     * initialized ahead of them. Errors from the descriptor and remote source are swallowed, while
     * zipFile.close can still throw.
     */
    override fun close() {
        zipFile?.close()
        try { descriptor?.close() } catch (_: Throwable) {}
        try { remoteSource?.close() } catch (_: Throwable) {}
    }

    private companion object {
        const val TAG = "EpubDocument"
    }
}
