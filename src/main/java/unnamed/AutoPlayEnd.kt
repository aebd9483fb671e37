package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

/**
 * Ends auto-play once the last page of the last chapter has stayed shown for a whole interval
 * (AutoRefreshTask): auto-play is switched off, which stops its countdown. The other states are
 * the reader's page and settings holders the auto-play task carries; ending reads none of them.
 */
@Suppress("UNUSED_PARAMETER", "UnusedReceiverParameter")
fun PageBoundaryRenderer.finishAtEnd(
    autoPlay: MutableState<Boolean>,
    paused: MutableState<Boolean>,
    cacheA: MutableState<Int>,
    globalSettings: MutableState<ReaderPrefs>,
    bookSettings: MutableState<BookReaderSettings?>,
    context: Context,
    provider: ChapterProvider,
    config: PageConfig,
    loading: MutableState<Boolean>,
    stateB: MutableState<Any?>,
    stateC: MutableState<Any?>,
    compact: Boolean,
    container: MutableState<PageRenderer?>,
) {
    autoPlay.value = false
}
