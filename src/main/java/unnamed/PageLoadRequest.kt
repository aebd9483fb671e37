package unnamed

import androidx.compose.runtime.MutableLongState

/**
 * The frame callback of PageLoadContinuation3's frame loop: the first frame's time is kept in
 * [holder] (shared by the loop's requests) and [source] gets the nanoseconds since it, the clock
 * that the weather and scene particles move by. Guess: kinds 1 (scene) and 2 (weather) are not
 * told apart by any caller; both count from the first frame.
 */
class PageLoadRequest(val holder: LongHolder, val source: MutableLongState, val kind: Byte) : (Long) -> Unit {
    override fun invoke(frameNanos: Long) {
        if (holder.element == 0L) holder.element = frameNanos
        source.longValue = frameNanos - holder.element
    }
}
