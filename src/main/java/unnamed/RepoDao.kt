/*
 * Writes, reads and deletes rows of the chapters table through Room's SQLite connection API.
 * insertAll passes the whole list to one insert adapter whose INSERT OR REPLACE statement
 * overwrites any row that clashes with a stored key. getByBook reads one book's rows back in
 * chapterIndex order, and deleteAllFor removes them. Each method runs its statement inside
 * performSuspending.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

/** The DAO of `chapters` (AppDatabase.repoDao()): the chapters found in each book. */
class RepoDao(@JvmField val database: RoomDatabase) {
    private val insertAdapter = object : EntityInsertAdapter<ChapterEntity>() {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `chapters` (`bookId`,`chapterIndex`,`title`,`uri`,`entryName`,`kind`,`pageCount`,`currentPage`,`lastReadAt`) VALUES (?,?,?,?,?,?,?,?,?)"

        // The bind positions 1 to 9 must match the column order in createQuery. Changing the order
        // on only one side would store values in the wrong columns.
        override fun bind(statement: SQLiteStatement, entity: ChapterEntity) {
            statement.bindText(1, entity.bookId)
            statement.bindLong(2, entity.chapterIndex.toLong())
            statement.bindText(3, entity.title)
            statement.bindText(4, entity.uri)
            statement.bindText(5, entity.entryName)
            statement.bindText(6, entity.kind)
            statement.bindLong(7, entity.pageCount.toLong())
            statement.bindLong(8, entity.currentPage.toLong())
            statement.bindLong(9, entity.lastReadAt)
        }
    }

    /** Stores [chapters], replacing rows with the same book and index. */
    suspend fun insertAll(chapters: List<ChapterEntity>) {
        // These flags ask for a writable connection inside a transaction, so the whole list is
        // written in one transaction.
        performSuspending(database, false, true) { connection -> insertAdapter.insert(connection, chapters) }
    }

    /** The chapters of [bookId] in order. */
    suspend fun getByBook(bookId: String): List<ChapterEntity> = performSuspending(database, true, false) { connection ->
        connection.prepare("SELECT * FROM chapters WHERE bookId = ? ORDER BY chapterIndex").use { s ->
            s.bindText(1, bookId)
            // Columns are found by name, so the column order of SELECT * does not matter. int
            // narrows the stored long to Int.
            fun text(name: String) = s.getText(getColumnIndexOrThrow(s, name))
            fun int(name: String) = s.getLong(getColumnIndexOrThrow(s, name)).toInt()
            buildList {
                // Each step() moves to the next row until none are left, so a book with no
                // chapters gives an empty list.
                while (s.step()) add(
                    ChapterEntity(
                        text("bookId"), int("chapterIndex"), text("title"), text("uri"), text("entryName"),
                        text("kind"), int("pageCount"), int("currentPage"), s.getLong(getColumnIndexOrThrow(s, "lastReadAt")),
                    )
                )
            }
        }
    }

    /** Removes every chapter of [bookId]. */
    suspend fun deleteAllFor(bookId: String) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM chapters WHERE bookId = ?").use { s ->
                s.bindText(1, bookId)
                // One step() runs the DELETE. When no rows match, nothing is removed.
                s.step()
            }
        }
    }
}
