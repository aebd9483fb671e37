package unnamed

// adapter: `DatabaseCalls.perform(block, db, readOnly, inTransaction)` -> room `androidx.room.util.performSuspending(db, readOnly, inTransaction, block)`

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection

object DatabaseCalls {
    suspend fun <R> perform(block: (SQLiteConnection) -> R, db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean): R =
        performSuspending(db, readOnly, inTransaction, block)
}
