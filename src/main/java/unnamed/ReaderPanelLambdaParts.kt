package unnamed

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// App: the callbacks and slots ReaderPanelLambda's kinds 1, 2 and its default kind build (the
// searchable chip list, the option sheet's rows, the download task's buttons). Written from those
// callers: the tree has no file for them.

/** Kind 1's query field: writes what is typed into the query state. */
class ValueChangeLambda(private val state: MutableState<Any?>, @Suppress("unused") private val kind: Byte) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        state.value = value
    }
}

/** Kind 1's query field label: the list's label (what the chips are: 作者, 标签, ...). */
class TextContentLambda(private val label: String, @Suppress("unused") private val kind: Byte) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        runComposable(composer) { Text(label) }
    }
}

/** Kind 1's chip tap: hands the tapped item to the list's toggle. */
class CallbackLambda(private val onToggle: Function1<Any?, *>, @Suppress("unused") private val kind: Byte) : Function1<Any?, Unit> {
    override fun invoke(item: Any?) {
        onToggle.invoke(item)
    }
}

/** Kind 2's row tap: hides the sheet, then closes it and runs the row's action (as the option sheet's rows). */
@OptIn(ExperimentalMaterial3Api::class)
class Logger(
    private val option: ContentOptions, private val scope: CoroutineScope, private val sheetState: SheetState,
    private val onDismiss: Function0<*>, @Suppress("unused") private val kind: Byte,
) : Function0<Unit> {
    override fun invoke() {
        scope.launch { sheetState.hide() }.invokeOnCompletion {
            onDismiss.invoke()
            option.listener?.invoke()
        }
    }
}

/** The download task's text buttons (ReaderPanelLambda's default kind): 开始, 暂停, 继续, 取消. */
object TaskActionContents {
    @JvmField val startContent: ComposableLambda = label(-1125639669, "开始")
    @JvmField val pauseContent: ComposableLambda = label(-1125642678, "暂停")
    @JvmField val resumeContent: ComposableLambda = label(-1125645718, "继续")
    @JvmField val cancelContent: ComposableLambda = label(-1125648653, "取消")

    private fun label(key: Int, text: String): ComposableLambda = composableLambdaInstance(key, false,
        { _: RowScope, composer: Composer, _: Int -> runComposable(composer) { Text(text) } })
}

/**
 * `ComposeUtils2.SelectionChips(items, selected, modifier, flag, onToggle)` (ReaderPanelLambda kind 1):
 * one filter chip per item, on while the selected set holds it; a tap hands the item to [onToggle].
 */
@OptIn(ExperimentalLayoutApi::class)
fun selectionChips(items: List<*>, selected: Set<*>, modifier: Modifier?, onToggle: Function1<Any?, *>, composer: Composer) =
    runComposable(composer) {
        FlowRow(modifier ?: Modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (item in items) {
                FilterChip(selected = item in selected, onClick = { onToggle.invoke(item) }, label = { Text(item.toString()) })
            }
        }
    }
