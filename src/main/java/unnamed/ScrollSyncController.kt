/*
 * Extends AbstractPlaybackController. Once started, seeks and position updates each launch a
 * DragFlingTask (variant 0 and 1) in the controller scope. This is skipped while the matching
 * anchor is still the DragHandlers default or alternate fling behavior, and readiness mirrors
 * isEnabled.
 */
package unnamed

import kotlinx.coroutines.launch

class ScrollSyncController(
    canDrag: Function1<Any?, Boolean>,
    enabled: Boolean,
    source: InputSource?,
    spec: EaseSpec,
) : AbstractPlaybackController(canDrag, enabled, source, spec) {
    var timeline: EaseSpec? = null
    var isEnabled: Boolean = false
    var leftAnchor: Function3<*, *, *, *>? = null
    var rightAnchor: Function3<*, *, *, *>? = null
    var dirty: Boolean = false
    var dataSource: DragTarget? = null

    override suspend fun createSnapshot(x: ReaderTaskCoroutine) {
        // dataSource has to be assigned before this is called, or the !! throws.
        dataSource!!.drag(ReaderActionSuspend(x, this, 17))
    }

    override fun isReady(): Boolean = isEnabled

    override fun onSeek(position: Long) {
        if (started && leftAnchor != DragHandlers.defaultFlingBehavior) {
            scope().launch(block = DragFlingTask(this, position, 0))
        }
    }

    override fun onPosition(position: Long) {
        if (started && rightAnchor != DragHandlers.alternateFlingBehavior) {
            scope().launch(block = DragFlingTask(this, position, 1))
        }
    }
}
