package unnamed

import androidx.sqlite.SQLiteConnection

/** A book placed on a shelf (the shelves DAO's ShareScanner.startScan stores one). */
typealias ReadingRecord = ShelfBookEntity

/**
 * Statements of the shelves DAO that take one id (the first commit's AppTask under another name,
 * which stays out of the build): 18 empties shelf [id], 20 deletes it.
 */
class IdQuery(private val kind: Int, private val id: Long) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val sql = when (kind) {
            18 -> "DELETE FROM shelf_books WHERE shelfId = ?"
            20 -> "DELETE FROM shelves WHERE id = ?"
            else -> throw IllegalArgumentException("no id query $kind")
        }
        connection.prepare(sql).use { s ->
            s.bindLong(1, id)
            s.step()
        }
    }
}

/**
 * Statements of the shelves DAO that take one text (the first commit's DatabaseAction under another
 * name): 16 takes book [text] off every shelf.
 */
class TextQuery(private val text: String, private val kind: Int) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        check(kind == 16) { "no text query $kind" }
        connection.prepare("DELETE FROM shelf_books WHERE bookId = ?").use { s ->
            s.bindText(1, text)
            s.step()
        }
    }
}

/** Edits shelf [id]: its name, description and whether it hides its books. */
class ShareUpdateQuery(
    private val name: String,
    private val description: String,
    private val hideBooks: Boolean,
    private val id: Long,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        connection.prepare("UPDATE shelves SET name = ?, description = ?, hideBooks = ? WHERE id = ?").use { s ->
            s.bindText(1, name)
            s.bindText(2, description)
            s.bindBoolean(3, hideBooks)
            s.bindLong(4, id)
            s.step()
        }
    }
}

/** Stores [record] through the shelves DAO's shelf_books adapter (kind 13). */
class RecordQuery(private val dao: ShareScanner, private val record: ReadingRecord, private val kind: Int) :
    (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        check(kind == 13) { "no record query $kind" }
        dao.folderState.insert(connection, record)
    }
}
