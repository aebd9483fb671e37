/*
 * Builds and saves the chapter list for one stored book by listing its source and sorting entries
 * into PDF, MOBI, EPUB, image-folder and archive chapters. Missing, single, opds and ZIP_PDF books
 * return early; for the rest, subfolders are listed concurrently and sorted into image chapters or
 * sub-books. Archives are scanned with a split mode, and loose images can still form one chapter.
 * The chapters are then saved, reading stats are recorded in a transaction and sub-books are
 * synced, while the trace section closes in finally on every path.
 */
package unnamed

import unnamed.BookFormats as FormatRegistry
import unnamed.ChapterEntry as RawChapter
import unnamed.ImageFileChecker as ImageScaler
import android.content.Context
import android.os.Trace
import android.util.Log

import com.brabenia.reader.database.AppDatabase

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.analyzeBook(
    db: AppDatabase,
    bookKey: String,
    context: Context
): ChapterResult {
    Trace.beginSection("LV_AnalyzeBook")
    try {
        // A key with no stored book yields zero chapters with the flag set, the same flag the
        // other early returns use.
        val book = db.bookDao().getBook(bookKey) ?: return ChapterResult(0, true)

        when {
            book.type == "SINGLE" || book.uri.startsWith("opds://") -> {
                // A stored count of 0 is reported as 1, so such books always count at least one
                // chapter.
                return ChapterResult(book.chapterCount.coerceAtLeast(1), true)
            }

            book.type == "ZIP_PDF" -> {
                return ArchiveScanner.countBookPages(context, db, book)
            }
        }

        val adapter = RemotePdfLoader.KIND_12.openRemoteSource(context, db, book)

        val chapterList = ArrayList<RawChapter>()
        val allFiles = adapter.listFiles(book.uri)

        // --- Step 1: Classify files by type ---
        val pdfFiles = allFiles.filter { !it.isDirectory && it.name?.substringAfterLast('.', "")?.lowercase(Locale.ROOT) == "pdf" }
        val mobiFiles = allFiles.filter { !it.isDirectory && FormatRegistry.isMobi(it.name) }
        val epubFiles = allFiles.filter { !it.isDirectory && it.name?.substringAfterLast('.', "")?.lowercase(Locale.ROOT) == "epub" }
        val imageDirEntries = allFiles.filter { it.isDirectory }

        // Directories — list each one concurrently to determine its type
        val zipAsDir = imageDirEntries.map { dir ->
            async { dir to adapter.listFiles(dir.uri) }
        }.awaitAll()
        // Each subfolder's own listing decides its role; folders matching neither type are not
        // used further.
        val imageZipDirs = zipAsDir.filter { ArchiveScanner.detectChapterType(it.second) == ChapterType.IMAGE_CHAPTER }.map { it.first }
        val knownSubDirectories = zipAsDir
            .filter { ArchiveScanner.detectChapterType(it.second) == ChapterType.SUB_BOOK }
            .map { it.first }

        // Archive files (zip/cbz/cb7/cbr/cbt)
        val archiveFiles = allFiles.filter { file ->
            !file.isDirectory && file.name.let { n ->
                n != null && (n.substringAfterLast('.', "").lowercase(Locale.ROOT) in listOf("zip", "cbz")
                        || n.isCbtFile() || n.isCb7File() || n.isCbrFile())
            }
        }

        // Top-level image files in the root directory
        val topImageFiles = allFiles.filter { !it.isDirectory && ImageScaler.isImageFileName(it.name ?: "") }

        // Chapter order is PDFs, MOBI, EPUB, image folders, then archive chapters; an entry with
        // no name falls back to its type word.
        pdfFiles.forEach   { chapterList.add(RawChapter(it.name ?: "pdf",   it.uri, "", "PDF",       it.name ?: "pdf")) }
        mobiFiles.forEach  { chapterList.add(RawChapter(it.name ?: "mobi",  it.uri, "", "MOBI",      it.name ?: "mobi")) }
        epubFiles.forEach  { chapterList.add(RawChapter(it.name ?: "epub",  it.uri, "", "EPUB",      it.name ?: "epub")) }
        imageZipDirs.forEach { chapterList.add(RawChapter(it.name ?: "dir", it.uri, "", "IMAGE_DIR", it.name ?: "dir")) }

        // Scan archive files; a single archive with nothing else beside it may be split internally,
        // unless a remote archive is not zip/cbz
        val hasOnlyArchiveFiles = archiveFiles.size == 1 && pdfFiles.size + mobiFiles.size + epubFiles.size + imageZipDirs.size == 0
        // One local or remote book.cbz alone gives SPLIT_INTERNAL; a remote .cbr alone, two
        // archives, or one archive beside a PDF gives WHOLE_FILE.
        val unifiedMode = if (archiveFiles.all { !RemoteLibraries.isRemoteUrl(it.uri) || (it.name?.substringAfterLast('.', "")?.lowercase(Locale.ROOT) in listOf("zip", "cbz")) } && hasOnlyArchiveFiles) SplitMode.SPLIT_INTERNAL else SplitMode.WHOLE_FILE
        val archiveResult = ArchiveScanner.scanArchives(context, archiveFiles, unifiedMode)
        chapterList.addAll(archiveResult.chapters)
        // The book is marked only when the scan asks for it and it is not already marked.
        if (archiveResult.shouldMarkScanned && !book.scanned) db.bookDao().markScanned(book.id)

        // --- Top-level image fallback ---
        // If no specific chapter types found but images exist, treat as a single chapter
        if (chapterList.isEmpty() && topImageFiles.isNotEmpty()) {
            // The fallback chapter points at the book's own uri, so loose images count only when
            // nothing else produced a chapter.
            chapterList.add(RawChapter(book.title, book.uri, "", "IMAGE_DIR", book.title))
        }

        // --- Save all chapters ---
        val entities = ArchiveScanner.saveChapters(db, book.id, chapterList)
        // Runs after saveChapters because the stats are built from the saved entities.
        ComparisonUtil.runTransaction(db, RecordReadingStatsCoroutine(db, book, entities))
        // Sub-books come from both the sub-book folders and the archives found in the scan.
        ArchiveScanner.syncBooks(context, db, book, knownSubDirectories, archiveResult.subBooks)
        Log.i("ReaderPerf", "analyze book=${book.title} chapters=${entities.size} subBooks=${knownSubDirectories.size} zipSubBooks=${archiveResult.subBooks.size}")
        // A full analysis returns the saved chapter count with the flag false.
        return ChapterResult(entities.size, false)
    } finally {
        Trace.endSection()
    }
}
