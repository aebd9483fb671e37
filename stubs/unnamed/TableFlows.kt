package unnamed

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.flow.Flow

/**
 * Adapter: `TableFlows.observe(db, tables, block)` (BookshelfLoadCoroutine), and under the names
 * `ShelfTableFlow.observe` (BookListLoader2) and `FlowTableObserver.observeTables` (ShelfBooksCollector)
 * through import aliases -> Room's `createFlow(db, inTransaction = false, tables, block)`: a flow
 * that runs the block again whenever one of the tables changes (as `ContentHost.createFlow`).
 */
object TableFlows {
    @JvmStatic
    fun <R> observe(database: RoomDatabase, tableNames: Array<String>, block: (SQLiteConnection) -> R): Flow<R> =
        createFlow(database, false, tableNames, block)

    @JvmStatic
    fun <R> observeTables(database: RoomDatabase, tableNames: Array<String>, block: (SQLiteConnection) -> R): Flow<R> =
        createFlow(database, false, tableNames, block)
}
