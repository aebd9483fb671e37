package unnamed

import androidx.compose.runtime.MutableState
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * `RepoLoadTask(db, repo, sample, null, 6)` (BookTaskLambda kind 5, the folder-name rule row of
 * the manage-libraries sheet): loads the example folder name the rule editor (MangaInfoEditor.
 * ChoiceRow, "示例文件夹名") previews the rule on: the name of the library's first book, null when
 * it has none. Kind 6 is the only one its caller makes.
 */
class RepoLoadTask(
    private val database: AppDatabase,
    private val repo: RepoEntity,
    private val sample: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind != 6) throw IllegalStateException("RepoLoadTask kind $kind")
        val bookId = database.bookDao().listByRoom(repo.id).firstOrNull() ?: return
        sample.value = database.bookDao().findById(bookId)?.title
    }
}
