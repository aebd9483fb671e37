package unnamed

import android.content.Context
import com.brabenia.reader.app.online.BookSource
import com.brabenia.reader.app.online.OnlineBookDetail
import com.brabenia.reader.app.online.OnlineChapter
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.SwapVert
import androidx.compose.material.icons.filled.ViewModule
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// App: what CacheCleanupContent kind 2 (the online book detail's title-bar actions: the chapter
// view's layout, a refresh, the chapter order) builds and the tree has no file for, written from
// that caller and the detail screen's states (OnlineBookDetailScreen: layout "list" / "grid3" /
// "grid4", reversed, loading).

/**
 * The title-bar toggles over one state (the first commit's `StateLambda(state, kind)`, a Function0;
 * the tree's `StateLambda` is another class, a composable restart): kind 6 steps the chapter view's
 * layout as ViewModeToggle's mode 0 does (list -> grid3 -> grid4 -> list), kinds 1 and 7 flip a
 * Boolean (kind 7: the chapter order).
 */
class StateLambdaAction(private val state: MutableState<Any?>, private val kind: Byte) : Function0<Unit> {
    override fun invoke() {
        if (kind.toInt() == 6) {
            ViewModeToggle({ mode: Any? -> state.value = mode }, false, state.value as String?).invoke()
        } else {
            state.value = state.value != true
        }
    }
}

/** The icons of those toggles: kind 1 the layout the chapter view shows, kind 2 the order (accent while reversed). */
class StateIconContent(private val state: MutableState<Any?>, private val kind: Byte) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        runComposable(composer) {
            if (kind.toInt() == 1) {
                val icon = when (state.value) {
                    "list" -> composeUtilsGetViewListIcon()
                    "grid3" -> Icons.Filled.ViewModule
                    else -> constantsGridIcon()
                }
                Icon(icon, "切换布局")
            } else {
                val reversed = state.value == true
                Icon(Icons.Filled.SwapVert, if (reversed) "正序" else "倒序",
                    tint = if (reversed) MaterialTheme.colorScheme.primary else LocalContentColor.current)
            }
        }
    }
}

/** Kind 2's refresh: loads the book's detail and chapters from its source again (loadBookSource). */
class LaunchTaskAction(
    private val scope: CoroutineScope, private val source: MutableState<BookSource?>, private val loading: MutableState<Boolean>,
    private val detail: MutableState<OnlineBookDetail?>, private val chapters: MutableState<List<OnlineChapter>?>,
    private val context: Context, private val bookKey: String, private val baseUrl: String,
    private val error: MutableState<String?>, @Suppress("unused") private val kind: Byte,
) : Function0<Unit> {
    override fun invoke() {
        scope.launch { loadBookSource(source, loading, detail, chapters, context, baseUrl, bookKey, error) }
    }
}

/** The refresh action's icon. */
object EditorSingletons {
    @JvmField
    val actionContent: ComposableLambda = composableLambdaInstance(-475313555, false,
        { composer: Composer, _: Int -> runComposable(composer) { Icon(Icons.Filled.Refresh, "刷新") } })
}
