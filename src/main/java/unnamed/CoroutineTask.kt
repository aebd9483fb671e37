package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlin.coroutines.Continuation

/**
 * `CoroutineTask(repo, activity, db, null, 27)` (ActivityResultHandler kind 1, "移除" in the
 * manage-libraries sheet): removes a library. As MainActivity.removeSourceBooks: a local library's
 * folder access is released first, and when that fails nothing is removed; then each of its books
 * goes with its files and records (BookCleaner, that method's per-book work); then what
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
            val released = runCatching {
                activity.contentResolver.releasePersistableUriPermission(
                    Uri.parse(repo.uri), Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
                )
            }.isSuccess
            if (!released) return
        }
        for (bookId in database.bookDao().listByRoom(repo.id)) BookCleaner.shared.deleteBook(activity, database, bookId)
        database.historyDao().deleteBooksByRepo(repo.id)
        database.historyDao().deleteFoldersByRepo(repo.id)
        File(activity.cacheDir, "opds-${repo.id}").deleteRecursively()
        File(activity.cacheDir, "komga-${repo.id}").deleteRecursively()
        activity.getSharedPreferences("remote_credentials", Context.MODE_PRIVATE).edit().remove("repo-${repo.id}").apply()
        database.bookmarkDao().deleteRepo(repo.id)
    }
}
