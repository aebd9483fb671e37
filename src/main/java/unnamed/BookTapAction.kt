/*
 * Builds the handler called when a book is tapped. A tap is ignored while loadingBookPath holds a
 * value. Otherwise the handler gives long-press haptic feedback and launches MiddlePathAccumulator
 * in the given scope.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun BookTapAction(
    haptics: HapticFeedback,
    coroutineScope: CoroutineScope,
    loadingBookPath: MutableState<String?>,
    bookOpenProgress: Animatable<Float, AnimationVector1D>,
    onBookPathResolved: (String) -> Unit,
): (String, BookUi) -> Unit {
    fun bookTap(path: String, book: BookUi) {
        // a book that is still opening blocks further taps
        if (loadingBookPath.value != null) return

        haptics.performHapticFeedback(HapticFeedbackType.LongPress)
        coroutineScope.launch {
            MiddlePathAccumulator(
                bookOpenProgress,
                path,
                onBookPathResolved,
                book,
                loadingBookPath,
            )
        }
    }
    // The local function is returned by reference, so every call shares the captured haptics,
    // scope and states.
    return ::bookTap
}
