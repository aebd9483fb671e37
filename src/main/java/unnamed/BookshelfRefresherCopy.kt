/*
 * Routes each value a BookshelfRefresher collects by its kind, using the refresher's first to
 * fourth fields as shared state that outlives single emissions. Kind 0 starts or stops a text
 * input session from a focus flag. Kind 1 counts press, hover and focus interactions and pushes
 * the resulting booleans onto an indication node. Every other kind diffs arrays of table versions
 * and emits the names whose versions moved. Because the counters and the previous array live in
 * Ref holders, each call depends on what earlier calls left there.
 */
package unnamed

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/*
 * Kinds 0, 1 and 3 of BookshelfRefresher, moved unchanged out of BookshelfRefresher.kt: copies of
 * compose-foundation internals (the text field's input session collector, the indication's
 * interaction collector) and of room's InvalidationTracker (the table version collector). The
 * real libraries are used; this file stays out of the build.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun BookshelfRefresher.emitLibraryKind(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                val snapshot = third as FieldSnapshot
                val focusState = first as FieldFocusState
                // A session starts only when the value is true and the field still has focus; a
                // false value or lost focus both stop it.
                if ((value as Boolean) && focusState.hasFocus()) {
                    InputSessionControl.start(
                        second as InputServiceHandle,
                        focusState,
                        snapshot.currentValue(),
                        fourth as ImeSettings,
                        snapshot.mapping,
                    )
                } else {
                    InputSessionControl.stop(focusState)
                }
            }
            1 -> {
                val interaction = value as Interaction
                val focusCount = third as Ref.IntRef
                val hoverCount = second as Ref.IntRef
                val pressCount = first as Ref.IntRef
                // These are counts, not flags, so two overlapping presses keep the node pressed
                // until both are released or cancelled. Interaction types not listed leave every
                // count unchanged.
                when (interaction) {
                    is PressStart -> pressCount.element++
                    is PressInteraction.Release -> pressCount.element--
                    is PressInteraction.Cancel -> pressCount.element--
                    is HoverInteraction.Enter -> hoverCount.element++
                    is HoverInteraction.Exit -> hoverCount.element--
                    is FocusInteraction.Focus -> focusCount.element++
                    is FocusInteraction.Unfocus -> focusCount.element--
                }
                val pressed = pressCount.element > 0
                val hovered = hoverCount.element > 0
                val focused = focusCount.element > 0
                val node = fourth as IndicationNode
                // The draw is invalidated only when at least one flag flips. For example, a hover
                // entering while already pressed changes only hovered and triggers one redraw.
                var changed = false
                if (node.pressed != pressed) {
                    node.pressed = pressed
                    changed = true
                }
                if (node.hovered != hovered) {
                    node.hovered = hovered
                    changed = true
                }
                if (node.focused != focused) {
                    node.focused = focused
                    changed = true
                }
                if (changed) {
                    DrawNodes.invalidateDraw(node)
                }
            }
            else -> collectChangedIds(value as IntArray)
        }
}

    suspend fun BookshelfRefresher.collectChangedIds(value: IntArray) {
        val ids = value
        val shelfNames = third as Array<String>
        val downstream = second as FlowCollector<Set<String>>
        val previous = first as Ref.ObjectRef<IntArray?>
        if (previous.element == null) {
            // 首次收到版本号：所有表都算作有变化
            downstream.emit(shelfNames.toSet())
        } else {
            // tableIds maps the i-th name to an index into the version arrays. For example, with
            // tableIds [0,2], previous [5,7,9] and ids [5,8,10], only the second name is reported.
            // Index 1 changed, but no name points at it.
            val tableIds = fourth as IntArray
            val changedShelves = ArrayList<String>()
            shelfNames.forEachIndexed { i, shelfName ->
                val prevIds = checkNotNull(previous.element)
                val tableId = tableIds[i]
                if (prevIds[tableId] != ids[tableId]) changedShelves.add(shelfName)
            }
            // Nothing is emitted when no mapped version differs, so downstream sees only real
            // changes.
            if (changedShelves.isNotEmpty()) {
                downstream.emit(changedShelves.toSet())
            }
        }
        // The new array is stored after emitting, so the next call compares against this one.
        previous.element = ids
    }
