/*
 * Runs one of three loads, chosen by the public constructor used and recorded in kind. It either
 * runs a subject search for a query, builds a map on the IO dispatcher from a sources state, or
 * collects the flow that observes the shelf_books table. Each result is written into a Compose
 * state held by the instance.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.TableFlows as ShelfTableFlow

@Suppress("UNCHECKED_CAST")
class BookListLoader2 private constructor(
    val kind: Byte,
    val source: Any,
    val stateHolder: State<*>,
    val reader: Any,
    var shelfState: MutableState<*>?,
) : suspend () -> Unit {

    constructor(
        database: AppDatabase,
        books: State<*>,
        reader: CoverCache,
        shelfState: MutableState<*>,
    ) : this(2, database, books, reader, shelfState)

    constructor(
        sources: MutableState<*>,
        reader: CoverCache,
        result: MutableState<*>,
    ) : this(1, sources, result, reader, null)

    constructor(
        query: MutableState<*>,
        book: MutableState<*>,
        result: MutableState<*>,
    ) : this(0, query, book, result, null)

    override suspend fun invoke() {
        when (kind.toInt()) {
            0 -> {
                val result = reader as MutableState<Any?>
                // Trimming comes first, so a query of only spaces counts as blank. With no
                // selected book, the search runs on an empty string.
                var q = ((source as MutableState<*>).value as String).trim()
                // An empty query falls back to the selected book's title
                if (q.isBlank()) {
                    q = (stateHolder.value as BookInfo?)?.title ?: ""
                }
                result.value = SettingsMerger.searchSubjects(q)
            }

            1 -> {
                val result = stateHolder as MutableState<Any?>
                val map = withContext(Dispatchers.IO, StateMapLoader(source as MutableState<*>, reader as CoverCache, 8))
                result.value = map
            }

            else -> {
                val database = source as AppDatabase
                // Each emitted list goes to StateCollector2 kind 4, which maps it on the IO
                // dispatcher with the cover cache and writes the result into shelfState. Only the
                // database constructor sets shelfState.
                ShelfTableFlow.observe(
                    database.shelfDao().database,
                    arrayOf("shelf_books"),
                    ShelfTableQuery(20),
                ).collect(StateCollector2(stateHolder, reader as CoverCache, shelfState, 4))
            }
        }
    }
}
