/*
 * Gathers data for one shelf from three database observers and hands each combined result to
 * StateCollector2. StateCollector2 writes it into the shelves, list and selection state.
 */
package unnamed

import androidx.compose.runtime.MutableState

import com.brabenia.reader.database.AppDatabase
import unnamed.TableFlows as FlowTableObserver

class ShelfBooksCollector(
    private val database: AppDatabase,
    private val shelfId: Long,
    private val shelvesFlow: MutableState<Any?>,
    private val listState: CoverCache,
    private val selectionState: MutableState<Any?>
) {
    suspend fun collect() {
        val flowA = FlowTableObserver.observeTables(
            database.opdsDao().queryDispatcher,
            arrayOf("shelves", "shelf_books"),
            ModelMapper(22.toByte())
        )
        val queryDispatcher = database.opdsDao().queryDispatcher
        val shelfBookTables = arrayOf("shelf_books")
        // This observer watches only the shelf_books table and is given shelfId, while flowA also
        // watches shelves.
        val progressCache = FlowTableObserver.observeTables(queryDispatcher, shelfBookTables, AppTask(19.toByte(), shelfId))
        val booksCache = database.bookDao().observeBooks()
        val combineTransform = FilterSuspendLambda(shelfId, null)
        val combined = Counting.combine(flowA, progressCache, booksCache, combineTransform)
        // collect stays suspended for as long as the combined flow keeps emitting.
        combined.collect(StateCollector2(shelvesFlow, listState, selectionState, 7.toByte()))
    }
}
