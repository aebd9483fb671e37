package unnamed

import androidx.compose.runtime.MutableState
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Callbacks that MainActivity.renderRoute's home branch (bb4) builds and that have no file in the
// tree (`hw`, `a7`, `cm2`; stubs/NAMES.md, homeroute2 row).

/**
 * `hw(startImport, timestamp, 5)`: the home screen's import of the chosen library: hands the
 * selected library's id (the state PreferenceWriter kind 5 saves) to renderApp's import
 * (ActivityLaunchAction kind 2, which loads that library's books).
 */
class SelectedLibraryImport(
    private val startImport: (Any?) -> Any?,
    private val selectedRepoId: MutableState<Any?>,
    private val kind: Byte,
) : () -> Any? {
    override fun invoke(): Any? {
        startImport(selectedRepoId.value as Long?)
        return Unit
    }
}

/**
 * `a7(activity, 6/7)`: `a7` is the tree's pool of bound function references (KomgaParser builds
 * `this::series` as kind 5); kinds 6 (the home pager) and 7 (the shelf route) are two sites of
 * `activity::applySystemBarStyle`, the one member of MainActivity that takes one argument: a screen
 * hands it whether its bars are to be drawn dark.
 */
class ActivityBookCallback(private val activity: MainActivity, private val kind: Byte) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        activity.applySystemBarStyle(p1 as Boolean)
        return Unit
    }
}

/**
 * `cm2(scope, database, 0/1/2)`: book updates of the home pager (kinds 0, 2: its book and its tags)
 * and the shelf route (kind 1): the edited book is written back on the IO dispatcher
 * (BookDao.upsert replaces the row with its id; the tags are a column of the book's row).
 */
class DatabaseBookCallback(private val scope: CoroutineScope, private val database: AppDatabase, private val kind: Byte) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val book = p1 as BookEntity
        scope.launch(Dispatchers.IO) { database.bookDao().upsert(book) }
        return Unit
    }
}
