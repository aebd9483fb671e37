package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier

/**
 * `BookshelfUi.BookRow`'s landscape content: a full-size BoxWithConstraints whose content is the
 * first commit's [SizedContentLayout] (the painted band and the scattered row of books sized from
 * the box's constraints), handed the same arguments.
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
    override fun invoke(composer: Composer, changed: Int) {
        val layout = SizedContentLayout(aspect, listState, books, selectedKey, onBookClick, scrollFraction, positions)
        val content: @Composable () -> Unit = {
            BoxWithConstraints(Modifier.fillMaxSize()) { layout.invoke(this, currentComposer, 0) }
        }
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer, 1)
    }
}
