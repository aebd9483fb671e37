package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import com.brabenia.reader.database.AppDatabase

/*
 * The rows of `books` and `chapters` under the names the scanners (ArchiveScanner, BookAnalyzerTask,
 * RecordReadingStatsCoroutine) give them, and the DAO calls they make. Each scan name stands for a
 * column of the version-27 schema, in the same position as in the table (stubs/NAMES.md).
 */

/** ArchiveScanner's chapter row: a `chapters` row ([ChapterEntity]). */
typealias BookRepo = ChapterEntity

/**
 * A scanned book as ArchiveScanner.syncBooks writes a child book: type is the format, lastModified
 * the modified time, metaRaw the fingerprint, updatedAt the creation time, isChild the fromScan
 * flag, libraryId the repo; nothing read, counted or analysed yet.
 */
fun BookEntity(
    id: String, uri: String, title: String, type: String, lastModified: Long, metaRaw: String,
    updatedAt: Long, isChild: Boolean, libraryId: Long, encrypted: Boolean, parentId: String?,
): BookEntity = BookEntity(
    id, uri, title, type, 0L, lastModified, metaRaw, 0, 0, 0f, "", "", "", updatedAt, 0L, 0, "", isChild, libraryId, 0L,
    "", "", "", "", "", "", encrypted, false, 0L, 0, null, 0L, parentId, null, null, null, null,
)

val BookEntity.type: String get() = format
val BookEntity.lastModified: Long get() = modified
val BookEntity.metaRaw: String get() = fingerprint
val BookEntity.libraryId: Long get() = repoId
/** The title the user gave the book ("" when none). */
val BookEntity.displayName: String get() = customTitle
/** The chapter a chaptered book is open at: its `currentPage` column. */
val BookEntity.chapterIndex: Int get() = currentPage
/** BookAnalyzerTask's name for the encrypted flag (it is set the way countBookPages sets encrypted). */
val BookEntity.scanned: Boolean get() = encrypted

/** The database a DAO runs on (RecordReadingStatsCoroutine). */
val BookDao.db: RoomDatabase get() = database

suspend fun BookDao.getById(bookId: String): BookEntity? = findById(bookId)

/** BookAnalyzerTask's name for [BookDao.findById]. */
suspend fun BookDao.getBook(bookId: String): BookEntity? = findById(bookId)

/** The child books of [parentId] (the books inside a folder or archive). */
suspend fun BookDao.getChildren(parentId: String): List<BookEntity> = performSuspending(database, true, false) { connection ->
    connection.prepare("SELECT * FROM books WHERE parentId = ?").use { statement ->
        statement.bindText(1, parentId)
        buildList { while (statement.step()) add(read(statement)) }
    }
}

suspend fun BookDao.markEncrypted(bookId: String) = update("UPDATE books SET encrypted = 1 WHERE id = ?", bookId)

/** BookAnalyzerTask's name for [markEncrypted]: an archive of the book needs a password. */
suspend fun BookDao.markScanned(bookId: String) = markEncrypted(bookId)

suspend fun BookDao.updateChapterIndex(bookId: String, chapterIndex: Int) =
    update("UPDATE books SET currentPage = ? WHERE id = ?", bookId, chapterIndex.toLong())

private suspend fun BookDao.update(sql: String, bookId: String, value: Long? = null) {
    performSuspending(database, false, true) { connection ->
        connection.prepare(sql).use { statement ->
            var index = 1
            if (value != null) statement.bindLong(index++, value)
            statement.bindText(index, bookId)
            statement.step()
        }
    }
}

suspend fun RepoDao.deleteByBook(bookId: String) = deleteAllFor(bookId)
suspend fun RepoDao.deleteByBookId(bookId: String) = deleteAllFor(bookId)

/** BookAnalyzerTask's name for [ArchiveScanner.saveChapterList]: the book's chapters in reading order, progress kept. */
suspend fun ArchiveScanner.saveChapters(db: AppDatabase, bookId: String, chapters: List<ChapterEntry>): List<ChapterEntity> =
    saveChapterList(db, bookId, chapters)

/** BookAnalyzerTask's names for an archive scan's encrypted flag and its zip child books. */
val ArchiveChaptersOutcome.shouldMarkScanned: Boolean get() = encryptedSeen
@Suppress("UNCHECKED_CAST")
val ArchiveChaptersOutcome.subBooks: List<ZipSubBook> get() = zipSubBooks as List<ZipSubBook>

/*
 * The library scan's names (LibraryScanner.scanLibrary): a book's "fileName" is its id
 * ("scan-<path>"), "path" its uri.
 */

suspend fun BookDao.getByFileName(fileName: String): BookEntity? = findById(fileName)

suspend fun BookDao.deleteByFileName(fileName: String) = delete(fileName)

/** The ids of every book of library [repoId], child books included. */
suspend fun BookDao.getFileNamesByRepo(repoId: Long): List<String> = performSuspending(database, true, false) { connection ->
    connection.prepare("SELECT id FROM books WHERE repoId = ?").use { statement ->
        statement.bindLong(1, repoId)
        buildList { while (statement.step()) add(statement.getText(0)) }
    }
}

/** Moves the chapters of book [oldBookId] to [newBookId] (a book found under a new path). */
suspend fun RepoDao.renameBook(newBookId: String, oldBookId: String) {
    performSuspending(database, false, true) { connection ->
        connection.prepare("UPDATE chapters SET bookId = ? WHERE bookId = ?").use { statement ->
            statement.bindText(1, newBookId)
            statement.bindText(2, oldBookId)
            statement.step()
        }
    }
}

/** Records a finished scan of library [repoId]: when, and how many books it holds. */
suspend fun BookmarkDao.updateScanStats(repoId: Long, lastScanAt: Long, bookCount: Int) {
    performSuspending(database, false, true) { connection ->
        connection.prepare("UPDATE repos SET lastScanAt = ?, bookCount = ? WHERE id = ?").use { statement ->
            statement.bindLong(1, lastScanAt)
            statement.bindLong(2, bookCount.toLong())
            statement.bindLong(3, repoId)
            statement.step()
        }
    }
}
