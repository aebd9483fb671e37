package unnamed

import android.content.Context
import androidx.room.util.performSuspending
import com.brabenia.reader.database.AppDatabase

// The bookmark saves' names: CoverSaveTask (a bookmark saved with its note, or an existing one's
// note changed) and CoverCacheLoader2 (AddBookmarkTask).

/** The notice when the trial's 10 bookmarks are used up (AddBookmarkAction shows the same). */
object SaveLimitNotice {
    fun show(context: Context) = TrialLimiter.showToast(context, "仲夏版最多保存 10 条书签")
}

/** CoverCacheLoader2's name for [SaveLimitNotice]. */
fun showLimitToast(context: Context) = SaveLimitNotice.show(context)

/**
 * CoverCacheLoader2's last step after a bookmark is stored: the thumbnails are read again, as
 * CoverSaveTask ends its save (ThumbnailCache.clearCache bumps the version its readers watch).
 */
object BookmarkEvents {
    fun notifyChanged() = ThumbnailCache.clearCache()
}

/** Whether one more bookmark may be saved (CoverSaveTask's `ComposeUtils3.ensure`). */
suspend fun TrialLimiter.ensure(database: AppDatabase): Boolean = isBelowFavoriteLimit(database)

/** The bookmark of [bookId] at [chapterIndex] / [pageIndex], if there is one. */
suspend fun BookmarkRepository.findEntry(bookId: String, chapterIndex: Int, pageIndex: Int): BookmarkRow? =
    performSuspending(dispatcher, true, false) { connection ->
        connection.prepare(
            "SELECT id, bookId, chapterIndex, pageIndex, chapterTitle, note, createdAt FROM bookmarks " +
                "WHERE bookId = ? AND chapterIndex = ? AND pageIndex = ? LIMIT 1"
        ).use { s ->
            s.bindText(1, bookId)
            s.bindLong(2, chapterIndex.toLong())
            s.bindLong(3, pageIndex.toLong())
            if (s.step()) BookmarkRow(s.getLong(0), s.getText(1), s.getLong(2).toInt(), s.getLong(3).toInt(), s.getText(4), s.getText(5), s.getLong(6)) else null
        }
    }

/** The id of the bookmark of [bookId] at [chapterIndex] / [pageIndex], if there is one (CoverCacheLoader2's name). */
suspend fun BookmarkRepository.findCachedCover(bookId: String, chapterIndex: Int, pageIndex: Int): Long? =
    findEntry(bookId, chapterIndex, pageIndex)?.id

/** Stores a new bookmark and returns its id (CoverSaveTask's name for [insertBookmark]). */
suspend fun BookmarkRepository.savePage(bookmark: BookmarkRow): Long = insertBookmark(bookmark)

/** Replaces the note of bookmark [id]. */
suspend fun BookmarkRepository.updatePath(id: Long, note: String) {
    performSuspending(dispatcher, false, true) { connection ->
        connection.prepare("UPDATE bookmarks SET note = ? WHERE id = ?").use { s ->
            s.bindText(1, note)
            s.bindLong(2, id)
            s.step()
        }
    }
}
