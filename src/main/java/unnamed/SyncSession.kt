/*
 * A Compose modifier node that turns pointer Enter and Exit events seen on the Main pass into
 * HoverInteraction.Enter and Exit emissions on interactionSource. It tracks the single open Enter
 * in hoverInteraction. Emissions from events run in coroutines launched on the node's
 * coroutineScope. Detach or pointer cancellation closes any open hover without suspending, using
 * tryEmit. interactionSource must be set before events arrive, because every emit path
 * dereferences it with !!.
 */
package unnamed

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.launch

class SyncSession : Modifier.Node(), PointerInputModifierNode {
    var interactionSource: MutableInteractionSource? = null
    var hoverInteraction: HoverInteraction.Enter? = null
    override fun onDetach() {
        cancelPending()
    }
    override fun onCancelPointerInput() {
        cancelPending()
    }

    /**
     * Events on the Initial and Final passes are ignored, so each pointer event is handled once.
     */
    override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: IntSize) {
        if (pass == PointerEventPass.Main) {
            val type = pointerEvent.type
            if (type == PointerEventType.Enter) {
                coroutineScope.launch {
                    loadPending()
                }
            }else if (type == PointerEventType.Exit) {
                coroutineScope.launch {
                    releasePending()
                }
            }
        }

    }

    suspend fun loadPending() {
        // This guard means repeated Enter events emit only one Enter until an Exit clears it.
        if (hoverInteraction == null) {
            val enter = HoverInteraction.Enter()
            interactionSource!!.emit(enter)
            hoverInteraction = enter
        }
    }

    suspend fun releasePending() {
        // The Exit wraps the stored Enter so the source can pair them. With no open hover, nothing
        // is emitted.
        hoverInteraction?.let { enter->
            val exit = HoverInteraction.Exit(enter)
            interactionSource!!.emit(exit)
            hoverInteraction = null
        }
    }

    /**
     * Not suspending, because onDetach and onCancelPointerInput are ordinary functions. The result
     * of tryEmit is ignored, and hoverInteraction is cleared either way.
     */
    fun cancelPending() {
        hoverInteraction?.let { enter->
            val exit = HoverInteraction.Exit(enter)
            interactionSource!!.tryEmit(exit)
            hoverInteraction = null
        }
    }

}
