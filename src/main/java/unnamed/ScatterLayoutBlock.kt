package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp

/**
 * `BookshelfUi.scatterBooks`' row content: one slot [step] dp wide per book, the book ([itemWidth]
 * dp, so neighbours overlap) shifted by [startOffset] and tilted and lifted by its [ScatterOffset].
 * Each slot's key is `rowA<index>:<book key>` and its bounds go into [positions] under `A<index>`,
 * the keys `BookRow` parses to draw the selected slot's lifted copy.
 */
class ScatterLayoutBlock(
    private val books: List<*>,
    private val offsets: List<*>,
    private val step: Float,
    private val startOffset: Float,
    private val selectedKey: String?,
    private val onBookClick: Function2<*, *, *>,
    private val positions: SnapshotStateMap<Any?, Any?>,
    private val itemWidth: Float,
    private val scrollFraction: Animatable<Float, AnimationVector1D>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.items(books.size) { index ->
            val book = books[index] as ChapterListEntry
            val place = offsets.getOrNull(index) as ScatterOffset?
            Box(
                Modifier.width(step.dp)
                    .graphicsLayer {
                        translationX = startOffset.dp.toPx()
                        translationY = (place?.lift ?: 0f).dp.toPx()
                        rotationZ = place?.rotation ?: 0f
                    }
            ) {
                BookshelfUi.ShelfBookItem(
                    book, itemWidth, "rowA$index:${book.key}", selectedKey, scrollFraction,
                    Modifier.onGloballyPositioned { positions["A$index"] = it.boundsInRoot() }, true, true, false,
                    null, null, null, onBookClick, currentComposer, 0, 0, 0x1c00,
                )
            }
        }
    }
}
