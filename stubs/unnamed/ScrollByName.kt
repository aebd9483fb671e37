package unnamed

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollBy

/**
 * Adapter: `awaitScaledFloat(state, value)` is the shrunk build's name for compose-foundation's
 * `ScrollableState.scrollBy(value)` (its resumption frame is the copy ResumeContinuation2): scrolls
 * by [value] pixels and returns what was consumed.
 */
suspend fun awaitScaledFloat(state: ScrollableState, value: Float): Float = state.scrollBy(value)
