package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 * What MainActivity's bookmarks route (BookmarksRoute, `sa4`) hands its screen: the organise
 * sheet's settings callback (`dm2`), the jump's task (BookmarkJumpFunction's `BookmarkJumpTask`)
 * and the screen itself in the route's composition (`hv.b`).
 */

/**
 * `dm2(scope, viewMode, columns, sort, prefs)`: the bookmarks screen's settings (view mode, grid
 * columns, sort; a null leaves its value) go into the route's states and, through
 * PreferenceSaveCoroutine's kind 2, into "bookmark_view_mode", "bookmark_grid_columns" and
 * "bookmark_sort".
 */
class BookmarkViewSettings(
    private val scope: CoroutineScope,
    private val viewMode: MutableState<Any?>,
    private val columns: MutableState<Any?>,
    private val sort: MutableState<Any?>,
    private val prefs: AppSettings,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(mode: Any?, count: Any?, order: Any?): Any? {
        if (mode != null) viewMode.value = mode
        if (count != null) columns.value = count
        if (order != null) sort.value = order
        scope.launch(block = PreferenceSaveCoroutine(mode as String?, prefs, count as Int?, order as String?))
        return Unit
    }
}

/**
 * BookmarkJumpFunction's task: the bookmarked chapter of the book (its row in the chapters table)
 * opens in the reader at the bookmarked page, as any book opens (MainActivity.openBookWithCapture:
 * the reader route with the chapter's request and an [OpenTarget]). A chapter no longer stored
 * opens nothing.
 */
class BookmarkJumpTask(
    private val chapter: Int,
    private val database: AppDatabase,
    private val bookId: String,
    private val page: Int,
    private val settings: AppSettings,
    private val activity: MainActivity,
    private val einkMode: MutableState<*>,
    private val openCapture: MutableState<*>,
    private val navigatingForward: MutableState<*>,
    private val pendingTransition: MutableState<*>,
    private val routeStack: MutableState<*>,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val row = database.repoDao().getByBook(bookId).firstOrNull { it.chapterIndex == chapter } ?: return
        withContext(Dispatchers.Main) {
            MainActivity.openBookWithCapture(
                settings, activity, einkMode as MutableState<Any?>, openCapture as MutableState<Any?>,
                navigatingForward as MutableState<Any?>, pendingTransition as MutableState<Any?>,
                routeStack as MutableState<Any?>, PageSources.of(row), OpenTarget(chapter, page),
            )
        }
    }
}

/** `hv.b(viewMode, columns, sort, onSettings, onBack, onJump, bookId, composer, changed)`: [BookmarksScreen] in the route's composition. */
object BookmarksRouteScreen {

    @JvmStatic
    fun b(
        viewMode: String?,
        columns: Int,
        sort: String?,
        onSettings: (Any?, Any?, Any?) -> Any?,
        onBack: () -> Any?,
        onJump: (Any?, Any?, Any?) -> Any?,
        bookId: String?,
        composer: Composer,
        changed: Int,
    ) = runComposable(composer) {
        BookmarksScreen(viewMode ?: "grid", columns, sort ?: "time", { v, c, s -> onSettings(v, c, s) }, { onBack() }, { id, c, p -> onJump(id, c, p) }, bookId)
    }
}
