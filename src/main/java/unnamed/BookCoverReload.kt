package unnamed

import androidx.compose.runtime.MutableState
import com.brabenia.reader.database.AppDatabase

/**
 * `DownloadPanelContent.reloadCover(db, bookId, pathState, errorState, titleState)` (ImportCoverJob,
 * after a picked cover is stored), written because the tree has no body for it: the book's row is
 * read again, its cover path and title go into [pathState] and [titleState] and an earlier cover
 * error in [errorState] is cleared.
 */
object BookCoverReload {
    suspend fun reloadCover(
        db: AppDatabase, bookId: String, pathState: MutableState<Any?>, errorState: MutableState<Any?>, titleState: MutableState<Any?>,
    ) {
        val book = db.bookDao().findById(bookId)
        pathState.value = book?.coverPath
        titleState.value = book?.title
        errorState.value = null
    }
}
