package unnamed

import androidx.room.coroutines.createFlow
import kotlinx.coroutines.flow.Flow

/**
 * The bookmarks of book [bookId] in reading order (chapter, then page), re-emitted whenever the
 * bookmarks table changes: the reader screen's list of them (the first commit's DatabaseObserver,
 * out of the build, collects it under this name, `chapterDao().observeChapters(bookId)`).
 */
fun BookmarkRepository.observeChapters(bookId: String): Flow<List<BookmarkRow>> =
    createFlow(dispatcher, false, arrayOf("bookmarks")) { connection ->
        connection.prepare(
            "SELECT id, bookId, chapterIndex, pageIndex, chapterTitle, note, createdAt FROM bookmarks " +
                "WHERE bookId = ? ORDER BY chapterIndex, pageIndex"
        ).use { s ->
            s.bindText(1, bookId)
            buildList {
                while (s.step()) add(
                    BookmarkRow(s.getLong(0), s.getText(1), s.getLong(2).toInt(), s.getLong(3).toInt(), s.getText(4), s.getText(5), s.getLong(6))
                )
            }
        }
    }
