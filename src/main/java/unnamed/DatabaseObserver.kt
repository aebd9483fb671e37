/*
 * A suspending callable that picks its work by the kind byte. Kind 0 runs bookmarkLookup inside
 * ExceptionReporter.invokeSafely. The other kinds collect one of three DAO flows for the book into
 * a StateCollector that writes to destination. The secondary constructor fixes kind to 0. For the
 * flow kinds, invoke stays suspended while collecting, and the scope argument is never used.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope

class DatabaseObserver(
    val database: AppDatabase,
    val bookId: String,
    val destination: MutableState<Any?>,
    val kind: Byte
) : suspend (CoroutineScope) -> Unit {

    constructor(bookId: String, database: AppDatabase, destination: MutableState<Any?>) : this(database, bookId, destination, 0)

    override suspend operator fun invoke(scope: CoroutineScope) {

        // Any kind other than 0, 1 or 2 lands in the bookmark read-state branch.
        when (kind.toInt()) {
            0 -> {
                ExceptionReporter.invokeSafely("书签列表") {
                    bookmarkLookup(database, bookId, destination)
                }
            }
            1 -> {
                database.chapterDao().observeChapters(bookId).collect(StateCollector(destination, 2))
            }
            2 -> {
                database.bookDao().observeBook(bookId).collect(StateCollector(destination, 3))
            }
            else -> {
                database.bookmarkDao().readStateOrNull(bookId).collect(StateCollector(destination, 8))
            }
        }
    }
}
