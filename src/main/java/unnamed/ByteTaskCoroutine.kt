/*
 * Starts one of three pointer-input handlers on the given scope, picked by caseIndex: 0 runs the
 * loader block directly, 1 wraps it in a polling coroutine, and any other value merges four
 * handlers built around the same block.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputScope

class ByteTaskCoroutine(
    val scope: PointerInputScope,
    val block: ChapterLoader,
    val caseIndex: Byte,
) {
    suspend operator fun invoke() {
        when (caseIndex) {
            0.toByte() -> {
                UiHelpers.runInCoroutine(scope, block)
            }
            1.toByte() -> {
                FlowCollectorRunner.runWith(scope, PollingCoroutine(block, null))
            }
            else -> {
                CoroutineFlowMerger.mergeAll(
                    scope,
                    ByteTaskLambda(block, 0),
                    ByteTaskCallback(block, 0),
                    ByteTaskCallback(block, 1),
                    BiComparator(block, 11),
                )
            }
        }
    }
}
