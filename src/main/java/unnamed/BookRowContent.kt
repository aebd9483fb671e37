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
 * `BookshelfUi.BookRow`'s portrait content (inside the glow): the scattered row
 * ([BookshelfUi.scatterBooks]) centred on the screen, its books 42% of the screen's width wide with
 * a 24 dp margin at each end. The row's drag values (offset, velocity, tracker, scope), the density,
 * the latest book and the theme are handed in as well; nothing reads them here.
 */
class BookRowContent(
    @Suppress("UNUSED_PARAMETER") density: Any?,
    @Suppress("UNUSED_PARAMETER") aspect: Float,
    @Suppress("UNUSED_PARAMETER") latestBook: Any?,
    @Suppress("UNUSED_PARAMETER") dragOffset: Any?,
    @Suppress("UNUSED_PARAMETER") dragVelocity: Any?,
    @Suppress("UNUSED_PARAMETER") velocityTracker: Any?,
    @Suppress("UNUSED_PARAMETER") scope: Any?,
    @Suppress("UNUSED_PARAMETER") darkTheme: Boolean,
    private val selectedKey: String?,
    private val scrollFraction: Animatable<Float, AnimationVector1D>,
    private val onBookClick: Function2<*, *, *>,
    private val listState: LazyListState,
    private val books: List<*>,
    private val positions: SnapshotStateMap<*, *>,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            BoxWithConstraints(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                val itemWidth = maxWidth.value * 0.42f
                BookshelfUi.scatterBooks(books, selectedKey, onBookClick, scrollFraction, positions, Modifier.fillMaxWidth(), itemWidth, 24f, listState, currentComposer)
            }
        }
        (content as Function2<Composer, Int, Unit>).invoke(composer, 1)
    }
}
