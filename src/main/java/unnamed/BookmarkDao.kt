/*
 * Reads and writes library rows through Room's connection API. Each method runs inside
 * performSuspending, which takes a read-only flag and an in-transaction flag. The shared query
 * helper turns result rows into RepoEntity objects. Lookups by id return the first row or null.
 * Writes prepare one statement, bind it and step it once. clearFor is the one method that works on
 * the bookmarks table instead of repos.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/** The DAO of `repos` (AppDatabase.bookmarkDao()): the libraries the books come from. */
class BookmarkDao(@JvmField val database: RoomDatabase) {
    private val insertAdapter = object : EntityInsertAdapter<RepoEntity>() {
        // nullif turns an id of 0 into NULL, so an entity with id 0 gets a new id from SQLite. OR
        // ABORT makes a conflicting row fail the insert.
        override fun createQuery() =
            "INSERT OR ABORT INTO `repos` (`id`,`uri`,`name`,`addedAt`,`lastScanAt`,`bookCount`,`type`,`config`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: RepoEntity) {
            // Placeholders are numbered from 1, in the column order of the INSERT.
            statement.bindLong(1, entity.id)
            statement.bindText(2, entity.uri)
            statement.bindText(3, entity.name)
            statement.bindLong(4, entity.addedAt)
            statement.bindLong(5, entity.lastScanAt)
            statement.bindLong(6, entity.bookCount.toLong())
            statement.bindText(7, entity.type)
            // config is the one nullable column and is bound as NULL when absent; query mirrors
            // this with isNull.
            if (entity.config == null) statement.bindNull(8) else statement.bindText(8, entity.config)
        }
    }

    /** Stores a new library and returns its id. */
    suspend fun insert(repo: RepoEntity): Long =
        performSuspending(database, false, true) { connection -> insertAdapter.insertAndReturnId(connection, repo) }

    /** Every library, oldest first. */
    suspend fun getAll(): List<RepoEntity> = performSuspending(database, true, false) { connection ->
        query(connection, "SELECT * FROM repos ORDER BY addedAt ASC") {}
    }

    /** [getAll] under the name the import session uses. */
    suspend fun all(): List<RepoEntity> = getAll()

    suspend fun getRepoById(id: Long): RepoEntity? = performSuspending(database, true, false) { connection ->
        query(connection, "SELECT * FROM repos WHERE id = ?") { it.bindLong(1, id) }.firstOrNull()
    }

    /** The same lookup as [getRepoById], under the name the remote-library code uses. */
    suspend fun findById(id: Long): RepoEntity? = getRepoById(id)

    /** [getRepoById] under the name the Wi-Fi upload server uses; no id finds nothing. */
    suspend fun byId(id: Long?): RepoEntity? = id?.let { getRepoById(it) }

    /**
     * A delete for an id that has no row changes nothing and raises no error.
     */
    suspend fun deleteRepo(repoId: Long) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM repos WHERE id = ?").use { s ->
                s.bindLong(1, repoId)
                s.step()
            }
        }
    }

    /** Removes the bookmarks of book [bookId] (syncReader, a book's removal). */
    suspend fun clearFor(bookId: String) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM bookmarks WHERE bookId = ?").use { s ->
                s.bindText(1, bookId)
                s.step()
            }
        }
    }

    private fun query(connection: SQLiteConnection, sql: String, bind: (SQLiteStatement) -> Unit): List<RepoEntity> =
        connection.prepare(sql).use { s ->
            bind(s)
            // Each column index is looked up by name; a column missing from the result makes
            // getColumnIndexOrThrow fail.
            fun column(name: String) = getColumnIndexOrThrow(s, name)
            buildList {
                // step is true for each row and false at the end, so an empty result gives an
                // empty list.
                while (s.step()) add(
                    RepoEntity(
                        s.getLong(column("id")), s.getText(column("uri")), s.getText(column("name")),
                        s.getLong(column("addedAt")), s.getLong(column("lastScanAt")), s.getLong(column("bookCount")).toInt(),
                        s.getText(column("type")), column("config").let { if (s.isNull(it)) null else s.getText(it) },
                    )
                )
            }
        }
}
