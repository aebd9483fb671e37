package unnamed

import androidx.compose.runtime.MutableLongState

/**
 * PageConfig is the reader's settle timer: a snapshot Long state holding a deadline in
 * System.currentTimeMillis() time. A settings change pushes it ahead (PageBoundaryRenderer's
 * applyReaderConfig, 1.5 s), and PageTurnHandler holds back sharpening until `value` has passed.
 * The reader's other lambdas carry the same state under the name Config.
 */
typealias PageConfig = MutableLongState

/** Moves the deadline to [deadline] (milliseconds, System.currentTimeMillis() time). */
fun MutableLongState.setDeadline(deadline: Long) {
    longValue = deadline
}
