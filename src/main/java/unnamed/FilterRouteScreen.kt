package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * `ho2.d(books, filter, onBack, onApply, onReset, composer, changed)` (MainActivity.renderRoute's
 * FilterRoute, `wa4`): [FilterScreen] in the route's composition. [onApply] is PageCallback2 kind 2
 * (store the filter, pop), [onReset] DialogAction kind 1 (an empty filter, pop).
 */
object FilterRouteScreen {

    @JvmStatic
    fun d(
        books: List<*>?,
        filter: LibraryFilter?,
        onBack: () -> Any?,
        onApply: (Any?) -> Any?,
        onReset: () -> Any?,
        composer: Composer,
        changed: Int,
    ) = runComposable(composer) {
        FilterScreen(books.orEmpty(), filter ?: LibraryFilter(), { onBack() }, { onApply(it) }, { onReset() })
    }
}

/**
 * The home shelf's filter screen: the filter sheet (ListPanelContent kind 0: favourite, author, tag
 * and reading-status chips; 确定 hands the chosen LibraryFilter to [onApply]) over the authors and
 * tags of all stored books (split as ShelfLoaderWorker matches them), starting from the current
 * [filter]. Written for the missing holder; the bar is the first commit's (ComposeActionLambda kind 5:
 * 过滤, back, and the reset action as [FilterActions]).
 */
@Composable
fun FilterScreen(books: List<*>, filter: LibraryFilter, onBack: () -> Unit, onApply: (Any?) -> Unit, onReset: () -> Unit) {
    val stored = books.filterIsInstance<BookEntity>()
    val authors = remember(books) { stored.flatMap { ReadingStatusLabels.splitDelimited(it.author) }.distinct() }
    val tags = remember(books) { stored.flatMap { ReadingStatusLabels.splitDelimited(it.tags) }.distinct() }
    val favorite: MutableState<Any?> = remember(filter) { mutableStateOf(filter.favorite) }
    val chosenAuthors: MutableState<Any?> = remember(filter) { mutableStateOf(filter.authors) }
    val chosenTags: MutableState<Any?> = remember(filter) { mutableStateOf(filter.tags) }
    val status: MutableState<Any?> = remember(filter) { mutableStateOf(filter.status) }
    Column(Modifier.fillMaxSize()) {
        ComposeActionLambda(NoArgAction { onBack() }, NoArgAction { onReset() }, 5.toByte()).invoke(currentComposer, 0)
        ListPanelContent(authors, tags, favorite, chosenAuthors, chosenTags, status) { chosen: Any? -> onApply(chosen) }
            .invoke(0.dp, currentComposer, 0)
    }
}

/**
 * The filter title bar's actions (ComposeActionLambda kind 5, `FilterActions(onReset, 0)`); the tree
 * has no file for it. It gets only the reset action, so it shows whatever the filter holds: one
 * button with FilterActionContent's 清除过滤 text that runs it.
 */
class FilterActions(private val onReset: NoArgAction, @Suppress("unused") private val kind: Byte) :
    Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if (changed and 0x11 == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        runComposable(composer) {
            TextButton(onClick = { onReset.invoke() }) { Text("清除过滤") }
        }
    }
}
