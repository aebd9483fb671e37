@file:JvmName("ComicScreensKt")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.MutableState

// ComicScreensKt (holders part, app code): the home shelf's screen state. The shelf keeps its
// flags as `var x by mutableStateOf(...)`; Java callers read and write them through these
// accessors, the form the compiler gives a delegated local (getter/setter taking the state).

/** Reads a boolean flag of the shelf screen (search open, selection active, ...). */
fun readFlag(state: MutableState<*>): Boolean = state.value as Boolean

/** Turns the shelf's selection mode on or off. */
@Suppress("UNCHECKED_CAST")
fun setSelectionMode(state: MutableState<*>, selecting: Boolean) {
    (state as MutableState<Any?>).value = selecting
}

/** Turns the shelf's edit mode on or off. */
@Suppress("UNCHECKED_CAST")
fun setEditMode(state: MutableState<*>, editing: Boolean) {
    (state as MutableState<Any?>).value = editing
}
