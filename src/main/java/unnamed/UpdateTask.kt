package unnamed

import androidx.sqlite.SQLiteConnection

/** The bookmarks DAO's rename (variant 1): bookmark [bookmarkId] gets the note [newName]. */
class UpdateTask(private val newName: String, private val bookmarkId: Long, private val variant: Byte) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        check(variant.toInt() == 1) { "no update $variant" }
        connection.prepare("UPDATE bookmarks SET note = ? WHERE id = ?").use { s ->
            s.bindText(1, newName)
            s.bindLong(2, bookmarkId)
            s.step()
        }
    }
}
