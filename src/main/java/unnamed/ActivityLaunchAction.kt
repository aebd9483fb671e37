package unnamed

import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.RepoEntity
import unnamed.BookEntity
import unnamed.BookRefreshCoroutine as FilterUpdateCoroutine
import androidx.compose.runtime.MutableState

/**
 * Handler created in [MainActivity]; [kind] selects which coroutine it launches
 * in [scope] for the value it is invoked with.
 */
class ActivityLaunchAction(
    val scope: CoroutineScope,
    val primary: MutableState<*>,
    val secondary: MutableState<*>,
    val activity: MainActivity,
    val database: AppDatabase,
    val kind: Byte,
) : (Any?) -> Unit {

    /**
     * Creates kind 0. Its parameter order differs from the primary constructor.
     */
    constructor(
        scope: CoroutineScope,
        primary: MutableState<*>,
        activity: MainActivity,
        database: AppDatabase,
        secondary: MutableState<*>,
    ) : this(scope, primary, secondary, activity, database, 0)

    /**
     * Creates kind 2, with yet another parameter order.
     */
    constructor(
        scope: CoroutineScope,
        database: AppDatabase,
        primary: MutableState<*>,
        secondary: MutableState<*>,
        activity: MainActivity,
    ) : this(scope, primary, secondary, activity, database, 2)

    /**
     * The type of p1 must match the kind: RepoEntity for 0, BookEntity for 1 and others, and Long?
     * for 2. Each call launches a new coroutine, and earlier ones are not cancelled.
     */
    override fun invoke(p1: Any?) {
        val lastTitle = MainActivity.lastOpenedTitle
        when (kind.toInt()) {
            0 -> scope.launch(
                block = LoadBookmarksCoroutine(primary, activity, database, p1 as RepoEntity, scope, secondary, null),
            )
            2 -> scope.launch(
                block = BookLoadCoroutine(database, p1 as Long?, primary, secondary, activity, null),
            )
            // Kind 1 and the else branch differ only in the final kind passed to
            // FilterUpdateCoroutine, which is 0 or 1.
            1 -> scope.launch(
                block = FilterUpdateCoroutine(p1 as BookEntity, primary, secondary, activity, database, null, 0),
            )
            else -> scope.launch(
                block = FilterUpdateCoroutine(p1 as BookEntity, primary, secondary, activity, database, null, 1),
            )
        }
    }
}
