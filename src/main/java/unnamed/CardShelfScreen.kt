package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/**
 * `t73.h(books, openEntry, back, composer, changed)` (MainActivity.renderRoute's CardShelfRoute,
 * `ta4`): [CardShelf] in the route's composition. [openEntry] is RoutePushLambda kind 14, [back]
 * PopStateAction kind 15.
 */
object CardShelfScreen {

    @JvmStatic
    fun h(books: List<*>?, openEntry: (Any?) -> Any?, back: () -> Any?, composer: Composer, changed: Int) =
        runComposable(composer) { CardShelf(books ?: emptyList<Any?>(), { openEntry(it) }, { back() }) }
}

/**
 * The card shelf (划卡, lab switch "lab_card_shelf"), written for the missing screen: the home cards
 * (ChapterListEntry) in a [SwipeCardStack]; a swipe sends the top card to the back with the swipe
 * sound (loaded on entry), a tap opens the top card's book page (DetailRoute, as the memory board's
 * cards open it).
 */
@Composable
fun CardShelf(books: List<*>, openEntry: (Route) -> Unit, onBack: () -> Unit) {
    val context = LocalContext.current
    LaunchedEffect(Unit) { BangumiSubjectApi(27.toByte()).loadSounds(context) }
    var order by remember(books) { mutableStateOf(books) }
    val face = remember { composableLambdaInstance(-1512046013, true, CardFace) }
    Column(Modifier.fillMaxSize()) {
        ComposeHelpersKt.TitleBar("划卡", null, onBack, false, null, currentComposer, 0, 26)
        SwipeCardStack(
            order, { openEntry(DetailRoute((it as ChapterListEntry).key, false)) }, Modifier.fillMaxWidth().weight(1f),
            4, 240f, 360f, true, { order = (it as SwipeResult).resultingOrder; Unit }, face, currentComposer, 0,
        )
    }
}

/** A card's face for the stack's content slot (item, composer, changed). */
private val CardFace: (Any?, Composer, Int) -> Unit = { item, composer, _ ->
    runComposable(composer) { BookCardFace(item as ChapterListEntry, Modifier.fillMaxSize()) }
}

/**
 * A home card as a card: its cover (decoded by SlotCountLambda, as the lazy shelf's books) over a
 * plain slate face while there is none, its title at the foot.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun BookCardFace(book: ChapterListEntry, modifier: Modifier) {
    val cover = remember(book.key) { mutableStateOf<ImageBitmap?>(null) }
    LaunchedEffect(book.key, block = SlotCountLambda(book, 480, 720, cover, null) as suspend CoroutineScope.() -> Unit)
    Box(modifier.clip(RoundedCornerShape(12.dp)).background(Color(0xFF455A64))) {
        cover.value?.let { Image(it, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop) }
        Text(
            book.title ?: book.key, Modifier.align(Alignment.BottomCenter).fillMaxWidth().background(Color(0xAA000000)).padding(12.dp),
            color = Color.White, style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center,
        )
    }
}
