@file:JvmName("ComicScreensKt")
@file:JvmMultifileClass
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// ComicScreensKt (shelf state part, app code): the home shelf's screen state. The shelf keeps its
// flags as `var x by mutableStateOf(...)`; Java callers read and write them through these
// accessors, the form the compiler gives a delegated local (getter/setter taking the state).

/** Reads a boolean flag of the shelf screen (search open, selection active, ...). */
@JvmName("readFlag")
fun comicScreensReadFlag(state: MutableState<*>): Boolean = state.value as Boolean

/** Turns the shelf's selection mode on or off. */
@Suppress("UNCHECKED_CAST")
@JvmName("setSelectionMode")
fun comicScreensSetSelectionMode(state: MutableState<*>, selecting: Boolean) {
    (state as MutableState<Any?>).value = selecting
}

/** Turns the shelf's edit mode on or off. */
@Suppress("UNCHECKED_CAST")
@JvmName("setEditMode")
fun comicScreensSetEditMode(state: MutableState<*>, editing: Boolean) {
    (state as MutableState<Any?>).value = editing
}

/**
 * The check mark over a book's cover while the shelf is in selection mode: a filled check when the
 * book is selected, an empty circle when it is not. The caller places it (top start, 4 dp in).
 */
@Composable
@JvmName("SelectionOverlay")
fun comicScreensSelectionOverlay(selected: Boolean, modifier: Modifier) {
    val colors = MaterialTheme.colorScheme
    Icon(
        imageVector = if (selected) Icons.Filled.CheckCircle else Icons.Filled.RadioButtonUnchecked,
        contentDescription = null,
        modifier = modifier.size(22.dp).background(colors.surface.copy(alpha = 0.8f), CircleShape),
        tint = if (selected) colors.primary else colors.onSurfaceVariant,
    )
}
