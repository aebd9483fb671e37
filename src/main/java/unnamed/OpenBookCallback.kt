package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The lazy shelf's book click (`BookshelfUi.BookshelfScreen`; a shelf item hands it its slot key and
 * book): the slot becomes the selected one, whose lifted copy `BookRow` draws, the lift runs from 0
 * to 1 and the book goes to the screen's `onOpenBook` ([OpenPileTask], as the book pile opens one).
 */
class OpenBookCallback(
    private val haptics: HapticFeedback,
    private val scope: CoroutineScope,
    private val selectedKey: MutableState<Any?>,
    private val lift: Animatable<Float, AnimationVector1D>,
    private val onOpenBook: Function1<Any?, Any?>,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(slotKey: Any?, book: Any?) {
        haptics.performHapticFeedback(HapticFeedbackType.LongPress)
        selectedKey.value = slotKey
        val task = OpenPileTask(lift, { onOpenBook(it) }, book as ChapterListEntry)
        scope.launch { task(this) }
    }
}
