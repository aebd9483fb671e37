/*
 * Forwards a packed drag offset to one of the ScrollSyncController's two anchor callbacks, running
 * them with the supplied coroutine scope as receiver.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class DragFlingTask(
    private val owner: ScrollSyncController,
    private val receiver: CoroutineScope,
    private val offset: Long,
) {
    suspend fun runLeft() {
        // The left anchor gets the whole packed offset, unscaled and with both axes.
        owner.leftAnchor.invoke(receiver, PackedOffset(offset))
    }

    suspend fun runRight() {
        // When the controller is dirty the factor given to PackedVectors.times is -1, otherwise 1.
        val sign = if (owner.dirty) -1f else 1f
        val scaled = PackedVectors.times(sign, offset)
        // Only the component along the drag axis is passed on
        val component = if (owner.timeline == Orientation.Vertical) PackedVectors.y(scaled)
        else PackedVectors.x(scaled)
        owner.rightAnchor.invoke(receiver, component)
    }
}
