// runPlaybackLoop moved unchanged out of BookAnalysisCoroutine.kt (in the build); it goes back once
// what it needs compiles.
package unnamed

import androidx.compose.runtime.MutableState

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref.LongRef
import unnamed.statics.Constants

/**
 * Waits for playback gestures; cancellation is reported on the event channel and swallowed while
 * the scope is still active.
 */
internal suspend fun runPlaybackLoop(
    controller: AbstractPlaybackController,
    scope: CoroutineScope,
    inputScope: InputScope,
    performanceMode: PerformanceMode,
    listItem: ListItem,
    firstHandler: StageHandler,
    secondHandler: StageHandler,
    action: Action,
) {
    try {
        val orientation = controller.orientation
        val tracked = LongRef()
        Constants.awaitGestures(
            inputScope,
            PlaybackInputBlock(secondHandler, tracked, orientation, performanceMode, action, firstHandler, listItem, null),
        )
    } catch (e1: CancellationException) {
        // Report the cancellation; only rethrow when the surrounding scope is no longer active.
        controller.eventChannel?.trySend(NoneSpec)
        if (!scope.isActive) throw e1
    }
}
