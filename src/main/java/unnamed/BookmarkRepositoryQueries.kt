/*
 * Adds count, insert and delete queries to BookmarkRepository as suspending extensions, each run
 * through Room's performSuspending on the repository's dispatcher. The count is marked read-only,
 * while both writes run in a transaction. Inserts go through one shared EntityInsertAdapter.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

// The queries of the bookmarks DAO (AppDatabase.chapterDao(), a BookmarkRepository) beside the
// ones its class holds.

/** How many bookmarks there are. */
suspend fun BookmarkRepository.count(): Int = performSuspending(dispatcher, true, false) { connection ->
    connection.prepare("SELECT COUNT(*) FROM bookmarks").use { if (it.step()) it.getLong(0).toInt() else 0 }
}

/** Stores a new bookmark and returns its id. */
suspend fun BookmarkRepository.insertBookmark(bookmark: BookmarkRow): Long =
    performSuspending(dispatcher, false, true) { connection -> bookmarkInsert.insertAndReturnId(connection, bookmark) }

/** Deletes bookmark [id]. */
suspend fun BookmarkRepository.deleteBookmark(id: Long) {
    performSuspending(dispatcher, false, true) { connection ->
        connection.prepare("DELETE FROM bookmarks WHERE id = ?").use { s ->
            s.bindLong(1, id)
            // The Boolean from step() is dropped, so an id with no row deletes nothing and raises
            // no error.
            s.step()
        }
    }
}

private val bookmarkInsert = object : EntityInsertAdapter<BookmarkRow>() {
    // nullif turns an id of 0 into NULL so the database assigns one: id 0 gets a new id, which
    // insertAndReturnId returns, while id 42 is stored as 42.
    override fun createQuery() =
        "INSERT OR ABORT INTO `bookmarks` (`id`,`bookId`,`chapterIndex`,`pageIndex`,`chapterTitle`,`note`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

    // Indices are 1-based and follow the column list of the query; the Int fields widen to Long
    // for bindLong.
    override fun bind(statement: SQLiteStatement, entity: BookmarkRow) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.bookId)
        statement.bindLong(3, entity.chapterIndex.toLong())
        statement.bindLong(4, entity.pageIndex.toLong())
        statement.bindText(5, entity.chapterTitle)
        statement.bindText(6, entity.note)
        statement.bindLong(7, entity.createdAt)
    }
}
