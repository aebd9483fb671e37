package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The home shelf's small callbacks and slot bodies (ShelfScreen), written from their one call each.

/** The filter summary row's 编辑 (kind 4): runs the screen's edit callback (it opens the filter sheet). */
class InvokeLambda(@JvmField val action: Function0<*>, @JvmField val kind: Byte) : Function0<Unit> {
    override fun invoke() {
        action.invoke()
    }
}

/** The search field's change (kind 15): the typed text becomes the query. */
@Suppress("UNCHECKED_CAST")
class StateSetterLambda(@JvmField val state: MutableState<*>, @JvmField val kind: Byte) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        (state as MutableState<Any?>).value = value
    }
}

/** The search row's close button (kind 5): the query is emptied, the selection flag and the row's open flag cleared. */
@Suppress("UNCHECKED_CAST")
class SearchCloseLambda(
    @JvmField val query: MutableState<*>, @JvmField val selected: MutableState<*>, @JvmField val expanded: MutableState<*>,
    @JvmField val kind: Byte,
) : Function0<Unit> {
    override fun invoke() {
        (query as MutableState<Any?>).value = ""
        (selected as MutableState<Any?>).value = false
        (expanded as MutableState<Any?>).value = false
    }
}

/** The organise sheet's dismiss outside edit mode (kind 1): the sheet slides away, then the visible flag is cleared. */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
class SheetHideLambda(
    @JvmField val scope: CoroutineScope, @JvmField val sheetState: SheetState, @JvmField val visible: MutableState<*>,
    @JvmField val kind: Byte,
) : Function0<Unit> {
    override fun invoke() {
        scope.launch { sheetState.hide() }.invokeOnCompletion { (visible as MutableState<Any?>).value = false }
    }
}

/** The organise sheet shown as a dialog in edit mode (kind 3): the sheet's content on a rounded surface. */
class DialogContentLambda(@JvmField val content: Function2<Composer, Int, *>, @JvmField val kind: Byte) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        runComposable(composer) {
            Surface(shape = RoundedCornerShape(20.dp)) { content.invoke(currentComposer, 0) }
        }
    }
}

/** The organise sheet's body in the bottom sheet (kind 3): the sheet's content. */
class SheetBodyLambda(@JvmField val content: Function2<Composer, Int, *>, @JvmField val kind: Byte) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        if (changed and 17 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        content.invoke(composer, 0)
    }
}

/**
 * After a batch operation (SwitchAction case 0): selection mode ends, no book stays chosen and the
 * query is emptied (the three states the search row's close button also resets).
 */
@Suppress("UNCHECKED_CAST")
fun resetSelection(selecting: MutableState<*>, chosen: MutableState<*>, query: MutableState<*>) {
    (selecting as MutableState<Any?>).value = false
    (chosen as MutableState<Any?>).value = emptySet<String>()
    (query as MutableState<Any?>).value = ""
}
