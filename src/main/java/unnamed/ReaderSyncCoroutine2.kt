/*
 * Installs one of two pointer gesture handlers on a PointerInputScope, chosen by mode. Both
 * branches build a start callback, end and cancel actions bound to sourceFlow, and a drag callback
 * over the shelf and title state.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.runtime.MutableState

class ReaderSyncCoroutine2(
    private val sourceFlow: MutableState<Any?>,
    private val countFlow: MutableState<Any?>,
    private val selectionFlow: MutableState<Any?>,
    private val progressFlow: MutableState<Any?>,
    private val shelfFlow: MutableState<Any?>,
    private val titleFlow: MutableState<Any?>,
    private val mode: Byte
) {
    suspend fun run(scope: PointerInputScope) {
        // Only mode 0 takes the first branch; every other value uses the detectDrag path.
        when (mode) {
            0.toByte() -> {
                val startCallback = PageCallback2(sourceFlow, countFlow, selectionFlow, progressFlow, 0.toByte())
                val endAction = ToggleAction(sourceFlow, 12.toByte())
                val cancelAction = ToggleAction(sourceFlow, 13.toByte())
                val dragCallback = ReaderPanel(shelfFlow, titleFlow, 3.toByte())
                // The four callbacks are bundled into one ProgressCoroutine, and run returns only
                // after awaitEach returns.
                GestureLoop.awaitEach(
                    scope,
                    ProgressCoroutine(startCallback, dragCallback, endAction, cancelAction, null, 1.toByte())
                )
                return
            }
            else -> {
                val startCallback = ShelfSyncTask(sourceFlow, countFlow, selectionFlow, 1.toByte())
                val endAction = ToggleAction(sourceFlow, 14.toByte())
                val cancelAction = ToggleAction(sourceFlow, 15.toByte())
                // In this branch progressFlow goes to the drag callback, while in mode 0 it goes
                // to the start callback.
                val dragCallback = OnlineBookScreenContent(progressFlow, shelfFlow, titleFlow, 2.toByte())
                CoroutineFlowMerger.detectDrag(scope, startCallback, endAction, cancelAction, dragCallback)
                return
            }
        }
    }
}
