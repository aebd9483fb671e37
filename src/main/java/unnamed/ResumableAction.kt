package unnamed

import androidx.room.RoomDatabase
import androidx.room.Transactor

/**
 * Runs [block] in an immediate transaction; when no transaction is open yet,
 * the invalidation tracker is synced before and refreshed afterwards.
 */
class ResumableAction(
    private val kind: Byte,
    private val block: (Any?) -> Any?,
    private val database: RoomDatabase
) : suspend (Transactor) -> Any? {
    override suspend fun invoke(transactor: Transactor): Any? {
        val type = Transactor.SQLiteTransactionType.IMMEDIATE
        // Sync and refresh happen only around the outermost transaction. Nested calls skip both
        // and leave them to the outer one.
        if (!transactor.inTransaction()) {
            database.invalidationTracker.sync()
        }
        // IMMEDIATE takes the write lock at begin, so lock conflicts surface at the start rather
        // than at the first write.
        val result = transactor.withTransaction(type, TransactionBlock(null, block, kind))
        if (!transactor.inTransaction()) {
            database.invalidationTracker.refreshAsync()
        }
        return result
    }
}
