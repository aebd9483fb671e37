package unnamed

import androidx.compose.runtime.MutableState
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope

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
        if (kind.toInt() != 5) throw IllegalStateException("SelectedLibraryImport kind $kind")
        startImport(selectedRepoId.value as Long?)
        return Unit
    }
}

/**
 * `a7(activity, 6/7)`: a book callback of the home pager (kind 6) and of the shelf route (kind 7).
 * The tree keeps no body and no screen that shows what it does: it is built so that the branch can
 * hand it on, and refuses when called.
 */
class ActivityBookCallback(private val activity: MainActivity, private val kind: Byte) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = throw IllegalStateException("ActivityBookCallback kind $kind: no body in the tree")
}

/**
 * `cm2(scope, database, 0/1/2)`: book/tag updates of the home pager (kinds 0, 2) and the shelf
 * route (kind 1) on the database. As [ActivityBookCallback], no body is kept: it refuses when called.
 */
class DatabaseBookCallback(private val scope: CoroutineScope, private val database: AppDatabase, private val kind: Byte) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = throw IllegalStateException("DatabaseBookCallback kind $kind: no body in the tree")
}
