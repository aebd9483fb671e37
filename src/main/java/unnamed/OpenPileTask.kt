package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the book of a tapped pile card ([PileLayoutJob]): the lift animation ([lift], the pile
 * screen's selection alpha) runs from 0 to 1, then the book goes to [open] (the screen's
 * onItemClick).
 */
class OpenPileTask(
    private val lift: Animatable<Float, AnimationVector1D>,
    private val open: (ChapterListEntry) -> Unit,
    private val book: ChapterListEntry,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        lift.snapTo(0f)
        lift.animateTo(1f, tween(durationMillis = 320))
        open(book)
    }
}
