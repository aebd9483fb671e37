package unnamed

import android.content.Context
import com.brabenia.reader.database.AppDatabase

/*
 * The names the library-level scan (LibraryScanner.scanLibrary) uses beside the DAO calls
 * of ScanRows.kt: its progress, its name rule, its pending entries and their order under the trial
 * cap, its row shapes, and the entry points LibraryScanCoroutine and LibrarySyncJob call.
 */

/** A line of progress an OPDS or Komga sync reports ("正在同步 …"), as OpdsFeedLoader and syncKomga give it. */
typealias ScanProgress = String

/** LibraryScanner's name for [ComicFileNames.parseName]: what the library's name rule gives for one entry. */
object NameParser {
    fun parse(name: String, rule: ConnectionType): NameRuleApplied = ComicFileNames.parseName(name, rule)
}

/** The title the rule gives when its flag says so (else null), the author ("" when none), the metadata naming the folder name read. */
val NameRuleApplied.title: String? get() = titleOverride
val NameRuleApplied.series: String get() = author
val NameRuleApplied.volume: String? get() = extraMeta

/**
 * One root entry of a scan, matched to the database before any is written: the listed [child], its
 * relative path, its path, its fingerprint, the book id it takes, the id of the record its
 * fingerprint matched under another path ([filePath]), and the record already stored ([existing]).
 * KindComparator kind 0 reads [existing] as `folder` and [filePath] as `file`.
 */
class ScanItem(
    @JvmField val child: BookFile,
    @JvmField val relPath: String,
    @JvmField val childPath: String,
    @JvmField val gid: String?,
    @JvmField val fileName: String,
    @JvmField val filePath: String?,
    @JvmField val existing: BookEntity?,
) {
    @JvmField val folder: BookEntity? = existing
    @JvmField val file: String? = filePath
}

/**
 * KindComparator kind 0, the order of a capped scan: entries already in the library (stored, or
 * matched by fingerprint) first, new ones after, listing order kept within each. KindComparator.java
 * is out of the build (its other kinds need classes of other areas); once it is in, this hands on
 * to `KindComparator(0)`.
 */
fun KindComparator(): Comparator<ScanItem> = compareBy { it.folder == null && it.file == null }

/** The scan's names for the listed child: its name, the storage root and the document id of its fingerprint. */
val BookFile.relativePath: String? get() = name
val BookFile.parentPath: String get() = rootId
val BookFile.displayName: String get() = documentId

/** The scan's names for a book's columns (fileName is its id, path its uri). */
val BookEntity.size: Long get() = fileSize
val BookEntity.indexedAt: Long get() = analyzedAt

/**
 * The scan's 21-argument book: the `books` columns in order without readingMode, direction,
 * zoomMode, analyzedAt, readerSettings, description, tags, coverSource, favorite and the meta/SR
 * columns; then customTitle, author, encrypted, parentId and extraMeta.
 */
fun BookEntity(
    fileName: String, path: String, title: String, format: String, size: Long, lastModified: Long, fingerprint: String,
    pageCount: Int, currentPage: Int, progress: Float, createdAt: Long, lastReadAt: Long, chapterCount: Int,
    coverPath: String?, fromScan: Boolean, repoId: Long, customTitle: String, author: String, encrypted: Boolean,
    parentId: String?, extraMeta: String?,
): BookEntity = BookEntity(
    fileName, path, title, format, size, lastModified, fingerprint, pageCount, currentPage, progress, "", "", "",
    createdAt, lastReadAt, chapterCount, coverPath ?: "", fromScan, repoId, 0L, "", customTitle, author, "", "", "",
    encrypted, false, 0L, 0, null, 0L, parentId, extraMeta, null, null, null,
)

/**
 * The scan's chapter of a one-file book: chapter [chapterIndex] of [bookId] is the whole file
 * [uri] ([name] its file name), read as ArchiveScanner types a file chapter (PDF, EPUB, MOBI, else
 * an archive), nothing read yet.
 */
fun ChapterEntity(bookId: String, chapterIndex: Int, name: String, uri: String, title: String, pageCount: Int): ChapterEntity =
    ChapterEntity(bookId, chapterIndex, title, uri, "", LibraryScanner.chapterKind(name), pageCount, 0, 0L)

/** The library-level scan's own members and its entry points. */
object LibraryScanner {
    fun isBookFile(name: String): Boolean = BookFormats.isBookFile(name)

    /** A one-file book's chapter title: its file name without the extension. */
    fun chapterTitle(name: String): String = name.substringBeforeLast('.').ifBlank { name }

    fun chapterKind(name: String): String = when (BookFormats.extensionOf(name)) {
        "pdf" -> "PDF"
        "epub" -> "EPUB"
        else -> if (BookFormats.isMobiName(name)) "MOBI" else "ARCHIVE_DIR"
    }

    /** Keeps a known one-file book's single chapter on [path] (progress kept when it is the same file). */
    suspend fun syncChapters(db: AppDatabase, bookId: String, path: String, name: String) {
        ArchiveScanner.saveChapterList(db, bookId, listOf(ChapterEntry(chapterTitle(name), path, "", chapterKind(name), name)))
    }

}

/** LibraryScanCoroutine's count of the books a library may hold: the trial's free slots for it (null when not in trial). */
object BookCounter {
    suspend fun countBooks(db: AppDatabase, libraryId: Long): Int? = TrialLimiter.remainingFreeSlots(db, libraryId)
}

/** The OPDS sync as scanLibrary calls it: OpdsFeedLoader's sync on the IO dispatcher. */
object OpdsScanner {
    suspend fun runInIoContext(context: Context, database: AppDatabase, repo: RepoEntity, maxBooks: Int?, onProgress: ((ScanProgress) -> Unit)?): ScanResult =
        OpdsFeedLoader.runInIoContext(context, database, repo, maxBooks) { library, ctx, db, limit -> OpdsFeedLoader.syncLibrary(ctx, db, library, limit, onProgress) }
}

/**
 * [OpdsFeedLoader.loadLibrary] with the sync's own result: the catalogue's root feed picks the
 * Komga-style series crawl or the generic crawl, capped at [limit] books, reporting progress lines.
 */
suspend fun OpdsFeedLoader.syncLibrary(context: Context, database: AppDatabase, source: RepoEntity, limit: Int?, onProgress: ((ScanProgress) -> Unit)?): ScanResult {
    val config = OpdsConfigParser.parse(source.configJson) ?: error("OPDS 库配置损坏")
    val historyDao = database.historyDao()
    val credentialKey = CredentialStore.keyFor(context, source.id)
    val cacheKey = CacheKeys.fromUrl(config.url)
    val resolved = resolveEndpoint(source.id, config, credentialKey)
    val authClient = buildAuthClient(resolved, credentialKey)
    val feed = OpdsClient.fetch(authClient, resolved.url, null, 30).toFeed()
    val title = feed.title
    return if (title != null && title.contains("komga", ignoreCase = true)) {
        syncFeedTree(context, database, source, historyDao, authClient, feed, cacheKey, limit, onProgress)
    } else {
        runSync(context, database, source, historyDao, resolved, authClient, feed, "", limit, onProgress)
    }
}
