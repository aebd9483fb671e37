/*
 * Captures a book's trimmed title and cover from Compose state when invoked, then launches a
 * coroutine in scope that passes them, the book id and the remaining state holders to
 * PageRefreshJob.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BookSaveAction(
    val scope: CoroutineScope,
    val titleState: MutableState<String>,
    val showErrorsState: MutableState<Boolean>,
    val coverState: MutableState<Any?>,
    val progressState: MutableState<Any?>,
    val selectionState: MutableState<Any?>,
    val errorState: MutableState<Any?>,
    val pageState: MutableState<Any?>,
    val loadingState: MutableState<Any?>,
    val dialogState: MutableState<Any?>,
    val resultState: MutableState<Any?>,
    val messageState: MutableState<Any?>,
    val doneState: MutableState<Any?>,
    val context: Context,
    val database: AppDatabase,
    val bookId: String) : () -> Unit {

    override fun invoke() {

        // All values are read before launch, so the coroutine gets them as they were when the
        // action ran, not when it is scheduled.
        val newTitle = titleState.value.trim()
        // True only when showErrorsState is true and the cover is non-null. For example, errors
        // hidden with a cover set gives false. A non-Bitmap value in coverState makes this cast
        // throw.
        val shouldClearCover = showErrorsState.value && coverState.value as Bitmap? != null
        val cover = coverState.value as Bitmap?

        scope.launch {
            PageRefreshJob(database, bookId, newTitle, shouldClearCover, cover, progressState, selectionState, errorState, pageState, context, loadingState, dialogState, resultState, messageState, doneState)
        }
    }
}
