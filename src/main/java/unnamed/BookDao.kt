/*
 * Reads and writes the `books` table of a Room database through hand-written SQLite statements.
 * Each query or update runs its statement inside `performSuspending`: reads pass read-only `true`
 * with no transaction, and writes pass `false, true` to run writable inside a transaction.
 * `observeAll` instead builds a `createFlow` over `books`, so its query runs again after each
 * change to that table. Rows are turned into `BookEntity` by `read`, and whole rows are written by
 * `insertAdapter`. Progress and cover updates hand their work to `ProgressUpdateBlock` and
 * `BookUpdateAction`.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

/** The DAO of `books` (AppDatabase.bookDao()). */
class BookDao(@JvmField val database: RoomDatabase) {
    /**
     * `INSERT OR REPLACE` means an upsert whose id already exists replaces every column of that
     * row, not only the changed ones; the column list here and the bind indices in `bind` must
     * stay in the same order.
     */
    private val insertAdapter = object : EntityInsertAdapter<BookEntity>() {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `books` (`id`,`uri`,`title`,`format`,`fileSize`,`modified`,`fingerprint`,`pageCount`,`currentPage`,`progress`,`readingMode`,`direction`,`zoomMode`,`createdAt`,`lastReadAt`,`chapterCount`,`coverPath`,`fromScan`,`repoId`,`analyzedAt`,`readerSettings`,`customTitle`,`author`,`description`,`tags`,`coverSource`,`encrypted`,`favorite`,`metaSubjectId`,`metaMatchState`,`srRenderedModel`,`srRenderedAt`,`parentId`,`extraMeta`,`seriesSyncKey`,`chaptersSyncKey`,`seriesFeedUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Parameters are 1-based and follow the column list: `id`, `uri`, `title` and `format`
        // take indices 1 to 4. Only positions 31 and 33 to 37 can hold null; every other text
        // column is bound with `bindText`, which takes non-null text.
        override fun bind(statement: SQLiteStatement, entity: BookEntity) {
            val texts = listOf(entity.id, entity.uri, entity.title, entity.format)
            texts.forEachIndexed { i, text -> statement.bindText(i + 1, text) }
            statement.bindLong(5, entity.fileSize)
            statement.bindLong(6, entity.modified)
            statement.bindText(7, entity.fingerprint)
            statement.bindLong(8, entity.pageCount.toLong())
            statement.bindLong(9, entity.currentPage.toLong())
            // `progress` is stored as a double and narrowed back to Float by `read`.
            statement.bindDouble(10, entity.progress.toDouble())
            statement.bindText(11, entity.readingMode)
            statement.bindText(12, entity.direction)
            statement.bindText(13, entity.zoomMode)
            statement.bindLong(14, entity.createdAt)
            statement.bindLong(15, entity.lastReadAt)
            statement.bindLong(16, entity.chapterCount.toLong())
            statement.bindText(17, entity.coverPath)
            // Booleans are stored as 1 or 0; `read` takes any non-zero value as true.
            statement.bindBoolean(18, entity.fromScan)
            statement.bindLong(19, entity.repoId)
            statement.bindLong(20, entity.analyzedAt)
            // Six text columns from index 21: `readerSettings` is 21, and `coverSource` at i = 5
            // is 21 + 5 = 26.
            listOf(entity.readerSettings, entity.customTitle, entity.author, entity.description, entity.tags, entity.coverSource)
                .forEachIndexed { i, text -> statement.bindText(21 + i, text) }
            // `encrypted` and `favorite` sit at 27 and 28, right after the block above.
            statement.bindBoolean(27, entity.encrypted)
            statement.bindBoolean(28, entity.favorite)
            statement.bindLong(29, entity.metaSubjectId)
            statement.bindLong(30, entity.metaMatchState.toLong())
            bindNullable(statement, 31, entity.srRenderedModel)
            statement.bindLong(32, entity.srRenderedAt)
            // Five nullable columns from index 33: `parentId` is 33 and `seriesFeedUrl` (i = 4) is
            // 37, the last of the 37 placeholders.
            listOf(entity.parentId, entity.extraMeta, entity.seriesSyncKey, entity.chaptersSyncKey, entity.seriesFeedUrl)
                .forEachIndexed { i, text -> bindNullable(statement, 33 + i, text) }
        }
    }

    /** Books of the library, samples and books inside a series left out. */
    suspend fun count(): Int = performSuspending(database, true, false) { connection ->
        connection.prepare("SELECT COUNT(*) FROM books WHERE format != 'SAMPLE' AND parentId IS NULL").use {
            // `COUNT(*)` yields one row even when no book matches, giving 0 from the value itself;
            // the `else 0` covers a step that returns no row.
            if (it.step()) it.getLong(0).toInt() else 0
        }
    }

    /** Ids of the top-level books that library [roomId] holds. */
    suspend fun listByRoom(roomId: Long): List<String> = performSuspending(database, true, false) { connection ->
        connection.prepare("SELECT id FROM books WHERE repoId = ? AND parentId IS NULL").use { statement ->
            statement.bindLong(1, roomId)
            // Each `step()` that returns true adds column 0 of one row; a library with no
            // top-level books gives an empty list.
            buildList { while (statement.step()) add(statement.getText(0)) }
        }
    }

    /** Top-level books, most recently read first; emits again whenever `books` changes. */
    fun observeAll(): Flow<List<BookEntity>> = createFlow(database, false, arrayOf("books")) { connection ->
        connection.prepare("SELECT * FROM books WHERE parentId IS NULL ORDER BY lastReadAt DESC").use { statement ->
            buildList { while (statement.step()) add(read(statement)) }
        }
    }

    /**
     * Only the first row stepped is read; no match gives null, which `BookCoverReload` turns into
     * null path and title.
     */
    suspend fun findById(bookId: String): BookEntity? = performSuspending(database, true, false) { connection ->
        connection.prepare("SELECT * FROM books WHERE id = ?").use { statement ->
            statement.bindText(1, bookId)
            if (statement.step()) read(statement) else null
        }
    }

    /** Inserts [book], or replaces the row with its id. */
    suspend fun upsert(book: BookEntity) {
        // Runs writable and inside a transaction, as every write here does.
        performSuspending(database, false, true) { connection -> insertAdapter.insert(connection, book) }
    }

    /** Records where reading of [bookId] stands; the most recently read book comes first in [observeAll]. */
    suspend fun updateProgress(bookId: String, currentPage: Int, progress: Float, lastReadAt: Long) {
        // Note the argument order: page, progress and time first, `bookId` last.
        performSuspending(database, false, true, ProgressUpdateBlock(currentPage, progress, lastReadAt, bookId))
    }

    /** Points the book at a new cover file (BookUpdateAction variant 1: UPDATE books SET coverPath). */
    suspend fun updateCover(bookId: String, coverPath: String) {
        // Variant number 1 selects the plain cover-path update.
        performSuspending(database, false, true, BookUpdateAction(coverPath, bookId, 1))
    }

    /** ThumbnailSaver's name for [updateCover] (the reader's first page saved as the book's cover). */
    suspend fun updateCoverPath(bookId: String, coverPath: String) = updateCover(bookId, coverPath)

    /**
     * Points the book at a cover the user picked (BookUpdateAction variant 3: the path, and
     * coverSource 'USER'); ImportCoverJob, the book-info editor's cover.
     */
    suspend fun updatePath(bookId: String, coverPath: String) {
        // Variant 3 is the user-picked cover update, as opposed to variant 1 in `updateCover`.
        performSuspending(database, false, true, BookUpdateAction(coverPath, bookId, 3))
    }

    /** Stores the book's own reader settings (BookReaderSettings.toJson; "" when it has none). */
    suspend fun updateSettings(bookId: String, settingsJson: String) {
        // An id with no row changes nothing and raises no error, as with each UPDATE here.
        performSuspending(database, false, true) { connection ->
            connection.prepare("UPDATE books SET readerSettings = ? WHERE id = ?").use { statement ->
                statement.bindText(1, settingsJson)
                statement.bindText(2, bookId)
                statement.step()
            }
        }
    }

    /** Marks [bookId] as a book that needs a password (the shelf shows it locked). */
    suspend fun markEncrypted(bookId: String) {
        // Sets the flag only; nothing in this class clears it again apart from an upsert that
        // rewrites the row.
        performSuspending(database, false, true) { connection ->
            connection.prepare("UPDATE books SET encrypted = 1 WHERE id = ?").use { statement ->
                statement.bindText(1, bookId)
                statement.step()
            }
        }
    }

    /**
     * Removes only the `books` row. `BookCleaner.deleteBook` also clears `chapters`, `bookmarks`,
     * `shelf_books` and `page_metadata`, and child books first.
     */
    suspend fun delete(bookId: String) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM books WHERE id = ?").use { statement ->
                statement.bindText(1, bookId)
                statement.step()
            }
        }
    }

    /** Marks the book as rendered whole by the super-resolution model [modelId] (BookCacheManager's render). */
    suspend fun setCachedModel(bookId: String, modelId: String) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("UPDATE books SET srRenderedModel = ?, srRenderedAt = ? WHERE id = ?").use { statement ->
                statement.bindText(1, modelId)
                // The render time is taken when the statement is bound, in milliseconds since the
                // epoch.
                statement.bindLong(2, System.currentTimeMillis())
                statement.bindText(3, bookId)
                statement.step()
            }
        }
    }

    /** Drops the book's render state (as the cache clear of SettingsToggleAction does for every book). */
    suspend fun clearCacheState(bookId: String) {
        // NULL model and time 0 are the same values a book that was never rendered holds, so
        // `read` gives a null `srRenderedModel`.
        performSuspending(database, false, true) { connection ->
            connection.prepare("UPDATE books SET srRenderedModel = NULL, srRenderedAt = 0 WHERE id = ?").use { statement ->
                statement.bindText(1, bookId)
                statement.step()
            }
        }
    }

    /**
     * Each column is found by name through `getColumnIndexOrThrow`, so `SELECT *` works whatever
     * the column order. A missing column throws. Only five columns are read as nullable, and the
     * rest go through `getText` or `getLong`.
     */
    internal fun read(s: SQLiteStatement): BookEntity {
        fun text(name: String) = s.getText(getColumnIndexOrThrow(s, name))
        fun textOrNull(name: String) = getColumnIndexOrThrow(s, name).let { if (s.isNull(it)) null else s.getText(it) }
        fun long(name: String) = s.getLong(getColumnIndexOrThrow(s, name))
        return BookEntity(
            text("id"), text("uri"), text("title"), text("format"), long("fileSize"), long("modified"),
            text("fingerprint"), long("pageCount").toInt(), long("currentPage").toInt(),
            s.getDouble(getColumnIndexOrThrow(s, "progress")).toFloat(), text("readingMode"), text("direction"),
            text("zoomMode"), long("createdAt"), long("lastReadAt"), long("chapterCount").toInt(), text("coverPath"),
            long("fromScan") != 0L, long("repoId"), long("analyzedAt"), text("readerSettings"), text("customTitle"),
            text("author"), text("description"), text("tags"), text("coverSource"), long("encrypted") != 0L,
            long("favorite") != 0L, long("metaSubjectId"), long("metaMatchState").toInt(), textOrNull("srRenderedModel"),
            long("srRenderedAt"), textOrNull("parentId"), textOrNull("extraMeta"), textOrNull("seriesSyncKey"),
            textOrNull("chaptersSyncKey"), textOrNull("seriesFeedUrl"),
        )
    }

    /**
     * Binds SQL NULL for a null string so those columns can stay empty instead of holding text.
     */
    private fun bindNullable(statement: SQLiteStatement, index: Int, text: String?) {
        if (text == null) statement.bindNull(index) else statement.bindText(index, text)
    }
}
