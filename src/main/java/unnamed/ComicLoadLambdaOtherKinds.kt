package unnamed

import android.content.Context
import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.keyframes
import androidx.compose.runtime.MutableState
import androidx.room.withTransaction
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext

/*
 * The kinds of ComicLoadLambda other than 3 (the retired sample books' removal) and 5 (the text
 * animation, back in the class), moved unchanged
 * out of ComicLoadLambda.kt while the names they need are missing (out of the build: see its row in
 * out-of-build.tsv). When they compile, ComicLoadLambda.invoke hands every other kind on with
 * `else -> invokeOtherKind()`, the fields p0..p4 become internal, and these constructors (kinds
 * 0 and 2) go back into its class body:

    /**
     * Selects the archive listing task, kind 0, using only p2 and p4.
     */
    constructor(file: DocumentEntry, storage: StorageFileLister) :
        this(0, null, null, file, null, storage)

    constructor(
        context: Context,
        path: String,
        entriesState: MutableState<List<ChapterRecord>>,
        titleState: MutableState<String>
    ) : this(2, null, context, path, entriesState, titleState)

 */

@Suppress("UNCHECKED_CAST")
internal suspend fun ComicLoadLambda.invokeOtherKind(scope: CoroutineScope): Any? =
        when (kind.toInt()) {
            0 -> {
                val file = p2 as DocumentEntry
                val storage = p4 as StorageFileLister
                // Listing runs only while holding a permit, so concurrent scans are capped by the
                // shared semaphore.
                ArchiveScanner.scanSemaphore.withPermit {
                    val entries = ArchiveScanner.listEntries(storage, file)
                    Pair(file, entries)
                }
            }

            1 -> {
                val db = p2 as AppDatabase
                val path = p3 as String
                val context = p4 as Context
                val book = db.bookDao().findByPath(path)
                if (book == null) {
                    ChapterResult(0, true)
                } else if (book.kind == "SINGLE" || book.uri.startsWith("opds://")) {
                    // These books are never scanned; a stored page count of 0 still reports 1.
                    ChapterResult(book.pageCount.coerceAtLeast(1), true)
                } else if (book.kind == "ZIP_PDF") {
                    ArchiveScanner.analyzeZipPdf(context, db, book)
                } else {
                    val storage = BookCacheManager.listerInstance.openLister(context, db, book)
                    val files = storage.listFiles(book.uri)
                    val entries = files.map { EntryInfo(it.name, it.uri, it.isDirectory) }
                    val chapters = ArchiveScanner.buildChapters(entries, book.name, book.uri)
                    // Chapters must be saved before the transaction, which receives the saved
                    // list.
                    val saved = ArchiveScanner.saveChapters(db, book.path, chapters)
                    db.withTransaction(BookTransactionLambda(db, book, saved, 1))
                    Log.i("ReaderPerf", "analyzeFast book=${book.name} chapters=${saved.size}")
                    // Only this full-scan branch reports false.
                    ChapterResult(saved.size, false)
                }
            }

            2 -> {
                val context = p1 as Context
                val path = p2 as String
                val entriesState = p3 as MutableState<List<ChapterRecord>>
                val titleState = p4 as MutableState<String>
                val records = AppDatabase.getInstance(context).chapterDao().findByBook(path)
                // Unavailable paths are hidden from the UI but stay in the database.
                entriesState.value = records.filter { PathChecker.isAvailable(it.path) }
                val book = AppDatabase.getInstance(context).bookDao().findByPath(path)
                // Prefer the display title, fall back to the book name
                titleState.value = if (book != null) {
                    // Whitespace-only titles count as blank; a null name yields an empty title.
                    book.displayTitle.ifBlank { book.name } ?: ""
                } else {
                    ""
                }
                Unit
            }

            4 -> {
                val libs = p3 as RemoteLibraries
                val password = p4 as String
                // Any failure returns a failed Result instead of being thrown.
                runCatching {
                    val api = ApiClient(libs, password)
                    val libraries = api.fetchLibraries()
                    // A failure here only drops the extra info, not the whole result
                    val info = runCatching { api.fetchServerInfo() }.getOrNull()
                    Pair(info, libraries)
                }
            }

            6 -> {
                val db = p2 as AppDatabase
                val group = p3 as BookGroup
                val title = p4 as MutableState<String?>
                // Only the group's first path names it; an empty group or a missing book gives
                // null.
                val path = db.bookDao().pathsInGroup(group.id).firstOrNull()
                if (path == null) {
                    title.value = null
                } else {
                    title.value = db.bookDao().findByPath(path)?.name
                }
                Unit
            }

            else -> {
                val context = p2 as Context
                val progressState = p3 as MutableState<List<ReadingRecord>>
                val readingData = p4 as MutableState<Map<String?, Any?>>
                progressState.value =
                    withContext(Dispatchers.IO, ContextTaskLambda(context, 8)) as List<ReadingRecord>
                // Duplicate book paths are dropped so each book is queried once.
                val paths = progressState.value.map { it.entry.bookPath }.toSet().toList()
                val books = AppDatabase.getInstance(context).bookDao().findByPaths(paths)
                // Progress is published before this lookup, so book data may lag briefly.
                readingData.value = books.associateBy { it.path }
                Unit
            }
        }
