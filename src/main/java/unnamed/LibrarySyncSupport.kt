package unnamed

import androidx.room.util.performSuspending
import com.brabenia.reader.database.AppDatabase

/*
 * The library-row names LibrarySyncJob (the OPDS and Komga form's add-and-sync) and
 * LibraryScanCoroutine use. Both stay out of the build until MainActivity is in.
 */

/** A new library row: its uri ([source]), when it was added, its name, type ([kind]) and config ([detail]); never scanned. */
fun RepoEntity(source: String, addedAt: Long, name: String, kind: String, detail: String?): RepoEntity =
    RepoEntity(0L, source, name, addedAt, 0L, 0, kind, detail)

/** The row with its uri replaced ([source]). */
fun RepoEntity.copy(source: String): RepoEntity = RepoEntity(id, source, name, addedAt, lastScanAt, bookCount, type, config)

/** [prefix] followed by [value] ("opds://" and 7 give "opds://7"). */
fun concatLongString(value: Long, prefix: String): String = MiscUtils.concatLongString(value, prefix)

/** The repos DAO under LibraryScanCoroutine's name. */
fun AppDatabase.libraryDao(): BookmarkDao = bookmarkDao()

/** Writes every column of library [repo] (found by its id). */
suspend fun BookmarkDao.update(repo: RepoEntity) {
    performSuspending(database, false, true) { connection ->
        connection.prepare("UPDATE repos SET uri = ?, name = ?, addedAt = ?, lastScanAt = ?, bookCount = ?, type = ?, config = ? WHERE id = ?").use { statement ->
            statement.bindText(1, repo.uri)
            statement.bindText(2, repo.name)
            statement.bindLong(3, repo.addedAt)
            statement.bindLong(4, repo.lastScanAt)
            statement.bindLong(5, repo.bookCount.toLong())
            statement.bindText(6, repo.type)
            if (repo.config == null) statement.bindNull(7) else statement.bindText(7, repo.config)
            statement.bindLong(8, repo.id)
            statement.step()
        }
    }
}

/** Records a failure of [where] in the error reports (LibrarySyncJob, ChapterSyncCoroutine call it unqualified). */
fun recordException(where: String, e: Throwable) = ExceptionReporter.recordException(where, e)
