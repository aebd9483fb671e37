package unnamed.dao

import androidx.sqlite.SQLiteConnection
import unnamed.MarkerData
import unnamed.readSources

/**
 * The row readers of the DAO queries, told apart by [variant] (the first commit's
 * SettingsToggleAction under another name, which stays out of the build). Variant 23 is the
 * bookmarks list, 2 the online sources.
 */
class RowMapper(private val variant: Byte) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? = when (variant.toInt()) {
        23 -> connection.prepare("SELECT b.id, b.bookId, b.chapterIndex, b.pageIndex, b.chapterTitle, b.note, b.createdAt, books.title AS bookTitle, books.coverPath AS bookCoverPath FROM bookmarks b INNER JOIN books ON books.id = b.bookId ORDER BY b.createdAt DESC").use { s ->
            buildList {
                while (s.step()) add(
                    MarkerData(
                        s.getLong(2).toInt(), s.getLong(3).toInt(), s.getLong(0), s.getLong(6), s.getText(1),
                        s.getText(4), s.getText(5), s.getText(7), if (s.isNull(8)) null else s.getText(8),
                    )
                )
            }
        }
        // The online sources screen's list (UiHelpers2.SourceImportScreen), oldest first (guess: the order).
        2 -> readSources(connection, "SELECT * FROM online_sources ORDER BY addedAt, id") {}
        else -> throw IllegalArgumentException("no row mapper $variant")
    }
}

/** The bookmarks DAO's converter slot; no query of the bookmarks DAO converts a type. */
class UiKit(@JvmField val variant: Byte)
