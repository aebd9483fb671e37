package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * `BookshelfUi.BookRow`'s landscape content: the scattered row ([BookshelfUi.scatterBooks]) centred
 * on the screen, its books 60% of the screen's height tall ([aspect] is a book's width over its
 * height) with a 24 dp margin at each end.
 */
class ScrollableListBlock(
    private val aspect: Float,
    private val listState: LazyListState,
    private val books: List<*>,
    private val selectedKey: String?,
    private val onBookClick: Function2<*, *, *>,
    private val scrollFraction: Animatable<Float, AnimationVector1D>,
    private val positions: SnapshotStateMap<*, *>,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            BoxWithConstraints(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                val itemWidth = maxHeight.value * 0.6f * aspect
                BookshelfUi.scatterBooks(books, selectedKey, onBookClick, scrollFraction, positions, Modifier.fillMaxWidth(), itemWidth, 24f, listState, currentComposer)
            }
        }
        (content as Function2<Composer, Int, Unit>).invoke(composer, 1)
    }
}
