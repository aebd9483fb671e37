package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection

/**
 * ReadingRecordCoroutine's `CommonHelpers.runQuery` and `StateHelpers.signal` (Kotlin can't name
 * those Java facades: the file imports this object under both names).
 */
object ShelfBookWrites {
    /** Room's performSuspending, as RoomTransactions.perform. */
    suspend fun <R> runQuery(block: (SQLiteConnection) -> R, database: RoomDatabase, readOnly: Boolean, inTransaction: Boolean): R =
        RoomTransactions.perform(block, database, readOnly, inTransaction)

    /** Adds [amount] to [counter], as MiscUtils.incrementCounter: a screen watching it reloads. */
    fun signal(amount: Int, counter: MutableIntState) = MiscUtils.incrementCounter(amount, counter)
}

/** The database of the shelves DAO (AppDatabase.shelfDao(), called recentBookDao() there). */
val LayerPair.database: DispatcherHolder get() = owner

/**
 * Puts a book on a shelf (a `shelf_books` row, replacing the same book on the same shelf): the
 * same insert as the shelves DAO's other name ShareScanner.startScan.
 */
suspend fun LayerPair.insert(entry: ShelfBookEntity) = ShareScanner(owner).startScan(entry)

/**
 * Statements of the shelves DAO that take a shelf id and a book id: 6 takes book [bookId] off
 * shelf [shelfId].
 */
class QueryBlock(private val shelfId: Long, private val bookId: String, private val kind: Int) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        check(kind == 6) { "no shelf book query $kind" }
        connection.prepare("DELETE FROM shelf_books WHERE shelfId = ? AND bookId = ?").use { s ->
            s.bindLong(1, shelfId)
            s.bindText(2, bookId)
            s.step()
        }
    }
}
