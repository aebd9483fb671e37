/*
 * Turns a load request into a PageSource by dispatching on its kind. Folder and online requests
 * are handed straight to their sources. File requests go through remote handling (OPDS, Komga,
 * generic), then readers that work on a seekable content descriptor without copying (MOBI, RAR,
 * ZIP, EPUB, PDF), and finally a materialized local file whose content picks the reader. Zip and
 * archive entry requests follow the same remote, descriptor, then materialize order, and single
 * PDFs inside zips are copied into the cache's "staged" folder first. When tracing is on, a trace
 * keyed "pdf-<uri>" is begun for local files and abandoned once the result will not be a PDF.
 */
package unnamed

import android.content.Context
import android.os.ParcelFileDescriptor
import android.system.Os
import android.system.OsConstants
import android.util.Log
import com.brabenia.reader.app.online.OnlineDocument
import com.brabenia.reader.app.online.OnlineDownloadManager
import com.brabenia.reader.app.online.OnlineSources
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import unnamed.ArchivePageSource as RarSource
import unnamed.BookFormats as MobiNames
import unnamed.EpubDocument as EpubSource
import unnamed.IgnoredErrorKind as SourceUnavailableError
import unnamed.ImagePageSource as LocalFolderSource
import unnamed.LoadErrorKind as NoPagesError
import unnamed.MetricKind as TraceStage
import unnamed.MobiDocument as MobiSource
import unnamed.PageSource
import unnamed.PdfRendererSource as LocalPdfSource
import unnamed.PerformanceTracer as OpenTrace
import unnamed.PreadFileSource as FdReader
import unnamed.ReaderException
import unnamed.RemoteFileMissing.INSTANCE as NotFoundError
import unnamed.UriRequest as FileRequest
import unnamed.ZipPageSource as ZipSource
import unnamed.statics.ErrorLog as Logs

/**
 * This chooses a PageSource by request type. Folders and files with remote URLs are opened
 * over the network, and everything else is opened locally.
 */
internal suspend fun openDocument(
    request: LoadRequest,
    context: Context,
    password: String?,
    resolver: (Any?) -> Any?,
    maxSize: Long?,
    traceEnabled: Boolean,
): PageSource? {
    return when (request) {
        is FolderRequest -> {
            val uri = request.uri
            val text = uri.toString()
            // Only the folder URI's text decides the branch, and the key prefix differs
            // ("remfolder-" versus "folder-") so the two kinds of folder source never share a key
            // for the same URI.
            if (RemoteLibraries.isRemoteUrl(text)) {
                RemoteFolderSource(context, "remfolder-$uri", uri.toString())
            } else {
                LocalFolderSource(context, uri, "folder-$uri")
            }
        }
        is OnlineRequest -> {
            // An unknown or deleted source id fails at once with NotFoundError rather than
            // returning null.
            val bookSource = OnlineSources.get(context, request.sourceId) ?: throw ReaderException(
                NotFoundError,
                "图源不存在或已删除"
            )
            // Pages already stored by OnlineDownloadManager for this book and chapter are passed
            // to OnlineDocument.open along with the chapter URL; for bookId "b1" and chapter 3 the
            // key is "online-b1-3".
            val list = OnlineDownloadManager.localPagesFor(context, request.bookId, request.chapterIndex)
            val key = "online-" + request.bookId + "-" + request.chapterIndex
            OnlineDocument.open(context, bookSource, key, request.chapterUrl, request.extras, list)
        }
        is FileRequest -> openFileRequest(request, context, password, resolver, maxSize, traceEnabled)
        is ZipEntryRequest -> openZipEntryRequest(request, context, password, maxSize)
        is ArchiveEntryRequest -> openArchiveEntryRequest(request, context, password, resolver, maxSize)
    }
}

private suspend fun openFileRequest(
    request: FileRequest,
    context: Context,
    password: String?,
    resolver: (Any?) -> Any?,
    maxSize: Long?,
    traceEnabled: Boolean,
): PageSource? {
    val uri = request.uri
    val format = request.format
    val isPdf = format == "PDF"
    val isMobi = format == "MOBI"
    val isEpub = format == "EPUB"
    // Every remote path below either returns or throws, so remote URLs never reach the local
    // descriptor or materialize code.
    if (RemoteLibraries.isRemoteUrl(uri.toString())) {
        var isPdfLink = false
        // For opds links, a PDF link skips the feed attempt; a non-PDF link that openFeed cannot
        // open (null) falls through to openRemote with the request's own format.
        if (uri.scheme.equals("opds", ignoreCase = true)) {
            isPdfLink = OpdsResolver.isPdfLink(context, uri)
            if (!isPdfLink) {
                val feedDocument = OpdsResolver.openFeed(context, uri)
                if (feedDocument != null) {
                    return feedDocument
                }
            }
        }
        // Any scheme other than komga ends here, with the format forced to "PDF" when the OPDS
        // check found a PDF link.
        if (!uri.scheme.equals("komga", ignoreCase = true)) {
            return ArchiveCrypto.openRemote(
                context,
                uri,
                request.name,
                password,
                if (!isPdfLink) format else "PDF",
                resolver,
                maxSize
            )
        }
        // Komga: try the original file first, fall back to the page-by-page API
        val komgaFormat = if (format == "PDF" || format == "EPUB") format else KomgaClient.detectFormat(context, uri)
        // komgaFormat keeps a requested PDF or EPUB and otherwise comes from detectFormat; when it
        // is null, the original-file attempt is skipped and only the page API is tried.
        if (komgaFormat != null) {
            try {
                return ArchiveCrypto.openRemote(context, uri, request.name, password, komgaFormat, resolver, maxSize)
            } catch (e: ReaderException) {
                // Only the NotFoundError and SourceUnavailableError kinds are logged and fall
                // through to the page API; any other ReaderException propagates unchanged.
                if (e.error != NotFoundError && e.error != SourceUnavailableError) {
                    throw e
                }
                Logs.logWithMessage(
                    "Komga 原文件链不可用（端点全败/无 Range），回落逐页 API: ",
                    e.message,
                    "DocumentFactory"
                )
            }
        }
        // A null from the page API becomes a NoPagesError instead of a null result.
        return KomgaClient.openPages(context, uri)
            ?: throw ReaderException(NoPagesError, "Komga 章节没有可读取的页面")
    }

    // The trace is begun for every local file when tracing is on and is abandoned just below
    // unless the request or the resolved name looks like a PDF.
    val traceKey = "pdf-$uri"
    if (traceEnabled) {
        OpenTrace.begin(traceKey)
    }
    // The name falls back from the provider's display name to the URI's last path segment and then
    // to the name in the request.
    val name = ArchiveCrypto.queryDisplayName(context, uri) ?: uri.lastPathSegment ?: request.name
    // substringAfterLast with a "" default makes "Book.PDF" yield "PDF" (a match, ignoring case),
    // while a name with no dot yields "" and no match.
    val looksLikePdf = isPdf || name.substringAfterLast('.', "").equals("pdf", ignoreCase = true)
    if (traceEnabled && looksLikePdf) {
        OpenTrace.mark(traceKey, TraceStage.ResolveUri, "scheme=" + (uri.scheme ?: "unknown"))
    } else if (traceEnabled) {
        OpenTrace.abandon(traceKey)
    }
    // file-scheme URIs skip the descriptor-based MOBI and EPUB readers and the PDF probe, though
    // they still reach the RAR and ZIP descriptor attempts.
    val isFileScheme = uri.scheme == "file"

    // MOBI read straight from a seekable content descriptor
    var mobiSource: MobiSource? = null
    if (!isFileScheme && (isMobi || MobiNames.isMobiName(name))) {
        val descriptor: ParcelFileDescriptor? =
            runCatching { context.contentResolver.openFileDescriptor(uri, "r") }.getOrNull()
        if (descriptor != null) {
            val seekable = runCatching {
                // A statSize of zero or less, which ParcelFileDescriptor reports as -1 for
                // non-regular files, counts as not seekable.
                if (descriptor.statSize > 0L) {
                    try {
                        // Seeking to the current offset and back tests random access without
                        // moving the offset; pipe-like descriptors throw here and are treated as
                        // not seekable.
                        val position = Os.lseek(descriptor.fileDescriptor, 0L, OsConstants.SEEK_CUR)
                        Os.lseek(descriptor.fileDescriptor, position, OsConstants.SEEK_SET)
                        true
                    } catch (e: Exception) {
                        Log.d("SafSource", "源不可随机访问: " + e.message)
                        false
                    }
                } else {
                    false
                }
            }.getOrDefault(false)
            // A seekable descriptor is handed to MobiSource; if construction throws, it is closed
            // before rethrowing, and a descriptor that is not seekable is closed at once, so none
            // stays open on these paths.
            if (seekable) {
                try {
                    mobiSource = MobiSource("mobifd-$uri", null, context.cacheDir, descriptor)
                } catch (e: Throwable) {
                    try {
                        descriptor.close()
                    } catch (ignored: Throwable) {
                    }
                    throw e
                }
            } else {
                try {
                    descriptor.close()
                } catch (ignored: Throwable) {
                }
            }
        }
    }
    if (mobiSource != null) {
        return mobiSource
    }

    // An empty entry path asks for the whole archive; null means the descriptor route did not
    // apply, and the code moves on.
    val rarSource = ArchiveCrypto.openRarFd(context, uri, "")
    if (rarSource != null) {
        return rarSource
    }
    // EPUB containers are zip files, so this check keeps a requested or .epub-named file away from
    // openZipFd and sends it to the EPUB descriptor path instead.
    if (!isEpub && name.substringAfterLast('.', "").lowercase(Locale.ROOT) != "epub") {
        val zipSource = ArchiveCrypto.openZipFd(context, uri, "zipfd-", "", password)
        if (zipSource != null) {
            return zipSource
        }
    } else {
        // EPUB read straight from a seekable content descriptor
        var epubSource: EpubSource? = null
        if (!isFileScheme) {
            val descriptor: ParcelFileDescriptor? =
                runCatching { context.contentResolver.openFileDescriptor(uri, "r") }.getOrNull()
            if (descriptor != null) {
                // statSize is read once and used both to locate the zip central directory and as
                // the EPUB's total size.
                val statSize = descriptor.statSize
                val seekable = runCatching {
                    if (statSize > 0L) {
                        try {
                            val position = Os.lseek(descriptor.fileDescriptor, 0L, OsConstants.SEEK_CUR)
                            Os.lseek(descriptor.fileDescriptor, position, OsConstants.SEEK_SET)
                            true
                        } catch (e: Exception) {
                            Log.d("SafSource", "源不可随机访问: " + e.message)
                            false
                        }
                    } else {
                        false
                    }
                }.getOrDefault(false)
                if (!seekable) {
                    try {
                        descriptor.close()
                    } catch (ignored: Throwable) {
                    }
                } else {
                    val reader = FdReader(descriptor.fileDescriptor, null)
                    // A central directory that fails to parse or lists no entries means the
                    // descriptor is closed and the file falls through to the PDF probe and
                    // materialize.
                    val entries = runCatching { ZipFiles.readZipCentralDirectory(reader, statSize) }.getOrNull()
                    if (entries != null && entries.isNotEmpty()) {
                        try {
                            val source = EpubSource(
                                "epubfd-$uri",
                                null,
                                context.cacheDir,
                                password,
                                statSize,
                                reader,
                                descriptor
                            )
                            // Compared with the materialized call below, this marks the source as
                            // not streaming, sized statSize, starting at offset 0 and randomly
                            // accessible.
                            ArchiveCrypto.configureEpub(source, false, statSize, 0L, true)
                            epubSource = source
                        } catch (e: Throwable) {
                            try {
                                descriptor.close()
                            } catch (ignored: Throwable) {
                            }
                            throw e
                        }
                    } else {
                        try {
                            descriptor.close()
                        } catch (ignored: Throwable) {
                        }
                    }
                }
            }
        }
        if (epubSource != null) {
            return epubSource
        }
    }

    // traceId is non-null only for PDF-like input with tracing on, so the probe, materialize and
    // PDF source report to the trace only in that case.
    val traceId = if (traceEnabled && looksLikePdf) traceKey else null
    // notSeekable becomes true only when the probe reports NotSeekablePdfFd, and is passed to
    // materialize.
    var notSeekable = false
    if (looksLikePdf && !isFileScheme) {
        when (val probe = ArchiveCrypto.probePdfFd(context, uri, traceId)) {
            is SeekablePdfFd -> try {
                return LocalPdfSource(traceKey, probe.descriptor, traceId, password)
            } catch (e: IllegalArgumentException) {
                Logs.logWithMessage("PdfRenderer 拒绝 seekable FD，回退 materialize: ", e.message, "DocumentFactory")
                try {
                    probe.descriptor.close()
                } catch (ignored: Throwable) {
                }
                if (traceId != null) {
                    OpenTrace.begin(traceId)
                }
            }
            NotSeekablePdfFd -> notSeekable = true
        }
    }

    // A failure here marks the trace Failed with the exception's simple class name, for example
    // "stage=materialize error=IOException", and is rethrown.
    val materialized: MaterializedFile = try {
        ArchiveCrypto.materialize(context, request.uri, traceId, notSeekable, resolver)
    } catch (e: Throwable) {
        if (traceId != null) {
            OpenTrace.mark(traceId, TraceStage.Failed, "stage=materialize error=" + e.javaClass.simpleName)
        }
        throw e
    }
    val file = materialized.file
    // From here the type comes from the materialized file's content; RAR and 7z both go to
    // RarSource.
    val archiveType = ArchiveCrypto.detectArchiveType(file)
    if (archiveType == ArchiveFormat.Type.RAR || archiveType == ArchiveFormat.Type.SEVEN_Z) {
        if (traceEnabled) {
            OpenTrace.abandon(traceKey)
        }
        return RarSource("rar-$uri", file, context.cacheDir)
    }
    if (archiveType == ArchiveFormat.Type.TAR) {
        if (traceEnabled) {
            OpenTrace.abandon(traceKey)
        }
        return LocalFolderSource("tar-$uri", file, context.cacheDir, "")
    }
    val extension = file.extension.lowercase(Locale.ROOT)
    // PDF wins over MOBI and EPUB and is chosen by the requested format, the file extension or the
    // content; the trace is not abandoned because LocalPdfSource receives traceId.
    if (isPdf || extension == "pdf" || ArchiveCrypto.isPdfFile(file)) {
        return LocalPdfSource(traceKey, file, traceId, password)
    }
    if (isMobi || MobiNames.isMobiName(file.name) || ArchiveCrypto.isMobiFile(file)) {
        if (traceEnabled) {
            OpenTrace.abandon(traceKey)
        }
        return MobiSource("mobi-$uri", file, context.cacheDir)
    }
    if (isEpub ||
        file.name.substringAfterLast('.', "").lowercase(Locale.ROOT) == "epub" ||
        ArchiveCrypto.isEpubFile(file)
    ) {
        if (traceEnabled) {
            OpenTrace.abandon(traceKey)
        }
        val epubSource = EpubSource("epub-$uri", file, context.cacheDir, password)
        ArchiveCrypto.configureEpub(
            epubSource,
            materialized.isStreaming,
            materialized.totalSize,
            materialized.offset,
            materialized.isRandomAccess
        )
        return epubSource
    }
    // Nothing past this point is traced: the PDF found inside a zip is opened without a traceId.
    if (traceEnabled) {
        OpenTrace.abandon(traceKey)
    }
    // A zip holding a PDF is unpacked into the staging folder and opened as PDF
    val pdfEntry = ArchiveCrypto.findSinglePdfEntry(file)
    // A null entry means the zip is not treated as a PDF wrapper and is opened as a page archive
    // below.
    if (pdfEntry != null) {
        val stagedDir = File(context.cacheDir, "staged")
        stagedDir.mkdirs()
        // The name hashes URI, entry name and archive length together, so a different-sized
        // archive at the same URI stages to a different file.
        val stagedPdf = File(
            stagedDir,
            "zipimp_" + (request.uri.toString() + pdfEntry + file.length()).hashCode() + ".pdf"
        )
        // The staged PDF is rewritten on every open along this path, with no reuse check.
        val zipFile: ZipFile = ZipFiles.open(file)
        zipFile.use { zip ->
            zip.getInputStream(zip.getEntry(pdfEntry)).use { input ->
                FileOutputStream(stagedPdf).use { output ->
                    input.copyTo(output)
                }
            }
        }
        return LocalPdfSource("zippdf-$pdfEntry", stagedPdf, password = password)
    }
    // Every materialized file that matched no earlier check is opened as a zip with an empty entry
    // path.
    return ZipSource(file, context.cacheDir, "zip-$uri", "", password)
}

/**
 * Always yields a PDF source: the named zip entry is extracted into the cache's "staged" folder,
 * and remote URIs are delegated to openRemoteZipPdf.
 */
private suspend fun openZipEntryRequest(
    request: ZipEntryRequest,
    context: Context,
    password: String?,
    maxSize: Long?,
): PageSource? {
    if (RemoteLibraries.isRemoteUrl(request.uri.toString())) {
        return ArchiveCrypto.openRemoteZipPdf(context, request, password, maxSize)
    }
    val cacheFile: java.io.File = java.io.File(context.cacheDir, "staged")
    cacheFile.mkdirs()
    val string: String = request.uri.toString() +
          request.entryName
    val i = string.hashCode()
    // The name hashes URI plus entry name only, so later opens of the same entry find the same
    // staged file and can reuse it.
    val cacheFile2: java.io.File = cacheFile.resolve("zippdf_" + i + ".pdf")
    val zipReader: UriZipReader = UriZipReader(context, request.uri)
    zipReader.use {
        // A missing entry or one with unknown size gives -1, so any non-empty staged copy is
        // reused; for a 2048-byte entry, a 2048-byte copy is reused and a 1000-byte copy is
        // extracted again.
        val element: ZipEntry? = zipReader.zipEntriesByName[request.entryName]
        val size: Long = element?.size ?: -1
        // Reuse the staged copy when it is non-empty and its size matches (or is unknown)
        val reusable = cacheFile2.exists() && cacheFile2.length() != 0L &&
            (size <= 0 || cacheFile2.length() == size)
        if (!reusable) {
            // When isAnimated() is false the entry is extracted directly; otherwise a password is
            // required, and a missing one fails with NoPasswordError before any extraction.
            if (!zipReader.isAnimated()) {
                zipReader.extractEntry(cacheFile2, request.entryName)
            } else if (password == null) {
                throw ReaderException(
                    NoPasswordError,
                    "加密压缩包需要密码"
                )
            } else {
                try {
                    ArchiveCrypto.extract(
                        context,
                        request.uri,
                        request.entryName,
                        password,
                        cacheFile2
                    )
                } catch (e: WrongPasswordException) {
                    // WrongPasswordException is wrapped as WrongPasswordError, keeping the
                    // original as cause.
                    throw ReaderException(WrongPasswordError, "密码错误", e)
                }
            }
        }
    }
    // The zip reader is already closed here, and the source reads only the staged file.
    val localPdfSource: LocalPdfSource = LocalPdfSource(
        "zippdf-" + request.entryName, cacheFile2,
        password = password
    )
    return localPdfSource
}

/**
 * Opens one entry path inside an archive, trying in order a cached local copy, ranged remote zip
 * and RAR readers, a full download, then for local URIs the RAR and ZIP descriptor readers and
 * finally a materialized file.
 */
private suspend fun openArchiveEntryRequest(
    request: ArchiveEntryRequest,
    context: Context,
    password: String?,
    resolver: (Any?) -> Any?,
    maxSize: Long?,
): PageSource? {
    val uri = request.uri
    val entryPath = request.entryPath
    if (RemoteLibraries.isRemoteUrl(uri.toString())) {
        val url = uri.toString()
        // The part after the last slash names the cached copy; for ".../x/book.cbz" that is
        // "book.cbz", and a URL with no slash is used whole.
        val fileName = url.substringAfterLast('/', url)
        // Look for an already downloaded copy before going to the network
        var cached: File? = null
        // cached_chapters in filesDir is checked before remote_books in cacheDir, and empty files
        // in either are ignored.
        if (!fileName.isBlank()) {
            cached = SafeFiles.childIfExists(File(context.filesDir, "cached_chapters"), fileName)
                ?.takeIf { it.length() > 0L }
            if (cached == null) {
                cached = SafeFiles.childIfExists(File(context.cacheDir, "remote_books"), fileName)
                    ?.takeIf { it.length() > 0L }
                if (cached != null) {
                    try {
                        // Only a hit in remote_books is touched in BookCacheIndex, and a failure
                        // of that bookkeeping does not stop the open.
                        BookCacheIndex.forDir(context.cacheDir).touch(cached)
                    } catch (ignored: Throwable) {
                    }
                }
            }
        }
        if (cached != null) {
            return ArchiveCrypto.openLocalArchiveEntry(cached, uri, entryPath, password, context.cacheDir)
        }
        // Null from the ranged zip or RAR reader means that route did not apply, and the next one
        // is tried.
        val zipDocument = ArchiveCrypto.openRemoteZipEntry(
            context,
            url,
            url.substringAfterLast('/', url),
            request.entryPath,
            password,
            "zipremsub-",
            false
        )
        if (zipDocument != null) {
            return zipDocument
        }
        val rarDocument = ArchiveCrypto.openRemoteRarEntry(context, url, request.entryPath, maxSize, "rarremsub-")
        if (rarDocument != null) {
            return rarDocument
        }
        // As the last remote option the whole archive is downloaded, subject to maxSize, and
        // opened locally.
        val downloaded = ArchiveCrypto.downloadRemote(resolver, context, maxSize, url)
        return ArchiveCrypto.openLocalArchiveEntry(downloaded, request.uri, request.entryPath, password, context.cacheDir)
    }
    // Local URIs try descriptor readers first, so archives they handle are opened without copying.
    val rarSource = ArchiveCrypto.openRarFd(context, uri, entryPath)
    if (rarSource != null) {
        return rarSource
    }
    val zipSource = ArchiveCrypto.openZipFd(context, uri, "zipfdsub-", entryPath, password)
    if (zipSource != null) {
        return zipSource
    }
    val file = ArchiveCrypto.materializeFile(context, uri, resolver = resolver)
    val archiveType = ArchiveCrypto.detectArchiveType(file)
    // Content sniffing of the materialized file picks the reader, and each key joins URI and entry
    // path, so different entries of one archive get distinct keys.
    if (archiveType == ArchiveFormat.Type.RAR || archiveType == ArchiveFormat.Type.SEVEN_Z) {
        return RarSource(
            "rarsub-" + request.uri + "-" + request.entryPath,
            file, context.cacheDir, request.entryPath
        )
    }
    if (archiveType == ArchiveFormat.Type.TAR) {
        val archiveSubSource: LocalFolderSource = LocalFolderSource(
            "tarsub-" + request.uri + "-" + request.entryPath,
            file, context.cacheDir, request.entryPath
        )
        return archiveSubSource
    }
    // Any type not detected as RAR, 7z or TAR is opened as a zip at the entry path.
    return ZipSource(
        file, context.cacheDir,
        "zipsub-" + request.uri + "-" + request.entryPath,
        request.entryPath, password
    )
}
