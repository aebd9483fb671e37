package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.system.Os
import android.system.OsConstants
import java.io.File
import java.io.FileOutputStream
import java.io.RandomAccessFile
import java.util.Locale
import unnamed.ArchivePageSource as RarSource
import unnamed.EpubDocument as EpubSource
import unnamed.MobiDocument as MobiSource
import unnamed.PdfRendererSource as LocalPdfSource
import unnamed.ReaderException
import unnamed.ZipPageSource as ZipSource

/**
 * The steps [openDocument] takes to reach a book's bytes: the name and kind of a file (by its
 * signature), direct reads through a content descriptor (zip, RAR/7z, PDF), copies of a book that
 * can't be read in place ("materialize"), single entries of a zip (a PDF inside a cbz, encrypted
 * entries) and remote books (smb/dav/opds/komga) read through [RemoteLibraries].
 */
object ArchiveCrypto {

    /** The document's display name from its provider; null for file: URIs and unknown columns. */
    fun queryDisplayName(context: Context, uri: Uri): String? {
        if (uri.scheme != ContentResolver.SCHEME_CONTENT) return null
        return runCatching {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            }
        }.getOrNull()
    }

    /** The archive kind of [file] by its first bytes; null for anything else (zip, PDF, ...). */
    fun detectArchiveType(file: File): ArchiveFormat.Type? =
        runCatching { RandomAccessFile(file, "r").use { ArchiveFormat.detect(head(it, 512)) } }.getOrNull()

    fun isPdfFile(file: File): Boolean = startsWith(file, "%PDF-".toByteArray())

    /** A PalmDB book whose type and creator read "BOOKMOBI" (offset 60). */
    fun isMobiFile(file: File): Boolean = runCatching {
        RandomAccessFile(file, "r").use { String(head(it, 68), Charsets.ISO_8859_1).substring(60) == "BOOKMOBI" }
    }.getOrDefault(false)

    /** A zip holding META-INF/container.xml. */
    fun isEpubFile(file: File): Boolean = zipEntries(file).any { it.name == "META-INF/container.xml" }

    /** The only entry of a zip of no images that is a PDF; null otherwise. */
    fun findSinglePdfEntry(file: File): String? {
        val entries = zipEntries(file).filter { !it.name.endsWith("/") }
        if (entries.any { ImageFileChecker.isImageFileName(it.name) }) return null
        return entries.filter { it.name.lowercase(Locale.ROOT).endsWith(".pdf") }.singleOrNull()?.name
    }

    /**
     * A RAR or 7z archive opened through its descriptor by the native reader (which takes the
     * descriptor over); null when the content is something else or has no descriptor.
     */
    fun openRarFd(context: Context, uri: Uri, entryPath: String): PageSource? {
        val descriptor = openDescriptor(context, uri) ?: return null
        val type = runCatching { ArchiveFormat.detect(readHead(descriptor, 512)) }.getOrNull()
        if (type != ArchiveFormat.Type.RAR && type != ArchiveFormat.Type.SEVEN_Z) {
            closeQuietly(descriptor)
            return null
        }
        val id = if (entryPath.isEmpty()) "rarfd-$uri" else "rarfdsub-$uri-$entryPath"
        return RarSource(id, null, context.cacheDir, entryPath, descriptor.detachFd())
    }

    /**
     * A zip read in place through a seekable descriptor ([prefix] + uri is its id, [entryPath]
     * the folder of its pages); null when the content can't seek, isn't a zip or holds no page
     * (a zip of a PDF goes through [findSinglePdfEntry]).
     */
    fun openZipFd(context: Context, uri: Uri, prefix: String, entryPath: String, password: String?): PageSource? {
        val descriptor = openDescriptor(context, uri) ?: return null
        val size = descriptor.statSize
        if (!isSeekable(descriptor)) {
            closeQuietly(descriptor)
            return null
        }
        val reader = PreadFileSource(descriptor.fileDescriptor, null)
        val entries = runCatching { ZipFiles.readZipCentralDirectory(reader, size) }.getOrNull()
        if (entries == null || entries.none { ImageFileChecker.isImageFileName(it.name) && it.name.startsWith(entryPath) }) {
            closeQuietly(descriptor)
            return null
        }
        val id = if (entryPath.isEmpty()) "$prefix$uri" else "$prefix$uri-$entryPath"
        try {
            return ZipSource(id, null, size, context.cacheDir, entryPath, password, reader, descriptor)
        } catch (e: Throwable) {
            closeQuietly(descriptor)
            throw e
        }
    }

    /**
     * Whether a PDF can be rendered straight from its content descriptor: [SeekablePdfFd] holds
     * the descriptor, [NotSeekablePdfFd] sends the book to [materialize].
     */
    fun probePdfFd(context: Context, uri: Uri, traceId: String?): PdfFdProbe {
        val descriptor = openDescriptor(context, uri) ?: return NotSeekablePdfFd
        if (!isSeekable(descriptor)) {
            closeQuietly(descriptor)
            return NotSeekablePdfFd
        }
        if (traceId != null) PerformanceTracer.mark(traceId, MetricKind.OpenFd, "bytes=${descriptor.statSize}")
        return SeekablePdfFd(descriptor)
    }

    /**
     * The book as a local file: a file: URI is used in place, other content is copied once into
     * cacheDir/staged (an earlier copy of the same size is reused). [notSeekable] says the
     * content's descriptor could not seek (it is only traced).
     */
    @Suppress("UNUSED_PARAMETER")
    fun materialize(
        context: Context,
        uri: Uri,
        traceId: String?,
        notSeekable: Boolean,
        resolver: (Any?) -> Any?,
    ): MaterializedFile {
        if (uri.scheme == ContentResolver.SCHEME_FILE) {
            val file = File(uri.path ?: throw ReaderException(RemoteFileMissing.INSTANCE, "无效的 file Uri"))
            return MaterializedFile(file, false, file.length(), 0L, true)
        }
        val resolverCr = context.contentResolver
        val size = runCatching {
            resolverCr.openFileDescriptor(uri, "r")?.use { it.statSize }
        }.getOrNull() ?: -1L
        val name = queryDisplayName(context, uri) ?: uri.lastPathSegment ?: "book"
        val extension = name.substringAfterLast('.', "bin").lowercase(Locale.ROOT)
        val dir = File(context.cacheDir, "staged").apply { mkdirs() }
        val target = File(dir, "mat_" + uri.toString().hashCode() + "." + CacheNames.sanitize(8, extension))
        if (target.length() > 0L && (size <= 0L || target.length() == size)) {
            if (traceId != null) PerformanceTracer.mark(traceId, MetricKind.OpenFd, "cache hit notSeekable=$notSeekable")
            return MaterializedFile(target, true, target.length(), 0L, false)
        }
        val tmp = File(dir, target.name + ".tmp")
        val input = resolverCr.openInputStream(uri) ?: throw ReaderException(RemoteFileMissing.INSTANCE, "无法打开: $uri")
        val copied = input.use { i -> FileOutputStream(tmp).use { o -> i.copyTo(o) } }
        if (!tmp.renameTo(target)) {
            tmp.copyTo(target, overwrite = true)
            tmp.delete()
        }
        if (traceId != null) PerformanceTracer.mark(traceId, MetricKind.OpenFd, "copied=$copied notSeekable=$notSeekable")
        return MaterializedFile(target, false, size, copied, false)
    }

    fun materializeFile(context: Context, uri: Uri, traceId: String? = null, resolver: (Any?) -> Any?): File =
        materialize(context, uri, traceId, false, resolver).file

    /** Records in the EPUB's parse report how its bytes were reached (see [MaterializedFile]). */
    internal fun configureEpub(source: EpubSource, isStreaming: Boolean, totalSize: Long, offset: Long, isRandomAccess: Boolean) {
        val d = source.diagnostics
        source.diagnostics = EpubParseReport(
            d.source, d.pageCount, d.spineHrefCount, d.imageEntryCount, d.skippedDocs, d.spineFailReason,
            d.filePath, d.fileLength, d.entryCount, d.sdkInt, d.device, isStreaming, totalSize, offset, isRandomAccess,
        )
    }

    /**
     * Writes the zip entry [entryName] of [uri], decrypted with [password], to [target].
     * @throws WrongPasswordException when the password does not decrypt it
     */
    fun extract(context: Context, uri: Uri, entryName: String, password: String, target: File) {
        val descriptor = openDescriptor(context, uri) ?: throw ReaderException(RemoteFileMissing.INSTANCE, "无法打开: $uri")
        descriptor.use {
            val reader = PreadFileSource(it.fileDescriptor, null)
            val entry = ZipFiles.readZipCentralDirectory(reader, it.statSize).firstOrNull { e -> e.name == entryName }
                ?: throw IllegalStateException("zip 内无此条目: $entryName")
            target.parentFile?.mkdirs()
            val tmp = File(target.parentFile, target.name + ".tmp")
            ZipFiles.openEntryStream(reader, entry, password, null).use { input ->
                FileOutputStream(tmp).use { output -> input.copyTo(output) }
            }
            if (!tmp.renameTo(target)) {
                tmp.copyTo(target, overwrite = true)
                tmp.delete()
            }
        }
    }

    /** The pages under [entryPath] of a local copy [file] of the archive at [uri]. */
    fun openLocalArchiveEntry(file: File, uri: Uri, entryPath: String, password: String?, cacheDir: File): PageSource? {
        val type = detectArchiveType(file)
        if (type == ArchiveFormat.Type.RAR || type == ArchiveFormat.Type.SEVEN_Z) {
            return RarSource("rarsub-$uri-$entryPath", file, cacheDir, entryPath)
        }
        if (type == ArchiveFormat.Type.TAR) {
            return ImagePageSource("tarsub-$uri-$entryPath", file, cacheDir, entryPath)
        }
        return ZipSource(file, cacheDir, "zipsub-$uri-$entryPath", entryPath, password)
    }

    /**
     * A remote book read in place through its library's client ([RemoteLibraries.openFile]):
     * RAR/7z through [openRemoteRarEntry]; PDF books (and RAR/7z that aren't) are downloaded first
     * (their readers take a file or descriptor).
     */
    suspend fun openRemote(
        context: Context,
        uri: Uri,
        name: String,
        password: String?,
        format: String?,
        resolver: (Any?) -> Any?,
        maxSize: Long?,
    ): PageSource? {
        val url = uri.toString()
        val kind = (format ?: name.substringAfterLast('.', "")).uppercase(Locale.ROOT)
        if (kind == "RAR" || kind == "CBR" || kind == "7Z" || kind == "CB7") {
            openRemoteRarEntry(context, url, "", maxSize, "rarrem-")?.let { return it }
        }
        if (kind == "PDF" || kind == "RAR" || kind == "CBR" || kind == "7Z" || kind == "CB7") {
            val file = downloadRemote(resolver, context, maxSize, url)
            return if (kind == "PDF") LocalPdfSource("pdfrem-$url", file, null, password)
            else RarSource("rarrem-$url", file, context.cacheDir)
        }
        val resource = openResource(url)
        val reader = blockReader(resource)
        try {
            return when {
                kind == "EPUB" -> EpubSource("epubrem-$url", null, context.cacheDir, password, resource.size, reader, null, resource)
                kind == "MOBI" || BookFormats.isMobiName(name) ->
                    MobiSource("mobirem-$url", null, context.cacheDir, null, reader, resource, resource.size)
                else -> ZipSource("ziprem-$url", null, resource.size, context.cacheDir, "", password, reader, null, resource)
            }
        } catch (e: Throwable) {
            closeQuietly(resource)
            throw e
        }
    }

    /** The pages under [entryPath] of a remote zip read in place; null when it isn't a zip. */
    suspend fun openRemoteZipEntry(
        context: Context,
        url: String,
        name: String,
        entryPath: String,
        password: String?,
        prefix: String,
        wholeBook: Boolean,
    ): PageSource? {
        if (name.isRar() || name.is7z() || name.isTar()) return null
        val resource = openResource(url)
        val reader = blockReader(resource)
        val entries = runCatching { ZipFiles.readZipCentralDirectory(reader, resource.size) }.getOrNull()
        if (entries.isNullOrEmpty()) {
            closeQuietly(resource)
            return null
        }
        val filter = if (wholeBook) "" else entryPath
        return ZipSource("$prefix$url-$entryPath", null, resource.size, context.cacheDir, filter, password, reader, null, resource)
    }

    /**
     * The pages under [entryPath] of a remote RAR/7z read in place ([RemoteArchiveSource]: the
     * native reader reads it through [CachedByteSource], at most [maxSize] bytes); null when the
     * file is no RAR/7z.
     */
    suspend fun openRemoteRarEntry(context: Context, url: String, entryPath: String, maxSize: Long?, prefix: String): PageSource? {
        val resource = openResource(url)
        val type = runCatching { ArchiveFormat.detect(resource.readBytes(512, 0L)) }.getOrNull()
        if (type != ArchiveFormat.Type.RAR && type != ArchiveFormat.Type.SEVEN_Z) {
            closeQuietly(resource)
            return null
        }
        val size = resource.size
        val source = CachedByteSource(ByteSourceProxy(resource, 0), size, REMOTE_ARCHIVE_CHUNK)
        if (maxSize != null) source.budgetLimit = maxSize
        val id = if (entryPath.isEmpty()) "$prefix$url" else "$prefix$url-$entryPath"
        return RemoteArchiveSource(id, source, size, context.cacheDir, entryPath) { closeQuietly(resource) }
    }

    /**
     * A remote zip's reads through [BlockCachedSource]: the blocks of 512 KiB read last are kept,
     * so the many small reads of its headers cost one request per block.
     */
    private fun blockReader(resource: ReadableResource): DataSource {
        val blocks = BlockCachedSource(ByteSource { count, position -> resource.readBytes(count, position) }, resource.size, REMOTE_CACHE_BLOCKS)
        return DataSource { count, position -> blocks.read(count, position) }
    }

    private const val REMOTE_CACHE_BLOCKS = 8

    /** The window the remote archive's reads are cached in. */
    private const val REMOTE_ARCHIVE_CHUNK = 256 * 1024

    /** A PDF inside a remote zip, staged under cacheDir/staged like a local one. */
    suspend fun openRemoteZipPdf(context: Context, request: ZipEntryRequest, password: String?, maxSize: Long?): PageSource? {
        val url = request.uri.toString()
        val staged = File(File(context.cacheDir, "staged").apply { mkdirs() }, "zippdf_" + (url + request.entryPath).hashCode() + ".pdf")
        if (staged.length() == 0L) {
            val resource = openResource(url)
            resource.use {
                val reader = DataSource { count, position -> it.readBytes(count, position) }
                val entry = ZipFiles.readZipCentralDirectory(reader, it.size).firstOrNull { e -> e.name == request.entryPath }
                    ?: throw ReaderException(RemoteFileMissing.INSTANCE, "zip 内无此条目: ${request.entryPath}")
                if (maxSize != null && entry.size > maxSize) throw ReaderException(EntryLimitError, "文件过大: ${entry.size}")
                if (entry.isEncrypted && password == null) throw ReaderException(NoPasswordError, "加密压缩包需要密码")
                try {
                    ZipFiles.openEntryStream(reader, entry, password, null).use { input ->
                        FileOutputStream(staged).use { output -> input.copyTo(output) }
                    }
                } catch (e: WrongPasswordException) {
                    staged.delete()
                    throw ReaderException(WrongPasswordError, "密码错误", e)
                } catch (e: Throwable) {
                    staged.delete()
                    throw e
                }
            }
        }
        return LocalPdfSource("zippdf-" + request.entryPath, staged, password = password)
    }

    /**
     * Downloads a remote book into cacheDir/remote_books (named after the URL's last segment);
     * a book over [maxSize] bytes is refused.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun downloadRemote(resolver: (Any?) -> Any?, context: Context, maxSize: Long?, url: String): File {
        val resource = openResource(url)
        resource.use {
            if (maxSize != null && it.size > maxSize) throw ReaderException(EntryLimitError, "文件过大: ${it.size}")
            val dir = File(context.cacheDir, "remote_books").apply { mkdirs() }
            val fileName = CacheNames.sanitize(120, url.substringAfterLast('/', url)).ifEmpty { "book_" + url.hashCode() }
            val target = File(dir, fileName)
            if (target.length() > 0L && target.length() == it.size) return target
            val tmp = File(dir, "$fileName.tmp")
            it.openStream().use { input -> FileOutputStream(tmp).use { output -> input.copyTo(output) } }
            if (!tmp.renameTo(target)) {
                tmp.copyTo(target, overwrite = true)
                tmp.delete()
            }
            return target
        }
    }

    private suspend fun openResource(url: String): ReadableResource =
        RemoteLibraries.openFile(url)
            ?: throw ReaderException(RemoteFileMissing.INSTANCE, "远端文件不存在: $url")

    private fun zipEntries(file: File): List<ArchiveEntry> = runCatching {
        PreadFileSource(file).use { ZipFiles.readZipCentralDirectory(it, file.length()) }
    }.getOrDefault(emptyList())

    private fun openDescriptor(context: Context, uri: Uri): ParcelFileDescriptor? =
        runCatching { context.contentResolver.openFileDescriptor(uri, "r") }.getOrNull()

    /** As openDocument's probes: a positive size and a descriptor that seeks to where it stands. */
    private fun isSeekable(descriptor: ParcelFileDescriptor): Boolean = descriptor.statSize > 0L && runCatching {
        val position = Os.lseek(descriptor.fileDescriptor, 0L, OsConstants.SEEK_CUR)
        Os.lseek(descriptor.fileDescriptor, position, OsConstants.SEEK_SET)
        true
    }.getOrDefault(false)

    private fun readHead(descriptor: ParcelFileDescriptor, count: Int): ByteArray {
        val buffer = ByteArray(count)
        val read = Os.pread(descriptor.fileDescriptor, buffer, 0, count, 0L)
        return buffer.copyOf(maxOf(read, 0))
    }

    private fun head(file: RandomAccessFile, count: Int): ByteArray {
        val buffer = ByteArray(minOf(count.toLong(), file.length()).toInt())
        file.readFully(buffer)
        return buffer
    }

    private fun startsWith(file: File, prefix: ByteArray): Boolean = runCatching {
        RandomAccessFile(file, "r").use { head(it, prefix.size).contentEquals(prefix) }
    }.getOrDefault(false)

    private fun closeQuietly(closeable: java.io.Closeable) {
        try {
            closeable.close()
        } catch (ignored: Throwable) {
        }
    }
}

/** An archive kind told by its signature. */
object ArchiveFormat {
    enum class Type { RAR, SEVEN_Z, TAR }

    private val RAR = byteArrayOf(0x52, 0x61, 0x72, 0x21, 0x1A, 0x07)
    private val SEVEN_Z = byteArrayOf(0x37, 0x7A, 0xBC.toByte(), 0xAF.toByte(), 0x27, 0x1C)

    /** RAR ("Rar!"), 7z, or a POSIX tar ("ustar" at 257); null for anything else. */
    fun detect(head: ByteArray): Type? = when {
        head.size >= 6 && head.copyOf(6).contentEquals(RAR) -> Type.RAR
        head.size >= 6 && head.copyOf(6).contentEquals(SEVEN_Z) -> Type.SEVEN_Z
        head.size >= 262 && String(head, 257, 5, Charsets.ISO_8859_1) == "ustar" -> Type.TAR
        else -> null
    }
}

/**
 * A book copied (or not) to a local [file]; the other four go into an EPUB's parse report
 * (cacheHit, srcSize, copied, skippedCopy): an earlier copy reused, the content's size (-1
 * unknown), the bytes copied, and true when the book is read in place.
 */
class MaterializedFile(
    @JvmField val file: File,
    @JvmField val isStreaming: Boolean,
    @JvmField val totalSize: Long,
    @JvmField val offset: Long,
    @JvmField val isRandomAccess: Boolean,
)

/** [ArchiveCrypto.probePdfFd]'s answer. */
sealed interface PdfFdProbe

class SeekablePdfFd(@JvmField val descriptor: ParcelFileDescriptor) : PdfFdProbe

data object NotSeekablePdfFd : PdfFdProbe

/** Files of a cache folder, looked up by a name that came from elsewhere (a URL's last segment). */
object SafeFiles {
    /** [dir]/[name] when it is a file there; null for names that would leave [dir]. */
    fun childIfExists(dir: File, name: String): File? {
        if (name.isBlank() || name == "." || name == ".." || name.contains('/') || name.contains('\\')) return null
        return File(dir, name).takeIf { it.isFile }
    }
}

/** The remote-book copies of a cache folder, oldest used first out (as the cache cleanup sorts them). */
class BookCacheIndex private constructor(private val dir: File) {
    /** Marks a copy as just used. */
    fun touch(file: File) {
        if (file.parentFile == dir) file.setLastModified(System.currentTimeMillis())
    }

    companion object {
        fun forDir(cacheDir: File): BookCacheIndex = BookCacheIndex(File(cacheDir, "remote_books"))
    }
}

/** The zip's entries by name (UriZipReader's second lazy). */
@Suppress("UNCHECKED_CAST")
val UriZipReader.zipEntriesByName: Map<String, java.util.zip.ZipEntry>
    get() = zipStreams.value as Map<String, java.util.zip.ZipEntry>
