package unnamed

import androidx.room.util.performSuspending
import com.brabenia.reader.database.AppDatabase

/**
 * Renames library [repo] to [name] (ActionInvoker2 kind 1: the manage-libraries screen's rename
 * dialog saves through it, on the IO dispatcher). [kind] is the value its caller hands in (0x1C).
 */
class CoverImportJob2(val database: AppDatabase, val repo: RepoEntity, val name: String, val kind: Int) {
    suspend fun run() {
        database.bookmarkDao().renameRepo(repo.id, name)
    }
}

/** Sets the name of library [repoId]. */
suspend fun BookmarkDao.renameRepo(repoId: Long, name: String) {
    performSuspending(database, false, true) { connection ->
        connection.prepare("UPDATE repos SET name = ? WHERE id = ?").use { statement ->
            statement.bindText(1, name)
            statement.bindLong(2, repoId)
            statement.step()
        }
    }
}
