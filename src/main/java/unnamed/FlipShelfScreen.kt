package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.drop

/**
 * `h8.q(books, openEntry, back, composer, changed)` (MainActivity.renderRoute's FlipShelfRoute,
 * `xa4`; MainActivity's `h8` is `unnamed.statics.h8`, whose `q` hands on here): [FlipShelf] in the
 * route's composition. [openEntry] is RoutePushLambda kind 15, [back] PopStateAction kind 16.
 */
object FlipShelfScreen {

    @JvmStatic
    fun q(books: List<*>?, openEntry: (Any?) -> Any?, back: () -> Any?, composer: Composer, changed: Int) =
        runComposable(composer) { FlipShelf(books ?: emptyList<Any?>(), { openEntry(it) }, { back() }) }
}

/**
 * The flip board (翻板, lab switch "lab_flip_shelf"), written for the missing screen (the tree keeps
 * no piece of it): one home card a page, a swipe flips to the next or the previous with the swipe
 * sound, a tap opens the card's book page (DetailRoute, as the card shelf).
 */
@Composable
fun FlipShelf(books: List<*>, openEntry: (Route) -> Unit, onBack: () -> Unit) {
    val context = LocalContext.current
    val pager = rememberPagerState { books.size }
    LaunchedEffect(pager) {
        val sound = BangumiSubjectApi(27.toByte())
        sound.loadSounds(context)
        snapshotFlow { pager.currentPage }.drop(1).collect { sound.playSwipeSound(context) }
    }
    Column(Modifier.fillMaxSize()) {
        ComposeHelpersKt.TitleBar("翻板", null, onBack, false, null, currentComposer, 0, 26)
        HorizontalPager(pager, Modifier.fillMaxWidth().weight(1f)) { page ->
            val book = books[page] as ChapterListEntry
            Box(
                Modifier.fillMaxSize().graphicsLayer {
                    // the page turns about its vertical axis as it leaves
                    rotationY = ((pager.currentPage - page) + pager.currentPageOffsetFraction) * -90f
                },
                contentAlignment = Alignment.Center,
            ) {
                BookCardFace(book, Modifier.size(240.dp, 360.dp).clickable { openEntry(DetailRoute(book.key, false)) })
            }
        }
    }
}
