package unnamed.statics

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope
import unnamed.constantsButtonContent

// The merged helper class unnamed.Constants as Kotlin callers see it (as KotlinCallers_utils.kt
// does for SharedUtils and the others): the members that Kotlin files of the first commit call on it
// (`import unnamed.statics.Constants`). Only those members are here.

object Constants {
    /**
     * BookAnalysisCoroutine's playback input: the block run for one gesture after another on the
     * pointer input scope (foundation `awaitEachGesture`, as `GestureLoop.awaitEach` elsewhere).
     */
    suspend fun awaitGestures(scope: PointerInputScope, block: suspend AwaitPointerEventScope.() -> Unit) =
        scope.awaitEachGesture(block)

    /**
     * PagerSetupCoroutine.run: runs the job (PileLayoutJob, a `suspend (PointerInputScope) -> Unit`)
     * on the pointer input scope it is handed (the file's `ReceiverScope`).
     */
    suspend fun runIn(scope: PointerInputScope, job: suspend (PointerInputScope) -> Unit) = job(scope)

    /** ReaderTaskRunner kind 0's button content (the app's `Constants.buttonContent`, 确定, guess). */
    val buttonContent: ComposableLambda get() = constantsButtonContent
}
