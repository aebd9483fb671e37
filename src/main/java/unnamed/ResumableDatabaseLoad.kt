/*
 * Runs one database load for a row id as a suspend call, passing performDatabaseBlock a
 * DatabaseLoadBlock built from the refresh flag and that id.
 */
package unnamed

import com.brabenia.reader.database.AppDatabase

class ResumableDatabaseLoad(
    private val database: AppDatabase,
    private val rowId: Long,
    private val forceRefresh: Boolean
) {
    suspend operator fun invoke() {
        // The DAO is fetched only for its context, which performDatabaseBlock receives.
        val dao = database.opdsDao()
        performDatabaseBlock(DatabaseLoadBlock(forceRefresh, rowId, 1), dao.context, false, true)
    }

    /** The name ActionInvoker2's last kind calls it by. */
    suspend fun run() = invoke()
}
