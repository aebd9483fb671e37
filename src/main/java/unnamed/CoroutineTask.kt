package unnamed

import android.content.Context
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlin.coroutines.Continuation

/**
 * `CoroutineTask(repo, activity, db, null, 27)` (ActivityResultHandler kind 1, "移除" in the
 * manage-libraries sheet): removes a library. A local library goes through
 * MainActivity.removeSourceBooks (its folder access is released first, and when that fails nothing
 * is removed; then each of its books goes with its files and records); a remote library's books go
 * with BookCleaner; then what
 * BookCacheClearer's clearBookCaches drops for a library: its OPDS records, its opds-/komga- cache
 * folders and stored password; the library's row last. Kind 27 is the only one its caller makes.
 */
class CoroutineTask(
    private val repo: RepoEntity,
    private val activity: MainActivity,
    private val database: AppDatabase,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind != 27) throw IllegalStateException("CoroutineTask kind $kind")
        if (repo.type == "SAF") {
            if (!activity.removeSourceBooks(repo, database)) return
        } else {
            for (bookId in database.bookDao().listByRoom(repo.id)) BookCleaner.shared.deleteBook(activity, database, bookId)
        }
        database.historyDao().deleteBooksByRepo(repo.id)
        database.historyDao().deleteFoldersByRepo(repo.id)
        File(activity.cacheDir, "opds-${repo.id}").deleteRecursively()
        File(activity.cacheDir, "komga-${repo.id}").deleteRecursively()
        activity.getSharedPreferences("remote_credentials", Context.MODE_PRIVATE).edit().remove("repo-${repo.id}").apply()
        database.bookmarkDao().deleteRepo(repo.id)
    }
}
