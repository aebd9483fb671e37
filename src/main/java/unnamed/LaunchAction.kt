/*
 * A no-argument callback that launches a ChapterSyncCoroutine in the given scope and passes on the
 * states, database, book id and context.
 */
package unnamed

import android.content.Context
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState

class LaunchAction(
    val scope: CoroutineScope,
    val chaptersState: MutableState<Any?>,
    val database: AppDatabase,
    val bookId: String,
    val ctx: Context,
    val loadingState: MutableState<Any?>,
    val errorState: MutableState<Any?>,
    val progressState: MutableState<Any?>,
    val messageState: MutableState<Any?>,
    val mode: Byte
) : Function0<Unit> {
    override fun invoke() {
        when (mode.toInt()) {
            // Mode 0 maps to sync mode 2 and every other mode maps to 1; invoke returns at once
            // without waiting for the launched job.
            0 -> scope.launch(block = ChapterSyncCoroutine(chaptersState, database, bookId, ctx, loadingState, errorState, progressState, messageState, 2))
            else -> scope.launch(block = ChapterSyncCoroutine(chaptersState, database, bookId, ctx, loadingState, errorState, progressState, messageState, 1))
        }
    }
}
