package unnamed

import androidx.compose.runtime.MutableState
import androidx.room.util.performSuspending
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import unnamed.dao.RowMapper

/**
 * One shelf query of BookshelfLoadCoroutine, timed by LoadTimer, whose rows it puts into [target]
 * (kinds 1 and 2 again each time the `shelves` or `shelf_books` table changes):
 * kind 1 the shelves with their book counts, newest first (ModelMapper mode 22, as BookDetails;
 * renderApp's `shelves`), kind 2 the ids of the books in hidden shelves (ModelMapper mode 21, as
 * the set renderApp's `markedIds` holds and ShelfLoader leaves off the home shelf), kinds 0 and 3
 * the evidence board's and the memory board's bookmark lists ("调查板书签列表", "拾光书签列表":
 * the bookmarks of stored books as [MarkerData], newest first, the rows of the bookmarks screen's
 * query, RowMapper variant 23). (No file in the first commit: worked out from the callers' labels
 * and states, the two ModelMapper queries of the same tables and the one query that yields
 * MarkerData; guess: both boards list the same bookmarks.)
 */
class BookshelfQuery(
    val database: AppDatabase,
    val target: MutableState<*>,
    completion: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (kind == 1 || kind == 2) {
            // The shelf lists follow the tables: a shelf made, renamed or deleted, or a book put on or
            // taken off one, loads them again (until the effect that runs this leaves).
            database.invalidationTracker.createFlow("shelves", "shelf_books").collect { load() }
        } else {
            load()
        }
        return Unit
    }

    private suspend fun load() {
        val rows = performSuspending(database, true, false) { connection ->
            if (kind == 0 || kind == 3) RowMapper(23).invoke(connection)
            else ModelMapper((if (kind == 1) 22 else if (kind == 2) 21 else error("BookshelfQuery kind $kind")).toByte()).invoke(connection)
        } as List<*>
        @Suppress("UNCHECKED_CAST")
        (target as MutableState<Any?>).value = if (kind == 2) rows.toSet() else rows
    }
}
