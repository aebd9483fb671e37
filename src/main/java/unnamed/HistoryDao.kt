package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

/** The DAO of the OPDS catalogue state (AppDatabase.historyDao()): publications and sync state. */
class HistoryDao(@JvmField val database: RoomDatabase) {
    /** Forgets the publications synced for library [repoId]. */
    suspend fun deleteBooksByRepo(repoId: Long) = deleteFor("DELETE FROM opds_publications WHERE repoId = ?", repoId)

    /** Forgets where the sync of library [repoId] stood. */
    suspend fun deleteFoldersByRepo(repoId: Long) = deleteFor("DELETE FROM opds_sync_state WHERE repoId = ?", repoId)

    private suspend fun deleteFor(sql: String, repoId: Long) {
        performSuspending(database, false, true) { connection ->
            connection.prepare(sql).use { s ->
                s.bindLong(1, repoId)
                s.step()
            }
        }
    }
}
