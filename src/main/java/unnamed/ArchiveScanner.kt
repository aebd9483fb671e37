/*
 * Turns archive listings and folder listings into chapter rows for a book, and keeps child books
 * in step with what a scan found. readArchiveEntries gives a flat list of entry names for each
 * volume. buildEntryList, findPdfEntries and buildDirectoryEntries reduce those names to
 * image-folder and PDF chapters, and scanArchives applies them to each volume according to the
 * split mode, collecting zip volumes without PDFs as child books. saveChapterList carries reading
 * progress over to the re-sorted list, replaceEntries swaps the stored rows, and syncBooks upserts
 * child books and deletes children this call did not touch. Folder listings go through
 * classifyEntries and detectChapterType instead.
 */
package unnamed

import unnamed.BookFormats
import unnamed.BookFormats as ArchiveNames
import unnamed.ImageFileChecker as ImageFiles
import unnamed.NaturalOrderComparator.INSTANCE as NaturalComparator
import unnamed.ReaderException
import android.content.Context
import android.net.Uri
import android.system.Os
import android.util.Log
import androidx.room.withTransaction
import com.brabenia.reader.database.AppDatabase
import com.brabenia.reader.nativ.NativeReaderBridge.INSTANCE as NativeReaderBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext
import java.io.FileInputStream
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * Scans archive volumes and folders into chapter entries and child books.
 */
object ArchiveScanner {

    val cache = ConcurrentHashMap<String, Any>()
    val semaphore = Semaphore(8)

    /**
     * Builds chapter entries from one archive's listing: loose images become one unnamed chapter,
     * images split across first-level folders become one chapter per folder, and top-level PDFs
     * each become a chapter. Example: Vol1/a/1.jpg, Vol1/b/2.jpg and Vol1/x.pdf share the root
     * Vol1 and have no image directly under it, so they yield a (Vol1/a/), b (Vol1/b/) and x.pdf
     * (entry Vol1/x.pdf), sorted by title in natural order.
     */
    fun buildEntryList(entries: List<ScanEntry>): List<EntryChapter> {
        val pdfEntries = findPdfEntries(entries)
        val imageEntries = entries.filter { !it.isDirectory && ImageFiles.isImageFileName(it.name) }
        // An image with no slash sits at the archive root, and that blocks the per-folder split
        // below.
        val hasRootImages = imageEntries.any { !it.name.contains('/') }

        val roots = imageEntries.mapNotNull {
            val root = it.name.substringBefore('/', "")
            root.takeIf { r -> r.isNotBlank() }
        }.distinct()
        // Only when all nested images share one top-level folder is it treated as a wrapper and
        // stripped; with two or more roots, the roots themselves become the split folders.
        val commonRoot = roots.singleOrNull()

        val imageRelativePaths = imageEntries.map { entry ->
            if (commonRoot != null) entry.name.removePrefix("$commonRoot/") else entry.name
        }

        // Split into first-level folders only when no image sits directly at the (common) root
        val firstLevelDirs = if (!hasRootImages && !imageRelativePaths.any { !it.contains('/') }) {
            imageRelativePaths
                .mapNotNull {
                    val dir = it.substringBefore('/', "")
                    dir.takeIf { d -> d.isNotBlank() }
                }
                .distinct()
                .sortedWith { x, y -> NaturalComparator.compare(x, y) }
        } else emptyList()

        val tempList = mutableListOf<EntryChapter>()

        // The empty title and entry name stand for the whole archive; scanArchives puts the volume
        // title in place of the empty title.
        if (imageEntries.isNotEmpty() && firstLevelDirs.isEmpty()) {
            tempList.add(EntryChapter("", "", "ARCHIVE_DIR"))
        }

        firstLevelDirs.forEach { dir ->
            val path = listOfNotNull(commonRoot, dir).joinToString("/") + "/"
            tempList.add(EntryChapter(dir, path, "ARCHIVE_DIR"))
        }
        pdfEntries.forEach { tempList.add(EntryChapter(it.title, it.entry.name, "ARCHIVE_PDF")) }
        // PDF titles and folder names are sorted together, so PDFs fall between folders by name.
        return tempList.toList().sortedWith { x, y -> NaturalComparator.compare(x.title, y.title) }
    }

    /**
     * Classifies the children of a folder: subfolders become IMAGE_DIR; PDF, MOBI and EPUB files
     * get their own types; zip, cbz, rar, 7z and tar files become ARCHIVE_DIR titled without the
     * extension, e.g. Vol 01.cbz gives Vol 01. The checks run in that order and the first match
     * wins; other files, images included, add nothing in the loop.
     */
    fun classifyEntries(entries: List<FolderEntry>, entryTitle: String, entryUri: String): List<ChapterEntry> {
        val results = mutableListOf<ChapterEntry>()
        // Hidden names and the __MACOSX folder are dropped before classification and before the
        // image fallback.
        val validEntries = entries.filter { entry ->
            entry.name != null &&
                    !entry.name!!.startsWith(".") &&
                    entry.name != "__MACOSX"
        }

        for (entryItem in validEntries) {
            val entryName = entryItem.name ?: continue
            if (entryItem.isDirectory) {
                results.add(ChapterEntry(entryName, entryItem.uri, "", type = "IMAGE_DIR", rawName = entryName))
                continue
            }

            if (entryName.substringAfterLast('.', "").lowercase(Locale.ROOT) == "pdf") {
                results.add(ChapterEntry(entryName, entryItem.uri, "", type = "PDF", rawName = entryName))
                continue
            }

            if (ArchiveNames.isMobiName(entryName)) {
                results.add(ChapterEntry(entryName, entryItem.uri, "", type = "MOBI", rawName = entryName))
                continue
            }

            if (entryName.substringAfterLast('.', "").lowercase(Locale.ROOT) == "epub") {
                results.add(ChapterEntry(entryName, entryItem.uri, "", type = "EPUB", rawName = entryName))
                continue
            }

            val ext = entryName.substringAfterLast('.', "").lowercase(Locale.ROOT)
            if (ext == "zip" || ext == "cbz" || entryName.isRar() || entryName.is7z() || entryName.isTar()) {
                val dirName = entryName.substringBeforeLast('.', entryName)
                results.add(ChapterEntry(dirName, entryItem.uri, "", type = "ARCHIVE_DIR", rawName = entryName))
                continue
            }
        }

        // Fallback for a folder holding only loose images: the folder itself becomes one IMAGE_DIR
        // chapter. Once any subfolder or book file has been classified, loose images beside it
        // produce no chapter.
        if (results.isEmpty() && validEntries.isNotEmpty()) {
            val hasImages = validEntries.any { !it.isDirectory && ImageFiles.isImageFileName(it.name ?: "") }
            if (hasImages) {
                results.add(ChapterEntry(entryTitle, entryUri, "", type = "IMAGE_DIR", rawName = entryTitle))
            }
        }
        return results
    }

    /**
     * Returns PDFs at one level only: the archive root, or, when every non-ignored file lies under
     * the same single top-level folder, the files directly inside that folder. Deeper PDFs are
     * never returned. Example: Book/a.pdf and Book/img/1.jpg give the root Book and return a.pdf;
     * adding a root file readme.txt makes the archive root the scope instead.
     */
    fun findPdfEntries(entries: List<ScanEntry>): List<PdfEntry> {
        val filtered = entries.filter {
            !it.isDirectory && !isIgnored(it.name)
        }

        // An empty filtered list or any root-level file leaves singleRoot null, and two different
        // top-level folders also give null through singleOrNull.
        val singleRoot = if (filtered.isNotEmpty() && filtered.all { it.name.contains('/') }) {
            filtered
                .map { it.name.substringBefore('/', it.name) }
                .distinct()
                .singleOrNull()
        } else {
            null
        }

        val scoped = if (singleRoot == null) {
            entries.filter { !it.isDirectory && !it.name.contains('/') }
        } else {
            entries.filter { !it.isDirectory && it.name.startsWith("$singleRoot/") && !it.name.removePrefix("$singleRoot/").contains('/') }
        }

        // Titles are the last path segment, so Book/a.pdf is titled a.pdf; the pdf extension is
        // matched without regard to case.
        return scoped
            .filter { !isIgnored(it.name) && it.name.substringAfterLast('.', "").lowercase(Locale.ROOT) == "pdf" }
            .sortedWith { x, y -> NaturalComparator.compare(x.name, y.name) }
            .map { PdfEntry(it, it.name.substringAfterLast('/', it.name)) }
    }

    /**
     * True for anything under a top-level __MACOSX folder or with any path segment that starts
     * with a dot, e.g. a/.cache/x.pdf.
     */
    fun isIgnored(path: String): Boolean {
        if (path.substringBefore('/', path) == "__MACOSX") return true
        return path.split('/').any { it.startsWith(".") }
    }

    /**
     * Decides how a dropped folder is treated, in order of precedence: any image file makes it an
     * image chapter; otherwise any book file or any subfolder makes it a sub-book; a folder with
     * neither is dropped.
     */
    fun detectChapterType(entries: List<FolderEntry>): DropStatus {
        val validEntries = entries.filter {
            it.name != null && !it.name!!.startsWith(".") && it.name != "__MACOSX"
        }

        if (validEntries.any { !it.isDirectory && ImageFiles.isImageFileName(it.name ?: "") }) return DropStatus.IMAGE_CHAPTER

        if (validEntries.any { !it.isDirectory && BookFormats.isBookFile(it.name ?: "") }) return DropStatus.SUB_BOOK

        if (validEntries.any { it.isDirectory }) return DropStatus.SUB_BOOK

        return DropStatus.DROP
    }

    /**
     * Turns one volume's listing into stored chapter entries: one ARCHIVE_DIR entry for the whole
     * volume if it holds any image and a name was given, then one ARCHIVE_PDF per PDF from
     * findPdfEntries. Every entry carries the volume path as uri, and PDFs are told apart by entry
     * name. Images in nested folders count here, unlike in the split of buildEntryList.
     */
    fun buildDirectoryEntries(
        volumePath: String,
        volumeName: String?,
        entries: List<ScanEntry>
    ): List<ChapterEntry> {
        val out = mutableListOf<ChapterEntry>()
        // A null volumeName suppresses the image entry even when images exist.
        if (entries.any { !it.isDirectory && ImageFiles.isImageFileName(it.name) } && volumeName != null) {
            out.add(
                ChapterEntry(
                    volumeName,
                    volumePath,
                    "",
                    type = "ARCHIVE_DIR",
                    rawName = volumeName
                )
            )
        }
        for (pdf in findPdfEntries(entries)) {
            out.add(
                ChapterEntry(
                    pdf.title,
                    volumePath,
                    pdf.entry.name,
                    type = "ARCHIVE_PDF",
                    rawName = pdf.title
                )
            )
        }
        return out.toList()
    }

    /**
     * Recounts the book's chapters if the book exists, then returns the stored chapter rows.
     * runCatching swallows any failure of the recount, so the caller still gets whatever rows the
     * database already holds.
     */
    suspend fun prepareScan(context: Context, db: AppDatabase, mangaUri: String): List<BookRepo> {
        runCatching {
            withContext(Dispatchers.IO) {
                db.bookDao().getById(mangaUri)?.let { countBookPages(context, db, it) }
            }
        }
        return withContext(Dispatchers.IO) { db.repoDao().getByBook(mangaUri) }
    }

    /**
     * Builds chapter entries for a multi-volume book, with volumes in natural name order. Outside
     * WHOLE_FILE each volume is listed and split with buildEntryList; in WHOLE_FILE only zip and
     * cbz volumes are listed, and those with no PDF become child books instead of entries.
     * hasEncrypted is set if any listing reports encryption or a listing fails with
     * NoPasswordError.
     */
    suspend fun scanArchives(
        context: Context,
        volumes: List<BookFile>,
        splitMode: SplitMode
    ): ArchiveChaptersOutcome {
        val entries = mutableListOf<ChapterEntry>()
        val subBooks = ArrayList<ZipSubBook>()
        var hasEncrypted = false
        val sortedVolumes = volumes.sortedWith { x, y -> NaturalComparator.compare(x.name.orEmpty(), y.name.orEmpty()) }
        if (splitMode != SplitMode.WHOLE_FILE) {
            for (volume in sortedVolumes) {
                try {
                    val listing = readArchiveEntries(context, volume)
                    if (listing.encrypted) hasEncrypted = true
                    val volName = volume.name ?: "zip"
                    // A name without a dot stays whole; a missing name falls back to zip, which
                    // also gives the title zip.
                    val title = volName.substringBeforeLast('.', volName)
                    for (chapter in buildEntryList(listing.entries)) {
                        // Fills in the empty title that buildEntryList uses for a whole-archive
                        // chapter, e.g. Part 2.rar gives Part 2.
                        val chapterTitle = chapter.title.ifEmpty { title }
                        entries.add(ChapterEntry(chapterTitle, volume.path, chapter.entryName, chapter.type, chapterTitle))
                    }
                } catch (t: Throwable) {
                    Log.w("ReaderPerf", "\u8df3\u8fc7\u538b\u7f29\u5305\u5b50\u5377 ${volume.name}: ${t.message}")
                    if (t is ReaderException && t.error == NoPasswordError) hasEncrypted = true

                    // Only SPLIT_INTERNAL keeps an unreadable volume as one whole-volume entry; in
                    // other split modes it is left out.
                    if (splitMode == SplitMode.SPLIT_INTERNAL) {
                        val volName = volume.name ?: "zip"
                        entries.add(
                            ChapterEntry(
                                volName.substringBeforeLast('.', volName),
                                volume.path,
                                "",
                                type = "ARCHIVE_DIR",
                                rawName = volName
                            )
                        )
                    }
                }
            }
        } else {
            for (volume in sortedVolumes) {
                val volName = volume.name ?: "zip"
                val title = volName.substringBeforeLast('.', volName)
                val isZip = volName.substringAfterLast('.', "").lowercase(Locale.ROOT).let { it == "zip" || it == "cbz" }
                // Non-zip volumes are added whole without being opened.
                if (!isZip) {
                    entries.add(ChapterEntry(title, volume.path, "", type = "ARCHIVE_DIR", rawName = volName))
                    continue
                }
                // A read failure leaves listing null, so the volume falls through to a
                // whole-volume entry without any change to hasEncrypted.
                val listing = runCatching { readArchiveEntries(context, volume) }.getOrNull()
                if (listing != null) {
                    if (listing.encrypted) hasEncrypted = true
                    val pdfEntries = findPdfEntries(listing.entries)
                    // No PDF makes the zip a child book kept out of the entries; exactly one PDF
                    // adds the image entry and that PDF through buildDirectoryEntries; two or more
                    // fall through to a single whole-volume entry.
                    when {
                        pdfEntries.isEmpty() -> {
                            subBooks.add(ZipSubBook(volume, listing.entries, listing.encrypted))
                            continue
                        }
                        pdfEntries.size == 1 -> {
                            entries.addAll(buildDirectoryEntries(volume.path, title, listing.entries))
                            continue
                        }
                        else -> Unit
                    }
                }
                entries.add(ChapterEntry(title, volume.path, "", type = "ARCHIVE_DIR", rawName = volName))
            }
        }

        return ArchiveChaptersOutcome(entries.toList(), hasEncrypted, subBooks)
    }

    /**
     * Lists the entry names of one volume and whether any entry is encrypted. Remote paths are
     * read as zip central directories. Other volumes go by the extension of their name: rar and 7z
     * through the native reader, tar from a cache copy, and everything else through UriZipReader.
     */
    suspend fun readArchiveEntries(context: Context, volume: BookFile): ArchiveListing {
        val name = volume.name ?: ""
        val path = volume.path
        val uri = Uri.parse(path)
        // The remote check comes first, so a remote path is parsed as zip whatever its extension,
        // and an entry counts as a directory only when its name ends in a slash.
        if (RemoteArchives.isRemote(path)) {
            return RemoteArchives.open(path).use { source ->
                val centralEntries = ArchiveReader.readZipCentralDirectory(
                    { position, buffer, offset, length -> source.readAt(position, buffer, offset, length) },
                    source.size
                )
                val scanned = centralEntries.map { ScanEntry(it.name, it.name.endsWith("/")) }
                ArchiveListing(scanned, centralEntries.any { it.isEncrypted() })
            }
        }
        if (!name.isRar() && !name.is7z()) {
            if (!name.isTar()) {
                val uriZipReader = UriZipReader(context, uri)
                try {
                    // The encrypted flag here comes from isBanner on the reader, and the finally
                    // block closes the reader whether listing succeeds or throws.
                    val scanned = (uriZipReader.fileEntries.value as List<java.util.zip.ZipEntry>).map { ScanEntry(it.name, it.isDirectory) }
                    return ArchiveListing(scanned, uriZipReader.isBanner())
                } finally {
                    uriZipReader.close()
                }
            }
            // Tar is read from a local copy; every tar entry is marked as a file, and the listing
            // is never reported as encrypted.
            val tarFile = UriFiles.copyToCacheFile(context, uri)
            val tarEntries = FileInputStream(tarFile).use { TarReader(it, tarFile.length()).readEntries() }
            return ArchiveListing(tarEntries.map { ScanEntry(it.name, false) }, false)
        }

        // Try listing straight from the descriptor before copying the archive to a local file
        val pfd = runCatching { context.contentResolver.openFileDescriptor(uri, "r") }.getOrNull()
        if (pfd != null) {
            try {
                // A size of zero or a failed fstat skips the descriptor path and falls through to
                // copying. An exception from listFd is not caught here; it propagates after the
                // descriptor is closed.
                val hasData = runCatching { Os.fstat(pfd.fileDescriptor).st_size > 0L }.getOrDefault(false)
                if (hasData) {
                    val listed = ArchiveIo.listFd(pfd.fd, name)
                    return ArchiveListing(listed.map { ScanEntry(it.name, it.isDirectory) }, listed.any { it.encrypted })
                }
            } finally {
                try {
                    pfd.close()
                } catch (_: Throwable) {
                }
            }
        }

        val file = UriFiles.copyToCacheFile(context, uri)
        val fileName = file.name
        // A handle of 0 means the native open failed.
        val handle = NativeReaderBridge.nativeOpenArchive(file.absolutePath)
        if (handle == 0L) {
            throw ReaderException(OpenFailedError, "\u65e0\u6cd5\u6253\u5f00\u538b\u7f29\u5305: " + fileName)
        }
        val nativeEntries = try {
            val table = NativeReaderBridge.nativeEntryTable(handle)
                ?: throw ReaderException(
                    OpenFailedError,
                    "\u6761\u76ee\u8868\u8bfb\u53d6\u5931\u8d25\uff08\u53ef\u80fd\u5df2\u52a0\u5bc6\u6216\u635f\u574f\uff09: " + fileName
                )
            // Table rows that parseEntry cannot read are dropped rather than failing the listing.
            table.mapNotNull { ArchiveIo.parseEntry(it) }
        } finally {
            try {
                // The native handle is closed in every case, and errors from closing are ignored
                // so that they do not hide the result or the first exception.
                NativeReaderBridge.nativeCloseArchive(handle)
            } catch (_: Throwable) {
            }
        }
        return ArchiveListing(nativeEntries.map { ScanEntry(it.name, it.isDirectory) }, nativeEntries.any { it.encrypted })
    }

    suspend fun listEntries(storage: DocumentStorage, book: BookFile): List<FolderEntry> {
        return storage.listChildren(book.path).map { FolderEntry(it.name, it.path, it.isDirectory) }
    }

    /**
     * Builds the new chapter rows in manga order without writing them, carrying page count,
     * current page and last-read time over from any old row with the same uri and entry name. It
     * must run before the old rows are deleted, since it reads them. If two old rows share a key,
     * the later one wins.
     */
    suspend fun saveChapterList(
        db: AppDatabase,
        mangaUri: String,
        entries: List<ChapterEntry>
    ): List<BookRepo> {
        val repoDao = db.repoDao()
        val old = repoDao.getByBook(mangaUri)
        val existing = old.associateBy { it.uri to it.entryName }
        val sorted = MangaSorter.sortByMangaOrder(entries) { it.title }
        val chapters = sorted.mapIndexed { i, entry ->
            val prev = existing[entry.uri to entry.entryName]
            BookRepo(
                bookId = mangaUri,
                chapterIndex = i,
                title = entry.title,
                uri = entry.uri,
                entryName = entry.entryName,
                kind = entry.type,
                pageCount = prev?.pageCount ?: 0,
                currentPage = prev?.currentPage ?: 0,
                lastReadAt = prev?.lastReadAt ?: 0L
            )
        }
        val bookDao = db.bookDao()
        // The stored chapter index is treated as a position in the old list in the order getByBook
        // returns it; a missing book counts as 0.
        val currentIndex = bookDao.getById(mangaUri)?.chapterIndex ?: 0
        val oldIndex = old.getOrNull(currentIndex)
            ?.let { it.uri to it.entryName }
        if (oldIndex != null) {
            // Keep the reader on the same chapter after the list was re-sorted
            val newIndex = chapters.indexOfFirst { (it.uri to it.entryName) == oldIndex }
            if (newIndex >= 0 && newIndex != currentIndex) {
                bookDao.updateChapterIndex(mangaUri, newIndex)
            }
        }
        return chapters
    }

    /**
     * Recounts a book: series books are handed to KomgaSeriesChapters, and other books are listed
     * as one volume with their chapter rows replaced. The result holds the number of rows stored
     * after the replacement.
     */
    suspend fun countBookPages(context: Context, db: AppDatabase, book: BookEntity): ChapterResult {
        if (KomgaSeriesChapters.isSeries(book)) return KomgaSeriesChapters.refresh(context, db, book)
        val innerNames = book.uri.substringAfterLast('/', book.uri)
        // The synthetic volume is named by the last path segment of the book uri, so
        // readArchiveEntries picks its reader by that name's extension.
        val synthetic = BookFile(0L, 0L, book.uri, innerNames, "", "", false)
        val listing = readArchiveEntries(context, synthetic)
        // This call only ever raises the encrypted flag, never clears it.
        if (listing.encrypted && !book.encrypted) {
            db.bookDao().markEncrypted(book.id)
        }
        replaceEntries(db, book.id, book.uri, listing.entries, book.title)
        val chapters = db.repoDao().getByBook(book.id)
        return ChapterResult(chapters.size, false)
    }

    /**
     * Replaces a book's chapter rows with those built from one volume listing. saveChapterList
     * runs first because it reads the old rows for progress. The delete and the insert then run in
     * one transaction, so no reader sees the rows half replaced.
     */
    suspend fun replaceEntries(
        db: AppDatabase,
        mUri: String,
        volumePath: String,
        entries: List<ScanEntry>,
        volumeName: String?
    ) {
        val chapters = buildDirectoryEntries(
            volumePath = volumePath,
            volumeName = volumeName,
            entries = entries
        ).let { saveChapterList(db, mUri, it) }
        db.withTransaction {
            db.repoDao().deleteByBook(mUri)
            db.repoDao().insertAll(chapters)
        }
    }

    /**
     * Brings the parent's child books in line with a scan: each folder and each PDF-free zip
     * volume is upserted as a child whose id is scan- plus its path, and every existing child of
     * the parent whose id was not touched is deleted. Volumes without a name are skipped, so a
     * child already stored for one of them is deleted as well.
     */
    suspend fun syncBooks(
        context: Context,
        db: AppDatabase,
        mUri: BookEntity,
        singleChapterBooks: List<BookFile>,
        singleZipBooks: List<ZipSubBook>
    ) {
        val changedMangaIds = mutableSetOf<String>()

        for (folder in singleChapterBooks) {
            val childName = folder.name ?: continue
            val childUri = "scan-${folder.path}"
            val metaRaw = runCatching {
                "vr11.2#${folder.rootId}#${folder.documentId}#${-1L}#${folder.lastModified}"
            }.getOrNull() ?: ""
            val child = db.bookDao().getById(childUri)
            if (child == null) {
                val newMv = BookEntity(
                    id = childUri,
                    uri = folder.path,
                    title = childName,
                    type = "FOLDER",
                    lastModified = folder.lastModified,
                    metaRaw = metaRaw,
                    updatedAt = System.currentTimeMillis(),
                    isChild = true,
                    libraryId = mUri.libraryId,
                    encrypted = false,
                    parentId = mUri.id
                )
                db.bookDao().upsert(newMv)

                changedMangaIds.add(childUri)
            } else {
                // A blank stored fingerprint or any difference resets analyzedAt to 0, and an
                // empty new fingerprint never counts as the same.
                val same = metaRaw.isNotEmpty() && child.metaRaw == metaRaw
                val resetCount = child.metaRaw.isBlank() || !same
                // A non-blank display name on the stored child wins over the folder name.
                val name = child.displayName.ifBlank { childName }
                val updated = child.copy(
                    uri = folder.path,
                    title = name,
                    modified = folder.lastModified,
                    fingerprint = metaRaw,
                    repoId = mUri.repoId,
                    analyzedAt = if (resetCount) 0L else child.analyzedAt,
                    parentId = mUri.id
                )
                db.bookDao().upsert(updated)

                changedMangaIds.add(childUri)
            }
        }

        for (zipBook in singleZipBooks) {
            val vol = zipBook.book
            val childName = vol.name ?: continue
            val childUri = "scan-${vol.path}"
            val metaRaw = runCatching {
                "vr11.2#${vol.rootId}#${vol.documentId}#${vol.size}#${vol.lastModified}"
            }.getOrNull() ?: ""
            val child = db.bookDao().getById(childUri)
            if (child == null) {
                val newMv = BookEntity(
                    id = childUri,
                    uri = vol.path,
                    title = childName,
                    type = "ZIP_PDF",
                    lastModified = vol.lastModified,
                    metaRaw = metaRaw,
                    updatedAt = System.currentTimeMillis(),
                    isChild = true,
                    libraryId = mUri.libraryId,
                    encrypted = zipBook.encrypted,
                    parentId = mUri.id
                )
                db.bookDao().upsert(newMv)
            } else {
                val updated = child.copy(
                    uri = vol.path,
                    title = child.displayName.ifBlank { childName },
                    format = "ZIP_PDF",
                    modified = vol.lastModified,
                    fingerprint = metaRaw,
                    repoId = mUri.repoId,
                    encrypted = zipBook.encrypted,
                    parentId = mUri.id
                )
                db.bookDao().upsert(updated)
            }
            // Rebuild the chapter list only when the archive changed or was never counted
            val sameMeta = metaRaw.isNotEmpty() && child?.metaRaw == metaRaw
            // child is the row read before the upsert. A new child, a changed or empty
            // fingerprint, or an analyzedAt of 0 triggers a rebuild from the listing scanArchives
            // already read, without opening the archive again.
            if (child == null || !sameMeta || child.analyzedAt == 0L) {
                replaceEntries(db, childUri, vol.path, zipBook.entries, childName)
            }
            changedMangaIds.add(childUri)
        }

        // This runs after both loops, so only children not seen in this call are removed.
        for (child in db.bookDao().getChildren(mUri.id)) {
            if (child.id !in changedMangaIds) {
                BookCleaner.shared.deleteBook(context, db, child.id)
            }
        }
    }
}
