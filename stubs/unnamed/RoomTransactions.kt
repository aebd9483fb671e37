package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection

/** Adapter: `RoomTransactions.perform(block, db, readOnly, inTransaction)` is Room's performSuspending. */
object RoomTransactions {
    /**
     * Block comes first here; performSuspending takes it last.
     */
    suspend fun <R> perform(block: (SQLiteConnection) -> R, database: RoomDatabase, readOnly: Boolean, inTransaction: Boolean): R =
        performSuspending(database, readOnly, inTransaction, block)
}
