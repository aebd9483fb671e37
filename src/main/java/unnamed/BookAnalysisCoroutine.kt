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
import kotlin.jvm.internal.Ref.LongRef as MutableLong
import androidx.compose.runtime.State as ReadableState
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
        val tracked = MutableLong()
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

internal suspend fun loadBookSourceAndReport(
    classicLoaded: MutableState<Boolean>,
    book: MutableState<Any?>,
    chapters: MutableState<Any?>,
    bookPath: MutableState<Any?>,
    context: Context,
    bookId: String,
    nativePath: String,
    chaptersLoading: MutableState<Any?>,
) {
    BookDetailScreenLoader.loadBookSource(
        classicLoaded = classicLoaded,
        book = book,
        chapters = chapters,
        bookPath = bookPath,
        context = context,
        bookId = bookId,
        nativePath = nativePath,
        chaptersLoading = chaptersLoading,
    )
}

internal suspend fun updateHighlightsFromBitmap(
    enabled: ReadableState<Boolean>,
    firstCount: IntState,
    secondCount: IntState,
    source: MutableState<List<Any?>?>,
    bitmap: MutableState<Bitmap?>,
    firstFlag: MutableState<Boolean>,
    secondFlag: MutableState<Boolean>,
    target: MutableState<List<Any?>?>,
    isResult: Boolean,
) {
    // When disabled, or without a source list or bitmap, target keeps its previous value.
    if (!enabled.value) return
    val value = source.value ?: return
    val image = bitmap.value ?: return
    val fitted = ComposeUtils2.fitToBitmap(
        value,
        image.width,
        image.height,
        firstCount.intValue,
        secondCount.intValue,
        firstFlag.value,
        secondFlag.value,
    )
    target.value = fitted
    // The range is applied to the just-fitted list, so both steps run on the same data.
    if (isResult) {
        val current = target.value
        target.value = ComposeUtils2.applyRange(firstCount.intValue, current, secondCount.intValue)
    }
}

// importAndShowStatus (the colorize model import) is in ColorizeModelImport.kt.

// collectAndCountPages (the SR render screen's estimate) is in SrRenderParts.kt.
